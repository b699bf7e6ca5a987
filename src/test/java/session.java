import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

/**
 * The program as a user runs it, shared by the tests: the launcher is opened once and its button
 * pressed, so every test drives the same main window. Native dialogs can't be answered here: where a
 * handler opens one, the tests call the method it calls with the path the dialog would give.
 */
public class session {

	/** Opens the launcher with a page of the tests and presses its button, once per run. */
	public static void open() throws Exception {
		// Once per run: a second press would create another controller and window.
		if (gui.shell != null)
			return;
		Start.open();
		Start.urlText.setText(page("capture.html"));
		// MouseDown is the event the buttons listen to, so a Selection event would not start
		// anything.
		Start.bStart.notifyListeners(SWT.MouseDown, new Event());
		waitLoaded(page("capture.html"));
	}

	public static String page(String name) {
		// File URI of a page under test-classes, in the form the browser reports as its URL.
		return new File("target/test-classes/pages/" + name).getAbsoluteFile().toPath().toUri().toString();
	}

	/** Runs the event loop for a while. */
	public static void pump(long millis) {
		long end = System.currentTimeMillis() + millis;
		// Sleeps 5 ms when nothing is queued, so the loop neither spins nor blocks past the
		// deadline as display.sleep could.
		while (System.currentTimeMillis() < end)
			if (!Start.display.readAndDispatch())
				try { Thread.sleep(5); } catch (InterruptedException e) { }
	}

	public static void waitLoaded(String url) {
		// Gives up after 20 seconds without failing; the checks that follow catch a page that did
		// not load.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			pump(50);
			if (gui.browser.getUrl().equals(url) && "complete".equals(gui.browser.evaluate("return document.readyState;")))
				break;
		}
		// A further 200 ms for the handlers that the load starts.
		pump(200);
	}

	public static void load(String name) {
		gui.browser.setUrl(page(name));
		waitLoaded(page(name));
	}

	/** Clicks an element of the page by its id, as the user would. */
	public static void click(String id) {
		// The DOM click fires the click event that the capture listeners record, and the pump lets
		// the handlers run.
		gui.browser.execute("document.getElementById('" + id + "').click();");
		pump(100);
	}

	public static Button button(String text) {
		for (Control control : gui.shell.getChildren())
			if (control instanceof Button && ((Button) control).getText().equals(text))
				return (Button) control;
		throw new AssertionError("no button " + text);
	}

	public static void press(String text) {
		button(text).notifyListeners(SWT.MouseDown, new Event());
		pump(100);
	}

	/** New Trace Capture with the folder the dialog would give; returns the new trace id. */
	public static int startCapture(String user, String trace, File dir) {
		gui.tuser.setText(user);
		gui.ttrace.setText(trace);
		gui.courrentState.setText("Start State");
		// The folder the directory dialog would have returned, followed by the call New Trace
		// Capture makes after it.
		controller.saveDirectory = dir.getAbsolutePath();
		controller.initdb();
		return controller.ntrace;
	}

	/**
	 * Records a trace. Each visit is "page element [state [transition]]": the page is loaded, the
	 * state label typed for it and the label of the step that led to it, then the element is clicked;
	 * "stop" presses Stop Trace Capture on the last page. Returns the trace id.
	 */
	public static int record(String trace, String... visits) throws Exception {
		int id = 0;
		for (int i = 0; i < visits.length; i++) {
			String[] visit = visits[i].split(" ");
			// Loads only when the page changes, since a click may already have navigated to it.
			if (!gui.browser.getUrl().equals(page(visit[0])))
				load(visit[0]);
			if (i == 0)
				id = startCapture("tester", trace, folder());
			// Default labels are s<i> and t<i> when the visit gives none.
			gui.courrentState.setText(visit.length > 2 ? visit[2] : "s" + i);
			gui.courrentTransition.setText(visit.length > 3 ? visit[3] : "t" + i);
			if (visit[1].equals("stop"))
				press("Stop Trace Capture");
			else
				click(visit[1]);
		}
		return id;
	}

	/** The ids of a trace's interfaces or transitions (table "interface" or "transition"), in order. */
	public static List<String> ids(String table, int trace) throws Exception {
		return rows("SELECT id_" + table + " FROM " + table + " WHERE id_trace = ? ORDER BY id_" + table, trace);
	}

	/** A column of a trace's interfaces or transitions, in order, joined by spaces. */
	public static String column(String table, String column, int trace) throws Exception {
		return String.join(" ", rows("SELECT " + column + " FROM " + table + " WHERE id_trace = ? ORDER BY id_" + table, trace));
	}

	public static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	/** View Traces, then checks exactly the first table row of each given trace. */
	public static void check(int... traces) {
		press("View Traces");
		List<String> done = new ArrayList<>();
		for (TableItem item : gui.t.getItems()) {
			boolean wanted = false;
			for (int trace : traces)
				wanted |= item.getText(0).equals(String.valueOf(trace)) && !done.contains(item.getText(0));
			if (wanted)
				done.add(item.getText(0));
			item.setChecked(wanted);
		}
	}

	public static File folder() throws Exception {
		return Files.createTempDirectory("creria").toFile();
	}

	public static String monitor() {
		return gui.tmonitor.getText();
	}

	/** How many more DB connections the monitor shows opened than closed. */
	public static int unclosedConnections() {
		String log = monitor();
		// With -1, split keeps trailing empty pieces, so the pieces are occurrences plus one on
		// each side. For example 2 opens and 1 close gives 3 - 2 = 1.
		return log.split("DB connection open", -1).length - log.split("DB connection closed", -1).length;
	}

	/** Rows of a query on the program's database, each row as its columns joined by "|". */
	public static List<String> rows(String sql, Object... values) throws Exception {
		List<String> rows = new ArrayList<>();
		// A connection of its own per call, with the settings the program uses.
		try (Connection con = DriverManager.getConnection("jdbc:mysql://" + controller.host + ":" + controller.port
				+ "/" + controller.database, controller.user, controller.password);
				PreparedStatement statement = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				statement.setObject(i + 1, values[i]);
			ResultSet result = statement.executeQuery();
			while (result.next()) {
				StringBuilder row = new StringBuilder();
				for (int c = 1; c <= result.getMetaData().getColumnCount(); c++)
					row.append(c > 1 ? "|" : "").append(result.getString(c));
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
