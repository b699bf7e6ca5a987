/*
 * Drives the launcher and the main window by firing SWT events by hand: MouseDown on the start
 * button, KeyDown with a carriage return in text fields, and Selection on lists. The tests then
 * check the resulting state through the static fields of gui, Start and controller. session opens
 * the application once for all tests, gives each test page's address and waits for a page to load.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

/** The launcher opens the main window, the URL field, the state and transition labels. */
public class startTest {

	@BeforeClass
	public static void open() throws Exception {
		session.open();
	}

	@Test
	public void launcherOpensTheMainWindowOnItsUrlAndSettings() {
		// The test expects the launch to replace gui.shell, so the old window is kept and closed
		// only after the new page has loaded.
		Shell before = gui.shell;
		Start.urlText.setText(session.page("start.html"));
		Start.dbNameText.setText("creria");
		Start.bStart.notifyListeners(SWT.MouseDown, new Event());
		session.waitLoaded(session.page("start.html"));
		before.dispose();

		assertTrue(gui.shell.isVisible());
		assertSame(Start.shell, gui.shell.getParent());
		assertEquals("start page", gui.browser.evaluate("return document.getElementById('start').textContent;"));
		assertEquals(session.page("start.html"), gui.indirizzo.getText());
		// The controller must hold the server, port, user and password as typed in the launcher,
		// plus the database name set above.
		assertArrayEquals(new String[] { Start.serverText.getText(), Start.portText.getText(), Start.userText.getText(),
				Start.passText.getText(), "creria" },
				new String[] { controller.host, controller.port, controller.user, controller.password, controller.database });
	}

	@Test
	public void enterInTheUrlFieldLoadsThatPage() {
		gui.indirizzo.setText(session.page("capture.html"));
		enter(gui.indirizzo);
		session.waitLoaded(session.page("capture.html"));
		assertEquals(session.page("capture.html"), gui.browser.getUrl());
	}

	@Test
	public void labelsAreListedOnceNewestFirstAndPickedFromTheList() {
		// The first List child of the shell is taken as the states list and the second as the
		// transitions list.
		List states = (List) list(0), transitions = (List) list(1);
		gui.courrentState.setText("Home");
		enter(gui.courrentState);
		gui.courrentState.setText("Cart");
		enter(gui.courrentState);
		// A repeated Enter with the same text must not add Cart twice, so the first two items are
		// Cart and then Home.
		enter(gui.courrentState);
		assertArrayEquals(new String[] { "Cart", "Home" }, java.util.Arrays.copyOf(states.getItems(), 2));
		// Index 1 is Home, the older label.
		states.setSelection(1);
		states.notifyListeners(SWT.Selection, new Event());
		assertEquals("Home", gui.courrentState.getText());
		states.deselectAll(); // the user deselects the only selected item: the field keeps its text
		states.notifyListeners(SWT.Selection, new Event());
		assertEquals("Home", gui.courrentState.getText());

		gui.courrentTransition.setText("buy");
		enter(gui.courrentTransition);
		// Index 0 is buy, the newest transition.
		transitions.setSelection(0);
		transitions.notifyListeners(SWT.Selection, new Event());
		assertEquals("buy", gui.courrentTransition.getText());
	}

	private static void enter(Control field) {
		Event event = new Event();
		// Only the character is set, since the fields act on a KeyDown whose character is a
		// carriage return.
		event.character = SWT.CR;
		field.notifyListeners(SWT.KeyDown, event);
	}

	/**
	 * Returns the index-th List among the shell's direct children, counting from 0; the
	 * post-decrement counts each List passed until it reaches the wanted one.
	 */
	private static Control list(int index) {
		// Only direct children are searched, so a List nested inside a composite is never found.
		for (Control control : gui.shell.getChildren())
			if (control instanceof List && index-- == 0)
				return control;
		throw new AssertionError("no list");
	}
}
