/*
 * Builds a launcher window of labelled text fields and a Start button, then runs the SWT event
 * loop until that window closes. The widgets live in public static fields that open sets, so main
 * calls open before looping, and each press of Start constructs a controller and then a gui.
 */
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The launcher: the MySQL settings, the XULRunner path and the start URL. Its button opens the main
 * window; closing the launcher ends the program.
 */
public class Start {

	/**
	 * These are null until open runs.
	 */
	public static Display display;
	public static Shell shell;
	public static Text serverText;
	public static Text portText;
	public static Text userText;
	public static Text passText;
	public static Text dbNameText;
	public static Text xulText;
	public static Text urlText;
	public static Button bStart;

	public static void main(String[] args) {
		open();
		// When no event is pending, readAndDispatch returns false, so the thread sleeps until the
		// next event instead of spinning.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}

	public static void open() {
		display = Display.getDefault();
		shell = new Shell(display);
		shell.setText("CReRia Start");
		// Two columns make each field call one label and text row, and the button lands alone in
		// the next row's first column.
		shell.setLayout(new GridLayout(2, false));

		// The database, user and password are the ones the README's setup script creates.
		serverText = field("MySQL Host:", "localhost", SWT.BORDER);
		portText = field("MySQL Port:", "3306", SWT.BORDER);
		dbNameText = field("Database Name:", "creria", SWT.BORDER);
		userText = field("User:", "creria", SWT.BORDER);
		passText = field("Password:", "creria", SWT.BORDER | SWT.PASSWORD);
		xulText = field("XULRunner Path:", "", SWT.BORDER);
		urlText = field("Start URL:", "", SWT.BORDER);

		bStart = new Button(shell, SWT.NONE);
		bStart.setText("Start");
		bStart.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent event) {
				new controller();
				new gui();
			}
		});

		shell.pack();
		shell.open();
	}

	private static Text field(String label, String value, int style) {
		new Label(shell, SWT.NONE).setText(label);
		Text text = new Text(shell, style);
		text.setText(value);
		// The width hint is a fixed 300 pixels, and pack then sizes the shell around the widest
		// row.
		text.setLayoutData(new GridData(300, SWT.DEFAULT));
		return text;
	}
}
