import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cluster Selected, Transition Selected, Cluster Traces, Transition
 * Traces, Restore. The pages: P (a.html) a div#m holding the button x and an inactive p; Q as P
 * with another class on the p; S as P with an extra span; D as P with the div's id n; E a table
 * holding the button y.
 */
public class clusterTest {

	/** P -x-> E -y-> P -x-> E -y-> Q -x-> E -y-> Q */
	private static int single;
	/** S -x-> P -x-> Q -x-> D */
	private static int rules;
	/** P -x-> E, then P -x-> E -y-> Q */
	private static int first, later;

	@BeforeClass
	public static void record() throws Exception {
		session.open();
		// Each visit is "page element [state [transition]]", and each trace starts on its first
		// page.
		single = session.record("single", "a.html x", "e.html y", "a.html x", "e.html y", "q.html x", "e.html y", "q.html stop");
		rules = session.record("rules", "s.html x", "a.html x", "q.html x", "d.html stop");
		first = session.record("first", "a.html x", "e.html stop");
		later = session.record("later", "a.html x", "e.html y", "q.html stop");
	}

	/** View Traces on the trace's first page, then check exactly those traces. */
	private static void check(String page, int... traces) {
		// View Traces lists the traces of the URL shown, so the trace's first page must be the one
		// loaded.
		if (!gui.browser.getUrl().equals(session.page(page)))
			session.load(page);
		session.check(traces);
	}

	/** The ids at the given 1-based positions, joined by spaces. */
	private static String of(List<String> ids, int... positions) {
		StringBuilder text = new StringBuilder();
		for (int position : positions)
			text.append(text.length() > 0 ? " " : "").append(ids.get(position - 1));
		return text.toString();
	}

	private static String groups(String criterion, int trace) throws Exception {
		// Criteria that begin with T (T0, T1_C1, ...) are columns of transition; the others are
		// columns of interface.
		return session.column(criterion.startsWith("T") ? "transition" : "interface", criterion, trace);
	}

	@Test
	public void clusterSelectedGroupsTheVisitsOfAPage() throws Exception {
		check("a.html", single);
		session.press("Cluster Selected");

		// Interface ids in capture order: 1 P, 2 E, 3 P, 4 E, 5 Q, 6 E, 7 Q.
		List<String> i = session.ids("interface", single);
		// C1: P's two visits in P's group, E's three in E's, Q's two in Q's (an attribute value differs)
		assertEquals(of(i, 1, 2, 1, 2, 5, 2, 5), groups("C1", single));
		// Q's difference is on an inactive element (C2) and keeps tags and paths (C3, C4)
		for (String criterion : new String[] { "C2", "C3", "C4" })
			assertEquals(criterion, of(i, 1, 2, 1, 2, 1, 2, 1), groups(criterion, single));
	}

	@Test
	public void criteriaC2C3C4() throws Exception {
		check("s.html", rules);
		session.press("Cluster Selected");

		List<String> i = session.ids("interface", rules);
		assertEquals(of(i, 1, 2, 3, 4), groups("C1", rules));
		// S's span, Q's class and D's div id are all on inactive elements: same active objects
		assertEquals(of(i, 1, 1, 1, 1), groups("C2", rules));
		// every (tag, path) of P is in S, but S's span is not in P: no group both ways
		assertEquals(of(i, 1, 2, 2, 2), groups("C3", rules));
		// C4 tells the divs apart by their ids
		assertEquals(of(i, 1, 2, 2, 4), groups("C4", rules));
	}

	@Test
	public void clusterSelectedWarnsUnlessOneTraceIsChecked() throws Exception {
		check("a.html", single);
		// Restored first so that the last check compares with the groups as captured, whatever
		// test ran before.
		session.press("Restore"); // as captured: one group per interface
		for (int[] traces : new int[][] { { single, first }, {} }) {
			check("a.html", traces);
			// Emptied so that the warning found comes from this press.
			gui.tmonitor.setText("");
			session.press("Cluster Selected");
			assertTrue(session.monitor().contains("Warning Select A Single Trace"));
		}
		// Neither press changed anything: each interface is still its own group.
		assertEquals(String.join(" ", session.ids("interface", single)), groups("C1", single));
	}

	@Test
	public void transitionSelectedGroupsStepsOnOneElementBetweenTheSameStates() throws Exception {
		check("a.html", single);
		session.press("Cluster Selected");
		session.press("Transition Selected");

		// steps 1 P-x->E, 2 E-y->P, 3 P-x->E, 4 E-y->Q, 5 Q-x->E, 6 E-y->Q
		List<String> t = session.ids("transition", single);
		// T0: the event's type and target only
		assertEquals(of(t, 1, 2, 1, 2, 1, 2), groups("T0", single));
		// T1: also the start and arrival states; Q is a C1 state of its own (step 6 as step 4), P's state in C2
		assertEquals(of(t, 1, 2, 1, 4, 5, 4), groups("T1_C1", single));
		assertEquals(of(t, 1, 2, 1, 2, 1, 2), groups("T1_C2", single));
		// T2: the arrival state only
		assertEquals(of(t, 1, 2, 1, 4, 1, 4), groups("T2_C1", single));
	}

	@Test
	public void clusterTracesMovesTheLaterTraceIntoTheEarlierTracesGroups() throws Exception {
		check("a.html", first, later);
		gui.tmonitor.setText("");
		session.press("Cluster Traces");
		// every DB connection the job opens is closed again
		assertEquals(0, session.unclosedConnections());

		// Q is the third interface of the later trace and the second of neither.
		List<String> f = session.ids("interface", first), l = session.ids("interface", later);
		for (String criterion : new String[] { "C1", "C2", "C3", "C4" })
			assertEquals(criterion, of(f, 1, 2), groups(criterion, first));
		// Q matches P in C2-C4 only
		assertEquals(of(f, 1, 2) + " " + of(l, 3), groups("C1", later));
		for (String criterion : new String[] { "C2", "C3", "C4" })
			assertEquals(criterion, of(f, 1, 2, 1), groups(criterion, later));
	}

	@Test
	public void transitionTracesMergesT1C1Groups() throws Exception {
		check("a.html", first, later);
		session.press("Cluster Traces");
		session.press("Transition Traces");

		List<String> f = session.ids("transition", first), l = session.ids("transition", later);
		// The first trace's only step stays its own group.
		assertEquals(of(f, 1), groups("T1_C1", first));
		// P-x->E as in the first trace; E-y->Q has no match there
		assertEquals(of(f, 1) + " " + of(l, 2), groups("T1_C1", later));
	}

	@Test
	public void restorePutsBackTheGroupsOfBeforeClusterTraces() throws Exception {
		check("a.html", first, later);
		session.press("Cluster Traces");
		session.press("Transition Traces");
		session.press("Restore");

		for (int trace : new int[] { first, later }) {
			for (String criterion : new String[] { "C1", "C2", "C3", "C4" })
				assertEquals(criterion, String.join(" ", session.ids("interface", trace)), groups(criterion, trace));
			assertEquals(String.join(" ", session.ids("transition", trace)), groups("T1_C1", trace));
		}
	}
}
