import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** New Trace Capture, recorded events, Pause and Restart, Stop, View Traces. */
public class captureTest {

	/**
	 * Opened once for the class; session.open returns at once if the program is already running.
	 */
	@BeforeClass
	public static void open() throws Exception {
		session.open();
	}

	@Test
	public void captureStoresPagesStepsAndEvents() throws Exception {
		session.load("capture.html");
		// an earlier capture of the same run leaves nothing pending for the next one
		session.startCapture("earlier", "earlier", session.folder());
		session.click("go");
		session.press("Stop Trace Capture");
		File dir = session.folder();
		// The count shown before this capture, so that the four new pages can be added to it
		// below.
		int recorded = Integer.parseInt(gui.interfaces.getText());
		// A blank user and trace name: the monitor warns about the user, and the stored row reads
		// guest for both.
		int trace = session.startCapture(" ", "", dir);
		assertTrue(session.monitor().contains("Warning -- User Name Field has a null value"));

		session.click("go"); // handler element: the first page is described
		session.click("plain"); // no handler, no link: nothing recorded
		// The labels are read when the next recorded event describes a page. "Menu" names that
		// page, and "press go" names the step from the go click to it.
		gui.courrentState.setText("Menu");
		gui.courrentTransition.setText("press go");
		// Typed while on the menu page, so the Menu page's text input row reads "typed".
		gui.browser.execute("document.getElementById('name').value = 'typed';");
		session.click("inlink"); // inside a link: recorded on the link
		// The click made while paused neither records an event nor describes a page.
		session.press("Pause Trace Capture");
		session.click("go");
		session.press("Restart Trace Capture");
		gui.courrentState.setText("Form");
		gui.courrentTransition.setText("follow link");
		session.click("send");
		gui.courrentState.setText("End");
		gui.courrentTransition.setText("send form");
		// Stop describes the page shown, which gives the fourth interface, End.
		session.press("Stop Trace Capture");

		assertEquals(Arrays.asList("guest|guest|" + session.page("capture.html")),
				session.rows("SELECT user_name, trace_name, url FROM trace WHERE id_trace = ?", trace));
		List<String> interfaces = session.rows("SELECT id_interface, label FROM interface WHERE id_trace = ? ORDER BY id_interface", trace);
		// Start State, Menu, Form and End; the plain click and the paused click add nothing.
		assertEquals(4, interfaces.size());
		assertEquals(String.valueOf(recorded + 4), gui.interfaces.getText());
		String[] id = new String[4];
		String[] label = { "Start State", "Menu", "Form", "End" };
		for (int i = 0; i < 4; i++) {
			id[i] = interfaces.get(i).split("\\|")[0];
			assertEquals(label[i], interfaces.get(i).split("\\|")[1]);
		}

		// each step goes from the page where its event fired to the next described page
		assertEquals(Arrays.asList(
				id[0] + "|" + id[1] + "|press go|click|/html[1]/body[1]/div[1]/button[1]|/html/body/div[@id='menu']/button",
				id[1] + "|" + id[2] + "|follow link|click|/html[1]/body[1]/div[1]/a[1]|/html/body/div[@id='menu']/a",
				id[2] + "|" + id[3] + "|send form|click|/html[1]/body[1]/form[1]/span[1]|/html/body/form/span"),
				session.rows("SELECT t.id_interface_start, t.id_interface_arrival, t.label, e.event_type, e.xpath, e.rxpathid"
						+ " FROM transition t JOIN event e ON e.id_transition = t.id_transition"
						+ " WHERE t.id_trace = ? ORDER BY t.id_transition", trace));

		// the DOM of the first page: objects with their paths and active flag, attributes, form inputs
		List<String> objects = session.rows("SELECT xpath, tag, rxpath, rxpathid, active FROM domobject WHERE id_interface = ? ORDER BY id_object", id[0]);
		// The HTML element comes first and is inactive. rxpathid equals rxpath where no element on
		// the path has an id.
		assertEquals("/html[1]|HTML|/html|/html|0", objects.get(0));
		assertTrue(objects.contains("/html[1]/body[1]/div[1]/button[1]|BUTTON|/html/body/div/button|/html/body/div[@id='menu']/button|1"));
		assertTrue(objects.contains("/html[1]/body[1]/div[1]/a[1]|A|/html/body/div/a|/html/body/div[@id='menu']/a|1"));
		assertTrue(objects.contains("/html[1]/body[1]/p[1]|P|/html/body/p|/html/body/p|0"));
		// The index is kept in xpath (div[2]), dropped in rxpath and replaced by the id in
		// rxpathid.
		assertTrue(objects.contains("/html[1]/body[1]/div[2]|DIV|/html/body/div|/html/body/div[@id='out']|0"));
		assertEquals(Arrays.asList("id|go", "onclick|document.getElementById('out').textContent='go'"),
				session.rows("SELECT a.name, a.value FROM attribute a JOIN domobject o ON o.id_object = a.id_object"
						+ " WHERE o.id_interface = ? AND o.xpath = ? ORDER BY a.id_attribute", id[0], "/html[1]/body[1]/div[1]/button[1]"));
		// an input with no type attribute is a text box
		assertEquals(Arrays.asList("abc|text|/html[1]/body[1]/form[1]/input[1]", "true|checkbox|/html[1]/body[1]/form[1]/input[2]",
				"free|text|/html[1]/body[1]/form[1]/input[3]", "y|SELECT|/html[1]/body[1]/form[1]/select[1]"),
				session.rows("SELECT value, type, xpath FROM input WHERE id_interface = ? ORDER BY id_input", id[0]));
		assertEquals(Arrays.asList("typed", "free"),
				session.rows("SELECT value FROM input WHERE id_interface = ? AND type = 'text'", id[1]));

		// every described page is saved as HTML in the chosen folder
		String[] saved = dir.list((d, name) -> name.endsWith(".html"));
		assertEquals(4, saved.length);
		// A file is named after a state label and an interface id: here End with the Form
		// interface's id.
		assertTrue(new String(java.nio.file.Files.readAllBytes(new File(dir, "End_" + id[2] + ".html").toPath())).contains("id=\"send\""));

		// View Traces lists it for the URL shown (the link went to #next)
		session.load("capture.html");
		session.check(trace);
		boolean listed = false;
		// Columns: 0 trace id, 1 user, 2 date, 3 time, 4 trace name.
		for (org.eclipse.swt.widgets.TableItem item : gui.t.getItems())
			listed |= item.getText(0).equals(String.valueOf(trace)) && item.getText(1).equals("guest") && item.getText(4).equals("guest")
					&& item.getText(2).matches("\\d\\d/\\d\\d/\\d{4}") && item.getText(3).matches("\\d\\d:\\d\\d:\\d\\d");
		assertTrue(listed);
	}

