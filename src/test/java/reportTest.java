import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Dot Selected, Report Selected, Validate Selected, DOT Traces,
 * Report Traces, Validate Traces. Where a handler opens a dialog the test calls what it calls with
 * the path the dialog would give. Pages as in clusterTest: P (a.html), Q (P with another class on
 * an inactive p), E (e.html).
 */
public class reportTest {

	/** P -x-> E -y-> Q -x-> E labelled home, table, home, table; steps open, back, open */
	private static int v1;
	/** P -x-> E -y-> P -x-> E labelled home, table, home, table2; steps open, back, open */
	private static int v2;
	/**
	 * Edge labels as the program writes them: event type, then the target's xpath.
	 */
	private static final String X = "click on /html[1]/body[1]/div[1]/button[1]";
	private static final String Y = "click on /html[1]/body[1]/table[1]/tbody[1]/tr[1]/td[1]/button[1]";

	/** Both traces recorded, each clustered (states and steps), then clustered together. */
	@BeforeClass
	public static void record() throws Exception {
		session.open();
		// The third and fourth words of a visit are the state label and the label of the step into
		// that state.
		v1 = session.record("v1", "a.html x home", "e.html y table open", "q.html x home back", "e.html stop table open");
		v2 = session.record("v2", "a.html x home", "e.html y table open", "a.html x home back", "e.html stop table2 open");
		// Each trace is clustered on its own first, then both together; the tests read the groups
		// left by Cluster Traces.
		for (int trace : new int[] { v1, v2 }) {
			check(trace);
			session.press("Cluster Selected");
			session.press("Transition Selected");
		}
		check(v1, v2);
		session.press("Cluster Traces");
		session.press("Transition Traces");
	}

	/**
	 * Both traces start on a.html, which View Traces needs shown to list them.
	 */
	private static void check(int... traces) {
		if (!gui.browser.getUrl().equals(session.page("a.html")))
			session.load("a.html");
		session.check(traces);
	}

	private static List<String> states(int trace) throws Exception {
		return session.ids("interface", trace);
	}

	/** A graph as the program writes it, without its closing brace: edges "from to x|y", states 1-based in ids. */
	private static String graph(String head, List<String> ids, String... edges) {
		// The first edge's source is the initial state, drawn as a double circle. For example "1 2
		// x" becomes ids[0]->ids[1] labelled X.
		StringBuilder text = new StringBuilder(head + "\nrankdir=UD;\nnode [shape = doublecircle]; "
				+ ids.get(Integer.parseInt(edges[0].split(" ")[0]) - 1) + "\nnode [shape = circle];\n");
		for (String edge : edges) {
			String[] part = edge.split(" ");
			text.append(ids.get(Integer.parseInt(part[0]) - 1) + "->" + ids.get(Integer.parseInt(part[1]) - 1)
					+ "[label=\"" + (part[2].equals("x") ? X : Y) + "\"];\n");
		}
		return text.toString();
	}

	private static String value(String file, String line) {
		for (String text : file.split("\n"))
			if (text.startsWith(line + " = "))
				return text.substring(line.length() + 3);
		throw new AssertionError("no line " + line + " in\n" + file);
	}

	@Test
	public void dotSelectedWritesTheGraphOfEachCriterion() throws Exception {
		check(v1);
		// Clustered again on its own, so that the graph uses only this trace's groups.
		session.press("Cluster Selected");
		// The trace name in ttrace names the files: v1C1.dot to v1C4.dot.
		gui.ttrace.setText("v1");
		File dir = session.folder();
		equivalence.traceSelectedDotFiles(dir.getPath());

		List<String> i = states(v1);
		String head = "digraph State_diagram_sessione {";
		// C1 keeps Q (state 3) apart from P; C2-C4 take it for P
		assertEquals(graph(head, i, "1 2 x", "2 3 y", "3 2 x") + "}\n", session.read(new File(dir, "v1C1.dot")));
		for (String criterion : new String[] { "C2", "C3", "C4" })
			assertEquals(graph(head, i, "1 2 x", "2 1 y", "1 2 x") + "}\n", session.read(new File(dir, "v1" + criterion + ".dot")));
	}

