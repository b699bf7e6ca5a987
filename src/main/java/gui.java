/*
 * Builds a second SWT window for recording and analysing browsing traces: a Mozilla browser fills
 * the left two thirds, and a control panel on the right holds text fields, state and transition
 * lists, action buttons, a status monitor and a trace table. The constructor builds the widgets in
 * a fixed order. The widgets are static fields, so the handlers and outside code such as
 * controller read and update the same objects. Buttons are enabled step by step: New Trace Capture
 * enables Stop and Pause, View Traces enables the clustering and validate buttons, and Cluster
 * Traces enables the DOT, report, validate-all and transition-traces buttons. Handlers pass the
 * work to controller, equivalence and dbmanagment and write progress lines to tmonitor.
 */
import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class gui {
 public static Shell shell;
 public static Browser browser;

 public static Text indirizzo;
 public static Text tuser;
 public static Text ttrace;

 public static Combo eccombo;
 public static Table t;

 public static Label interfaces;
 /**
  * Toggled by the pause button's handler; reset to 0 by the constructor and by Stop.
  */
 private static int pausecontrol; // 0 tracing, 1 no tracing
 public static Button bStart;
 private static Button Stop;
 private static Button pause;
 private static Button validateall;
 private static Button brestore;
 private static Button clusingle;
 public static Button dotsingle;
 public static Button reportsingle;
 private static Button cluall;
 private static Button dotall;
 private static Button reportall;

// Equivalenza
 public static Button validate;

 public static Button tbutton;
 public static Button tcbutton;
 private static List stateList;
 private static List transitionList;
 public static Text courrentState;
 public static Text courrentTransition;

 private static String xulrunnerpath;
 private static StyledText nmonitor;
 public static StyledText tmonitor;

 /**
  * Layout units set once in the constructor: x is the browser width and the panel's left edge, y
  * is the full height, and z is the row height that every vertical position is a multiple of.
  */
 private final int x;
 private final int y;
 private final int z;

 public gui() {
  // Monitor properties
  Rectangle bounds = Start.display.getPrimaryMonitor().getClientArea();
  // With a 1920x1040 client area, x = 2*1920/3 = 1280, y = 1040 and z = 26, so panel row n starts
  // at n*26 pixels.
  x = 2 * bounds.width / 3;
  y = bounds.height;
  z = y / 40;

  // bStart is created here, ahead of c_init, so the button field exists before c_init sets its
  // text, bounds and listener.
  shell = new Shell(Start.shell);
  bStart = new Button(shell, SWT.NONE);
  xulrunnerpath = Start.xulText.getText();
  // The XULRunner path from the start window goes into a system property before c_browser runs,
  // because the Mozilla browser is created inside c_browser.
  System.setProperty("org.eclipse.swt.browser.XULRunnerPath", xulrunnerpath);
  c_browser();
  c_navigator();
  // The listener fields such as initdb and gotourl are instance field initializers, so Java has
  // already assigned them when the constructor body runs and these methods register them.
  c_init();
  t_monitor();
  add_table();
  pausecontrol = 0;
 }

 private void c_browser() {
  try {
   // If creating the browser throws SWTError, the message is printed and the method returns early.
   // That skips the title, the bounds, shell.open() and loading the start URL.
   browser = new org.mozilla.xpcom.MozillaBrowser(shell, SWT.MOZILLA);
   browser.setSize(this.x, this.y);
  } catch (SWTError e) {
   System.out.println("Could not instantiate Browser: " + e.getMessage());
   return;
  }

  shell.setText("CReRia");
  // The shell is 3x/2 wide: the browser's x plus an x/2-wide panel. With x = 1280 that is 1920,
  // the full example width.
  shell.setBounds(0, 0, (3 * this.x) / 2, this.y);
  shell.open();
  browser.setUrl(Start.urlText.getText());
 }

 private void c_navigator() {
  Label url = new Label(shell, SWT.NONE);
  url.setText("URL:");
  url.setBounds(this.x + 10, this.z, 30, this.z);

  indirizzo = new Text(shell, SWT.BORDER);
  indirizzo.setBounds(this.x + 40, this.z - 5, this.x / 2 - 60, this.z);
  // Only the Enter key in this field loads a page; see gotourl.
  indirizzo.addKeyListener(this.gotourl);
  // The field starts with the same URL that c_browser loads.
  indirizzo.setText(Start.urlText.getText());

 }

 private void c_init() {

  // Panel widgets sit at this.x plus an offset, to the right of the browser, and their rows are
  // multiples of z.
  Label luser = new Label(shell, SWT.NONE);
  luser.setText("User Name:");
  luser.setBounds(this.x + 10, 2 * this.z + 10, 60, this.z);

  tuser = new Text(shell, SWT.BORDER);
  tuser.setBounds(this.x + 80, 2 * this.z + 10, this.x / 2 - 100, this.z);

  Label ltrace = new Label(shell, SWT.NONE);
  ltrace.setText("Trace Name:");
  ltrace.setBounds(this.x + 10, 4 * this.z, 70, this.z);

  ttrace = new Text(shell, SWT.BORDER);
  ttrace.setBounds(this.x + 80, 4 * this.z, this.x / 2 - 100, this.z);

  Label pTool = new Label(shell, SWT.NONE);
  pTool.setText("Tool Phase:");
  pTool.setBounds(this.x + 10, 6 * this.z, 60, this.z);

  Button exp = new Button(shell, SWT.RADIO);
  exp.setText("Experimental");
  // Experimental is selected by default and Incremental is disabled, so Experimental is the only
  // phase the user can pick.
  exp.setSelection(true);
  exp.setBounds(this.x + 80, 6 * this.z, 110, this.z);

  Button olc = new Button(shell, SWT.RADIO);
  olc.setText("Incremental");
  olc.setBounds(this.x + 80, 7 * this.z, 110, this.z);
  olc.setEnabled(false);

  Label clabel = new Label(shell, SWT.NONE);
  clabel.setText("Criteria:");
  clabel.setBounds(this.x + 200, 6 * this.z, 50, 20);

  eccombo = new Combo(shell, SWT.NONE);
  eccombo.setItems(new String[] { "C1", "C2", "C3", "C4", "All" });
  eccombo.setBounds(this.x + 250, 6 * this.z, 60, 20);
  // Index 4 is "All". The combo is disabled, so that choice stays fixed.
  eccombo.select(4);
  eccombo.setEnabled(false);

  bStart.setText("New Trace Capture");
  // The three capture buttons are each x/7 wide and start 5 pixels apart. With x = 1280 they begin
  // at 1290, 1477 and 1664 and are 182 pixels wide.
  bStart.setBounds(this.x + 10, 8 * this.z, this.x / 7, this.z);
  bStart.addMouseListener(this.initdb);

  Stop = new Button(shell, SWT.NONE);
  Stop.setText("Stop Trace Capture");
  Stop.setBounds(this.x + this.x / 7 + 15, 8 * this.z, this.x / 7, this.z);
  // Stop and Pause stay disabled until initdb starts a capture.
  Stop.setEnabled(false);
  Stop.addMouseListener(this.lastDescription);

  pause = new Button(shell, SWT.NONE);
  pause.setText("Pause Trace Capture");
  pause.setBounds(this.x + (2 * this.x) / 7 + 20, 8 * this.z, this.x / 7,
    this.z);
  pause.setEnabled(false);
  pause.addMouseListener(this.stopgo);

  Label numInterface = new Label(shell, SWT.NONE);
  numInterface.setText("Interface recorded of the current trace:");
  numInterface.setBounds(this.x + 10, 10 * this.z, 205, this.z);
  interfaces = new Label(shell, SWT.NONE);
  interfaces.setText("0");
  interfaces.setBounds(this.x + 225, 10 * this.z, 20, this.z);
  interfaces.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_RED));

  Label lCourrentState = new Label(shell, SWT.NONE);
  lCourrentState.setText("Current State:");
  lCourrentState.setBounds(this.x + 10, 12 * this.z, 80, this.z);
  courrentState = new Text(shell, SWT.BORDER);
  courrentState.setBounds(this.x + 85, 12 * this.z, this.x / 2 - 110,
    this.z);
  // Pressing Enter here adds the typed state to stateList; see addListState.
  courrentState.addKeyListener(this.addListState);
  courrentState.setText("Start State");

  stateList = new List(shell, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
  stateList.setBounds(this.x + 10, 14 * this.z, this.x / 2 - 40, 4 * this.z);
  stateList.addSelectionListener(this.selectionState);

  Label lCourrentTransiction = new Label(shell, SWT.NONE);
  lCourrentTransiction.setText("Last Transition:");
  lCourrentTransiction.setBounds(this.x + 10, 19 * this.z, 80, this.z);
  courrentTransition = new Text(shell, SWT.BORDER);
  courrentTransition.setBounds(this.x + 85, 19 * this.z, this.x / 2 - 110,
    this.z);
  courrentTransition.addKeyListener(this.addListTransition);
  transitionList = new List(shell, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
  transitionList
    .setBounds(this.x + 10, 21 * this.z, this.x / 2 - 40, 4 * this.z);
  transitionList.addSelectionListener(this.selectionTransition);

  Button bAddTrace = new Button(shell, SWT.NONE);
  bAddTrace.setText("View Traces");
  // Rows 26 to 28 form a grid of x/9-wide buttons. The columns start at x+5, x+x/9+10, x+2x/9+15
  // and x+x/3+20 (x/3 is 3x/9), and each row is 3 pixels lower than the plain multiple of z before
  // it.
  bAddTrace.setBounds(this.x + 5, 26 * this.z, this.x / 9, this.z);
  bAddTrace.addMouseListener(this.addTrace);
  
  clusingle = new Button(shell, SWT.NONE);
  clusingle.setText("Cluster Selected");
  clusingle.setEnabled(false);
  clusingle.setBounds(this.x + 5, 27 * this.z +3, this.x / 9, this.z);
  clusingle.addMouseListener(this.fclusingle);

  dotsingle = new Button(shell, SWT.NONE);
  dotsingle.setText("Dot Selected");
  dotsingle.setEnabled(false);
  dotsingle.setBounds(this.x + this.x / 9 + 10, 27 * this.z +3, this.x / 9,
    this.z);
  dotsingle.addMouseListener(fdotsingle);

  reportsingle = new Button(shell, SWT.NONE);
  reportsingle.setText("Report Selected");
  reportsingle.setEnabled(false);
  reportsingle.setBounds(this.x + 2 * this.x / 9 + 15, 27 * this.z +3,
    this.x / 9, this.z);
  reportsingle.addMouseListener(freportsingle);

  cluall = new Button(shell, SWT.NONE);
  cluall.setText("Cluster Traces");
  cluall.setBounds(this.x + 5, 28 * this.z +6, this.x / 9, this.z);
  cluall.addMouseListener(cluRia);
  cluall.setEnabled(false);
  
  dotall = new Button(shell, SWT.NONE);
  dotall.setText("DOT Traces");
  dotall.setBounds(this.x + this.x / 9 + 10, 28 * this.z +6, this.x / 9, this.z);
  dotall.addMouseListener(fdotRia);
  dotall.setEnabled(false);
  
  reportall = new Button(shell, SWT.NONE);
  reportall.setText("Report Traces");
  reportall.setBounds(this.x + 2 * this.x / 9 + 15, 28 * this.z +6,
    this.x / 9, this.z);
  reportall.setEnabled(false);
  reportall.addMouseListener(freportall);

  // Equivalenza
  validate = new Button(shell, SWT.NONE);
  validate.setText("Validate Selected");
  validate.setBounds(this.x + this.x / 3 + 20, 27 * this.z +3, this.x / 9, this.z);
  validate.setEnabled(false);
  validate.addMouseListener(fvalidate);

  validateall = new Button(shell, SWT.NONE);
  validateall.setText("Validate Traces");
  validateall.setBounds(this.x + this.x / 3 + 20, 28 * this.z +6, this.x / 9, this.z);
  validateall.setEnabled(false);
  validateall.addMouseListener(fValidateAll);

  brestore = new Button(shell, SWT.NONE);
  brestore.setText("Restore");
  brestore.setBounds(this.x + this.x / 9 + 10, 26 * this.z, this.x / 9,
	    this.z);
  // Restore is the only button in this grid that starts enabled.
  brestore.setEnabled(true);
  brestore.addMouseListener(frestore);
  
  tbutton = new Button(shell, SWT.NONE);
  tbutton.setText("Transition Selected");
  tbutton.setBounds(this.x + 2 * this.x / 9 + 15, 26 * this.z,
	    this.x / 9, this.z);
  tbutton.setEnabled(false);
  tbutton.addMouseListener(ftransition);
  
  tcbutton = new Button(shell, SWT.NONE);
  tcbutton.setText("Transition Traces");
  tcbutton.setBounds(this.x + this.x / 3 + 20, 26 * this.z, this.x / 9, this.z);
  tcbutton.setEnabled(false);
  tcbutton.addMouseListener(fctransition);
 }

 private void t_monitor() {
  tmonitor = new StyledText(shell, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
  // The monitor covers rows 30 to 33. With z = 26 it starts at y = 780 and is 104 pixels tall.
  tmonitor.setBounds(this.x + 10, 30 * this.z, this.x / 2 - 20, 4 * this.z);
 }

 public static void aggiorna_nmonitor(String stringa) {
  nmonitor.insert(stringa);
 }

 /**
  * StyledText.insert places the string at the current selection and replaces any selected text,
  * rather than always appending at the end.
  */
 public static void update_tmonitor(String stringa) {
  tmonitor.insert(stringa);
 }

 // KeyListener of the URL text field
 private KeyAdapter gotourl = new KeyAdapter() {
  public void keyPressed(KeyEvent e) {
   switch (e.character) {
   // Keys other than carriage return fall through the switch and are ignored.
   case SWT.CR:
    browser.setUrl(indirizzo.getText());
    break;
   }
  }
 };

 private KeyAdapter addListState = new KeyAdapter() {
  public void keyPressed(KeyEvent e) {
   switch (e.character) {
   case SWT.CR:
    // indexOf needs an exact match, so the same text is listed only once. New entries go to index
    // 0, so the newest state is at the top. For example, pressing Enter twice on "Login" adds one
    // item.
    if (stateList.indexOf(courrentState.getText()) == -1)
     stateList.add(courrentState.getText(), 0);
    break;
   }
  }
 };
 private KeyAdapter addListTransition = new KeyAdapter() {
  public void keyPressed(KeyEvent e) {
   switch (e.character) {
   case SWT.CR:
    // Uses the same rule as addListState: an exact duplicate is skipped and a new transition is
    // inserted at the top.
    if (transitionList.indexOf(courrentTransition.getText()) == -1)
     transitionList.add(courrentTransition.getText(), 0);
    break;
   }
  }
 };

 /**
  * With SWT.MULTI the selection index is the first selected item's; when the user deselects the
  * last item it is -1, and the field keeps its text.
  */
 SelectionAdapter selectionState = new SelectionAdapter() {
  @Override
  public void widgetSelected(SelectionEvent e) {
   if (stateList.getSelectionIndex() != -1)
    courrentState.setText(stateList.getItem(stateList.getSelectionIndex()));
  }
 };

 SelectionAdapter selectionTransition = new SelectionAdapter() {
  @Override
  public void widgetSelected(SelectionEvent e) {
   // Mirrors selectionState: with no selection the index is -1 and the field keeps its text.
   if (transitionList.getSelectionIndex() != -1)
    courrentTransition.setText(transitionList.getItem(transitionList
      .getSelectionIndex()));
  }
 };

 MouseAdapter initdb = new MouseAdapter() {
  @Override
  public void mouseDown(MouseEvent event) {

   DirectoryDialog dlg = new DirectoryDialog(shell);

   // Change the title bar text
   dlg.setText("DirectoryDialog");

   // Customizable message displayed in the dialog
   dlg.setMessage("Select a directory");

   // Calling open() will open and run the dialog.
   controller.saveDirectory = dlg.open();
   // On cancel, controller.initdb is not called and no button state changes.
   if (controller.saveDirectory == null)
    return;

   controller.initdb();
   // Starting a capture disables new starts and the analysis buttons, and enables Stop and Pause.
   // Restore stays enabled.
   bStart.setEnabled(false);
   Stop.setEnabled(true);
   pause.setEnabled(true);
   clusingle.setEnabled(false);
   dotsingle.setEnabled(false);
   reportsingle.setEnabled(false);
   cluall.setEnabled(false);
   dotall.setEnabled(false);
   reportall.setEnabled(false);
   validate.setEnabled(false);
   validateall.setEnabled(false);
   brestore.setEnabled(true);
   tbutton.setEnabled(false);
  }

 };
 MouseAdapter stopgo = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   // Each click toggles the state. From 0 (tracing), the user listener is removed and the label
   // offers a restart. From 1, the listener is added back and the label returns to pause.
   if (pausecontrol == 0) {
    pause.setText("Restart Trace Capture");
    pausecontrol = 1;
    controller.remove_user_listener();

   } else {
    pause.setText("Pause Trace Capture");
    pausecontrol = 0;
    controller.add_user_listener();

   }
  }

 };
 MouseAdapter lastDescription = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   // The current page is saved and described, and the pending transition and event are written
   // through controller.connection. Only after that does controller.stoptrace run.
   update_tmonitor("Last DOM Description\n");
   controller.savePage();
   controller.domdescription();
   dbmanagment.insert_transition(controller.connection, controller.eventTimeStamp);
   dbmanagment.insert_event(controller.connection, controller.eventObjectXpath, controller.eventType, controller.ointerface,controller.transition);

   controller.stoptrace();
   // Stop is disabled and New Trace Capture re-enabled, so the user can start a new capture.
   Stop.setEnabled(false);
   bStart.setEnabled(true);
   // Resets the pause label and pausecontrol together, so the next capture starts unpaused.
   pause.setText("Pause Trace Capture");
   pausecontrol = 0;
   pause.setEnabled(false);
  }

 };

 /**
  * Writes the C1 to C4 graphs of the checked traces into the chosen file; cancelling the dialog
  * writes nothing.
  */
 MouseAdapter fdotRia = new MouseAdapter() {

  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   FileDialog fd = new FileDialog(shell, SWT.SAVE);
   fd.setText("Save");
   // The filter path only sets where the dialog opens. The user can save anywhere.
   fd.setFilterPath("C:/");
   String[] filterExt = { "*.dot", "*.*" };
   fd.setFilterExtensions(filterExt);
   String selected = fd.open();
   if (selected == null)
    return;
   update_tmonitor("Writing in DOT file\n");
   try {
    // On SQLException the stack trace is printed and a warning written, and the handler returns,
    // so the "created" line is not written.
    controller.dotAll(selected);
   } catch (SQLException e) {
    e.printStackTrace();
    update_tmonitor("Warning -- DB Error Creating DOT File Stopped " + e + "\n");
    return;
   }
   update_tmonitor("DOT file " + selected + " created\n");
  }
 };

 MouseAdapter addTrace = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   try {
    // The browser's current URL is passed to controller.addTraces. The three enable calls sit
    // inside the try, so the buttons are enabled only if addTraces does not throw.
    controller.addTraces(browser.getUrl());
    clusingle.setEnabled(true);
    cluall.setEnabled(true);
    validate.setEnabled(true);
   } catch (SQLException e) {
    e.printStackTrace();
   }
  }
 };

 MouseAdapter fclusingle = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   // Runs controller.cluSingle directly, with no dialog or monitor output.
   controller.cluSingle();
  }
 };
 MouseAdapter ftransition = new MouseAdapter() {
	  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
	   controller.trsingle();
	  }
	 };
 MouseAdapter fctransition = new MouseAdapter() {
	  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
	   try {
		// An SQLException only prints a stack trace. The closing message below is written whether
		// or not trcluRia threw.
		controller.trcluRia();
	} catch (SQLException e) {
		e.printStackTrace();
	}
	update_tmonitor("End Clustering RIA Transitions\n");
	  }
	 };
	 
 MouseAdapter fdotsingle = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   DirectoryDialog dlg = new DirectoryDialog(shell);

   // Change the title bar text
   dlg.setText("DirectoryDialog");

   // Customizable message displayed in the dialog
   dlg.setMessage("Select a directory");

   // Calling open() will open and run the dialog.

   String dir = dlg.open();
   // A cancelled dialog returns null and nothing is written.
   if (dir == null)
    return;

   try {
    // The chosen directory goes to equivalence.traceSelectedDotFiles. Both progress lines are
    // written only after it returns without an SQLException.
    equivalence.traceSelectedDotFiles(dir);
   } catch (SQLException e) {
    e.printStackTrace();
    update_tmonitor("Warning -- DB Error Creating DOT File Stopped " + e + "\n");
    return;
   }
   update_tmonitor("Writing in DOT files\n");

   update_tmonitor("DOT file created\n");
  }
 };

 /**
  * fd.open() returns null on cancel, and then nothing is written.
  */
 MouseAdapter freportsingle = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   String selected;
   FileDialog fd = new FileDialog(shell, SWT.SAVE);
   fd.setText("Save");
   fd.setFilterPath("C:/");
   String[] filterExt = { "*.csv", "*.*" };
   fd.setFilterExtensions(filterExt);
   selected = fd.open();
   if (selected == null)
    return;
   update_tmonitor("Writing Report in CSV file\n");
   try {
    // The report comes from equivalence.reportSingleTrace. On SQLException a warning replaces the
    // "created" line.
    equivalence.reportSingleTrace(selected);
   } catch (SQLException e) {
    e.printStackTrace();
    update_tmonitor("Warning -- DB Error Creating CSV File Stopped " + e + "\n");
    return;
   }
   update_tmonitor("CSV file " + selected + " created\n");

  }
 };

 MouseAdapter cluRia = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   update_tmonitor("Begin Clustering RIA Traces\n");
   try {
    // The DOT, report, validate-all and transition-traces buttons are enabled only if
    // controller.cluRia returns without throwing.
    controller.cluRia();
    dotall.setEnabled(true);
    reportall.setEnabled(true);
    validateall.setEnabled(true);
    tcbutton.setEnabled(true);
   } catch (SQLException e) {
    e.printStackTrace();
   }
   // The end message is written after success and after a caught SQLException alike.
   update_tmonitor("End Clustering RIA Traces\n");
  }
 };

 
 /**
  * A cancelled dialog gives null, and then nothing is written.
  */
 MouseAdapter freportall = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
   String selected;
   FileDialog fd = new FileDialog(shell, SWT.SAVE);
   fd.setText("Save");
   fd.setFilterPath("C:/");
   String[] filterExt = { "*.csv", "*.*" };
   fd.setFilterExtensions(filterExt);
   selected = fd.open();
   if (selected == null)
    return;
   update_tmonitor("Writing Report in CSV file\n");
   try {
    // The report for all traces comes from controller.reportAll. Its error handling matches
    // freportsingle.
    controller.reportAll(selected); 
   } catch (SQLException e) {
    e.printStackTrace();
    update_tmonitor("Warning -- DB Error Creating CSV File Stopped " + e + "\n");
    return;
   }
   update_tmonitor("CSV file " + selected + " created\n");
  }
 };

 MouseAdapter fvalidate = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {

   DirectoryDialog dlg = new DirectoryDialog(shell);

   // Change the title bar text
   dlg.setText("DirectoryDialog");

   // Customizable message displayed in the dialog
   dlg.setMessage("Select a directory");

   // Calling open() will open and run the dialog.

   String dir = dlg.open();
   if (dir == null)
    return;

   // controller.expectedSingle is called without a try block, so the handler catches nothing here,
   // and both progress lines follow once it returns.
   controller.expectedSingle(dir);
   
   update_tmonitor("Writing in files\n");

   update_tmonitor("files created\n");
  }
 };

 MouseAdapter fValidateAll = new MouseAdapter() {
  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {

   DirectoryDialog dlg = new DirectoryDialog(shell);

   // Change the title bar text
   dlg.setText("DirectoryDialog");

   // Customizable message displayed in the dialog
   dlg.setMessage("Select a directory");

   // Calling open() will open and run the dialog.

   String dir = dlg.open();
   if (dir == null)
    return;

   try {
    // Database and file-system failures get separate warnings. Each path returns, so the progress
    // lines appear only on success.
    controller.fvalidateall(dir);
   } catch (SQLException e) {
    e.printStackTrace();
    update_tmonitor("Warning -- DB Error Validation Stopped " + e + "\n");
    return;
   } catch (IOException e) {
    e.printStackTrace();
    update_tmonitor("Warning -- FileSystem Error Validation Stopped " + e + "\n");
    return;
   }
   update_tmonitor("Writing in files\n");

   update_tmonitor("files created\n");
  }
 };

 MouseAdapter frestore = new MouseAdapter() {
	  public void mouseDown(org.eclipse.swt.events.MouseEvent event) {
	   try {
		   // An SQLException from restoreTraces only prints a stack trace. Nothing is written to
		   // the monitor.
		   controller.restoreTraces();
	  } catch (SQLException e) {
			e.printStackTrace();
	  }
	 }
 };
 
 
 private void add_table() {
  // SWT.CHECK gives each row a checkbox. SWT.MULTI and FULL_SELECTION allow several whole rows to
  // be selected at once.
  t = new Table(shell, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION
    | SWT.MULTI);
  // The table covers rows 35 to 38. With z = 26 it ends at 1014, inside the 1040-pixel height.
  t.setBounds(this.x + 10, 35 * this.z, this.x / 2 - 20, 4 * this.z);
  TableColumn tc1 = new TableColumn(t, SWT.CENTER);
  TableColumn tc2 = new TableColumn(t, SWT.CENTER);
  TableColumn tc3 = new TableColumn(t, SWT.CENTER);
  TableColumn tc4 = new TableColumn(t, SWT.CENTER);

  TableColumn tc5 = new TableColumn(t, SWT.CENTER);// Equivalence
  // Column indexes follow creation order: Trace Id is 0 and User is 4.
  tc1.setText("Trace Id");
  tc2.setText("Trace Name");
  tc3.setText("Trace Data");
  tc4.setText("Trace Time");
  tc5.setText("User");// Equivalence
  // The widths add up to 402 pixels. Any extra width of the x/2-20 table (620 when x = 1280) is
  // left blank.
  tc1.setWidth(60);
  tc2.setWidth(100);
  tc3.setWidth(80);
  tc4.setWidth(82);
  tc5.setWidth(80);// Equivalence
  t.setHeaderVisible(true);

 }

}