	@Test
	public void stopWhilePausedStartsTheNextCaptureUnpaused() throws Exception {
		session.load("capture.html");
		session.startCapture("tester", "paused", session.folder());
		session.press("Pause Trace Capture");
		// Stopped while still paused; the capture started next has to record from its start.
		session.press("Stop Trace Capture");
		int trace = session.startCapture("tester", "next", session.folder());
		session.press("Pause Trace Capture");
		session.click("go");
		session.press("Restart Trace Capture");
		session.press("Stop Trace Capture");
		// only the page described at Stop: the paused click was not recorded
		assertEquals(1, session.ids("interface", trace).size());
	}

	@Test
	public void failedInsertsAddNothingToThePreviousRows() throws Exception {
		session.load("long.html");
		int earlier = session.startCapture("tester", "earlier", session.folder());
		session.click("b");
		session.press("Stop Trace Capture");
		// Taken now so that the failed capture below can be shown to add no rows to this trace.
		List<String> pages = session.ids("interface", earlier), steps = session.ids("transition", earlier);
		// a trace name longer than the database keeps: the trace is not started, nothing goes to the earlier one
		session.startCapture("tester", "a".repeat(256), session.folder());
		session.click("b");
		session.press("Stop Trace Capture");
		assertEquals(pages, session.ids("interface", earlier));
		assertEquals(steps, session.ids("transition", earlier));

		// a state label longer than the database keeps: that page's objects don't go to the page before
		int trace = session.startCapture("tester", "long state", session.folder());
		session.click("b");
		String first = session.ids("interface", trace).get(0);
		// The object count of the first page before the page whose label is too long is described.
		List<String> objects = session.rows("SELECT COUNT(*) FROM domobject WHERE id_interface = ?", first);
		gui.courrentState.setText("a".repeat(256));
		session.click("b");
		// Put back so that later steps and tests have a label that fits.
		gui.courrentState.setText("Start State");
		// a transition label longer than the database keeps: the last event doesn't go to the step before
		gui.courrentTransition.setText("a".repeat(256));
		session.press("Stop Trace Capture");
		// Emptied so that later tests start with no leftover label.
		gui.courrentTransition.setText("");
		assertEquals(objects, session.rows("SELECT COUNT(*) FROM domobject WHERE id_interface = ?", first));
		// One event only: the failed step's event is not added to the first step.
		assertEquals(Arrays.asList("1"), session.rows("SELECT COUNT(*) FROM event WHERE id_transition = ?", session.ids("transition", trace).get(0)));

		// a tag longer than the database keeps: that element's attributes don't go to the element before
		assertEquals(Arrays.asList("id|b", "onclick|void 0"), session.rows("SELECT a.name, a.value FROM attribute a"
				+ " JOIN domobject o ON o.id_object = a.id_object WHERE o.id_interface = ? AND o.tag = 'BUTTON' ORDER BY a.id_attribute", first));
	}
}