	@Test
	public void reportSelectedCountsTheStatesFoundAlongTheTrace() throws Exception {
		check(v1);
		session.press("Cluster Selected");
		File csv = new File(session.folder(), "v1.csv");
		equivalence.reportSingleTrace(csv.getPath());

		assertEquals("length Trace;Length FSM C1;Length FSM C2;Length FSM C3;Length FSM C4\n"
				+ "1;1;1;1;1\n2;2;2;2;2\n3;3;2;2;2\n4;3;2;2;2\n", session.read(csv));
	}

	@Test
	public void validateSelectedComparesTheClustersWithTheLabels() throws Exception {
		check(v1);
		gui.ttrace.setText("v1");
		File dir = session.folder();
		gui.tmonitor.setText("");
		controller.expectedSingle(dir.getPath());
		// every DB connection the job opens is closed again
		assertEquals(0, session.unclosedConnections());

		List<String> i = states(v1);
		assertEquals("digraph State_diagram_sessione {\nrankdir=UD;\nnode [shape = circle];\n"
				+ "\"home\"->\"table\"[label=\"open\"];\n\"table\"->\"home\"[label=\"back\"];\n\"home\"->\"table\"[label=\"open\"];\n}\n",
				session.read(new File(dir, "v1expected.dot")));
		// a is P's group and b is E's group.
		String a = i.get(0), b = i.get(1);
		// One line per visit, grouped by label: the label, then the group under C1 to C4. Q keeps
		// its own id under C1 only.
		assertEquals("home   " + a + "   " + a + "   " + a + "   " + a + "\n"
				+ "home   " + i.get(2) + "   " + a + "   " + a + "   " + a + "\n"
				+ "table   " + b + "   " + b + "   " + b + "   " + b + "\n"
				+ "table   " + b + "   " + b + "   " + b + "   " + b + "\n", session.read(new File(dir, "v1expected.txt")));
		// Per visit, a group number under each criterion and under the labels, numbered in order
		// of first appearance.
		assertEquals("C1;C2;C3;C4;Expected\n1;1;1;1;1\n2;2;2;2;2\n3;2;2;2;2\n3;2;2;2;2\n", session.read(new File(dir, "v1expected.csv")));

		// C1 splits "home" (P and Q), and so does T1_C1 with "open" (from P and from Q); the rest match
		String distance = session.read(new File(dir, "v1distance.txt"));
		for (String criterion : new String[] { "C1", "C2", "C3", "C4" })
			assertEquals(criterion, criterion.equals("C1") ? "1" : "0", value(distance, "Distance " + criterion + " - Expected"));
		for (String criterion : new String[] { "T0", "T1_C1", "T1_C2", "T1_C3", "T1_C4", "T2_C1", "T2_C2", "T2_C3", "T2_C4" })
			assertEquals(criterion, criterion.equals("T1_C1") ? "1" : "0", value(distance, "Transition Distance " + criterion + " - Expected"));
		assertTrue(distance.contains("Distance C1 - Expected = 1\nInterface " + i.get(2) + " not clustered as home\n"
				+ "Likeness between clusters\n" + b + "--table\n" + a + "--home\nIdentical Clusters = 1\n"));
		assertTrue(distance.contains("Transition Distance T1_C1 - Expected = 1\nTransition "
				+ session.ids("transition", v1).get(2) + " not clustered as open\n"));
	}

	@Test
	public void validateSelectedFindsALabelSplitOverOneCluster() throws Exception {
		check(v2);
		gui.ttrace.setText("v2");
		File dir = session.folder();
		controller.expectedSingle(dir.getPath());

		// E's two visits make one cluster, labelled table and table2; states of v2 are in v1's groups
		List<String> i = states(v2), groups = states(v1);
		String distance = session.read(new File(dir, "v2distance.txt"));
		for (String criterion : new String[] { "C1", "C2", "C3", "C4" })
			assertTrue(criterion, distance.contains("Distance " + criterion + " - Expected = 1\nInterface " + i.get(3)
					+ " clustered as table To be clustered as table2\nLikeness between clusters\n"
					+ groups.get(0) + "--home\n" + groups.get(1) + "--table\nIdentical Clusters = 1\n"));
		for (String criterion : new String[] { "T0", "T1_C1", "T1_C2", "T1_C3", "T1_C4", "T2_C1", "T2_C2", "T2_C3", "T2_C4" })
			assertEquals(criterion, "0", value(distance, "Transition Distance " + criterion + " - Expected"));
		// E's second visit is a third label under Expected but stays in group 2 under every
		// criterion.
		assertEquals("C1;C2;C3;C4;Expected\n1;1;1;1;1\n2;2;2;2;2\n2;2;2;2;2\n2;2;2;2;3\n", session.read(new File(dir, "v2expected.csv")));
	}

	@Test
	public void validateSelectedWarnsUnlessOneTraceIsChecked() throws Exception {
		gui.ttrace.setText("none");
		for (int[] traces : new int[][] { { v1, v2 }, {} }) {
			check(traces);
			gui.tmonitor.setText("");
			File dir = session.folder();
			controller.expectedSingle(dir.getPath());
			assertTrue(session.monitor().contains("Warning Select A Single Trace"));
			// Nothing is written to the folder when the warning is given.
			assertEquals(0, dir.list().length);
		}
	}

	@Test
	public void dotTracesWritesTheEdgesOfBothTracesInOneFilePerCriterion() throws Exception {
		check(v1, v2);
		File dot = new File(session.folder(), "both.dot");
		controller.dotAll(dot.getPath());

		// after Cluster Traces v2's states are in v1's groups: 1 = P, 2 = E, 3 = Q (apart in C1 only)
		List<String> i = states(v1);
		// v1's three edges followed by v2's three, one graph per criterion in one file.
		StringBuilder expected = new StringBuilder(
				graph("digraph State_diagram_C1 {", i, "1 2 x", "2 3 y", "3 2 x", "1 2 x", "2 1 y", "1 2 x") + "}\n");
		for (String criterion : new String[] { "C2", "C3", "C4" })
			expected.append(graph("digraph State_diagram_" + criterion + " {", i, "1 2 x", "2 1 y", "1 2 x", "1 2 x", "2 1 y", "1 2 x") + "}\n");
		assertEquals(expected.toString(), session.read(dot));
	}

	@Test
	public void reportTracesCountsTheStatesFoundOverBothTraces() throws Exception {
		check(v1, v2);
		File csv = new File(session.folder(), "both.csv");
		controller.reportAll(csv.getPath());

		// v2 only goes through states v1 found
		List<String> lines = Arrays.asList(session.read(csv).split("\n"));
		// Header skipped: v2's four visits continue the count at 5 to 8 and add no state.
		assertEquals(Arrays.asList("1;1;1;1;1", "2;2;2;2;2", "3;3;2;2;2", "4;3;2;2;2",
				"5;3;2;2;2", "6;3;2;2;2", "7;3;2;2;2", "8;3;2;2;2"), lines.subList(1, lines.size()));
	}

	@Test
	public void validateTracesWritesTheAggregateDistance() throws Exception {
		check(v1, v2);
		gui.ttrace.setText("both");
		File dir = session.folder();
		gui.tmonitor.setText("");
		controller.fvalidateall(dir.getPath());
		assertEquals(0, session.unclosedConnections());

		// states: clusters {P1 P2 P2'} {E1 E1' E2 E2'} {Q1} against home {P1 Q1 P2 P2'}, table {E1 E1' E2}, table2 {E2'}
		String distance = session.read(new File(dir, "bothaggregatedistance.txt"));
		assertEquals("2", value(distance, "Distance C1 - Expected"));
		for (String criterion : new String[] { "C2", "C3", "C4" })
			assertEquals(criterion, "1", value(distance, "Distance " + criterion + " - Expected"));
		// steps: v2's P-x->E joined v1's; Q-x->E and v1's E-y->Q stay apart from v2's
		assertEquals("2", value(distance, "Transition Distance T1_C1 - Expected"));
	}
}
