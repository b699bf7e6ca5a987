/*
 * Records a user's session in an embedded Mozilla browser into a database and starts later
 * analysis of the stored traces. initdb opens the shared connection, creates the trace and calls
 * add_user_listener, which attaches one capture-phase and one bubbling-phase listener to the
 * content window and its frames. Qualifying events reach firstCaptureListener, which saves the
 * page, requests a DOM description and writes each event only when the next one arrives. stoptrace
 * closes the connection and detaches the same listeners. The other public methods read the checked
 * rows of gui.t and pass trace ids to equivalence, distance or dbmanagment; all state lives in
 * static fields.
 */
import com.mysql.jdbc.ResultSet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableItem;
import org.mozilla.interfaces.nsIComponentManager;
import org.mozilla.interfaces.nsIDOMDocument;
import org.mozilla.interfaces.nsIDOMElement;
import org.mozilla.interfaces.nsIDOMEvent;
import org.mozilla.interfaces.nsIDOMEventListener;
import org.mozilla.interfaces.nsIDOMEventTarget;
import org.mozilla.interfaces.nsIDOMHTMLInputElement;
import org.mozilla.interfaces.nsIDOMHTMLSelectElement;
import org.mozilla.interfaces.nsIDOMNSHTMLFrameElement;
import org.mozilla.interfaces.nsIDOMNamedNodeMap;
import org.mozilla.interfaces.nsIDOMNode;
import org.mozilla.interfaces.nsIDOMNodeList;
import org.mozilla.interfaces.nsIDOMWindow;
import org.mozilla.interfaces.nsILocalFile;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.interfaces.nsIWebBrowser;
import org.mozilla.interfaces.nsIWebBrowserPersist;
import org.mozilla.xpcom.Mozilla;

public class controller {


	public static int ntrace;// Indicates the current trace
	public static int ninterface;// Number of the current interface in a trace
	/**
	 * Interface number in force when the held event was captured; it is written with that event
	 * once the next event arrives.
	 */
	public static int ointerface;
	public static int	ndomobject;
	/**
	 * Read when an event is inserted but never assigned in this class.
	 */
	public static int transition;
	public static String eqcon;// Indicates the type of equivalence selected
	public static int eqconinlist;// Indicates the type of equivalence selected in numbers
	public static int depth;// indicates the depth of a retrieved trace
	public static int numInterface; // number of interface
	public static boolean Capture;
	public static boolean DomDescription;
	/**
	 * True until the first qualifying event of a trace; it decides which branch
	 * firstCaptureListener takes.
	 */
	public static boolean firstUserEvent;
	/**
	 * The xpath, type and timestamp of the last captured event are held here until the next event
	 * triggers their insertion.
	 */
	public static String eventObjectXpath;
	public static String eventType;
	public  static double eventTimeStamp;
	public static String saveDirectory;
	public static int selectedTrace;
	/**
	 * Ids of the checked trace rows, rebuilt by each batch method that reads the table.
	 */
	private static int[] traces;
	public static int[] Vtraces;
	/**
	 * Both listener instances are kept so remove_user_listener can pass the same objects, since
	 * removal must match the instance, the type and the phase flag.
	 */
	private static nsIDOMEventListener bubblinglistener;
	private static nsIDOMEventListener capturelistener;
	public static String host;
	public static  String port;
	public static String user;
	public static  String password;
	public static String database;
	/**
	 * Opened by initdb and used by the insert helpers; addTraces, cluRia, trcluRia and
	 * restoreTraces replace it with a connection they open and close themselves.
	 */
	public static  Connection connection;


	/**
	 * Every registration loop stops at events.length-2, so only the first 16 types are listened
	 * for; "link" and "formsubmit" are never registered.
	 */
	static String[] events =  {  "click", "dblclick", "mousedown", "mouseup",
		"mouseover","mousemove","mouseout",
		"keypress","keydown","keyup",
		"select","change","submit","reset","focus","blur", "link", "formsubmit" };


	/**
	 * Resets the capture flags and the interface counter, and copies the database settings from
	 * the Start form's text fields into the static fields.
	 */
	public controller(){

		Capture=false;
		DomDescription=false;
		firstUserEvent=true;
		host= Start.serverText.getText();
		port= Start.portText.getText();
		user= Start.userText.getText();
		password= Start.passText.getText();
		database= Start.dbNameText.getText();
		numInterface=0;
	}

	/**
	 * Doubles each backslash, then puts a backslash before each double quote; for example a\b"c
	 * becomes a\\b\"c. The backslash step must come first, or the backslashes added before quotes
	 * would be doubled as well.
	 */
	private static String adaptstringforDB (String dbstring){
		
		/* Replace backslash char */
		
		dbstring = dbstring.replaceAll("\\\\", "\\\\\\\\");
		
		/* Replace quotation marks */
		
		dbstring = dbstring.replaceAll("\"", "\\\\\""); 
		
		return dbstring;
		
		
	}
	
	/**
	 * Returns false when the string is blank after trimming and true otherwise, so callers test
	 * ==false to detect a blank field; a null argument throws.
	 */
	public static boolean isemptystring (String dbstring){
		
		if (dbstring.trim().length() == 0) return false;
		
		else 
		return true;
		
	}
	
		
	/*It opens db connection and init trace entity*/
	public static void initdb(){
		// This local user shadows the static database user field.
		String user = gui.tuser.getText();
		String trace = gui.ttrace.getText();
		
		// The URL is read before any defaulting, and only the URL goes through adaptstringforDB.
		String url = gui.browser.getUrl(); 
		
		/* If user is empty insert temporary user named guest */
		
		if (isemptystring(gui.tuser.getText())==false){
			
			gui.update_tmonitor("Warning -- User Name Field has a null value. Set default value\n");
			
			gui.tuser.setText("guest");
			
			user = "guest";
			
		}
		
		if (isemptystring(gui.ttrace.getText())==false){
			
			gui.update_tmonitor("Warning -- Trace Name Field has a null value. Set default value\n");
			
			gui.ttrace.setText("guest");
			
			trace = "guest";
			
		}
		
		// The connection stays open for the whole capture and is closed in stoptrace.
		connection=dbmanagment.db_connection();
		
		url= adaptstringforDB(url); 
		
		dbmanagment.init_trace(connection,user,trace,url);
		
		// A new trace starts with no pending event.
		firstUserEvent=true;
		
		// Listeners are attached only after the trace row exists, so the first event has a trace
		// to belong to.
		add_user_listener();
	}

	public static void add_user_listener () {

		// get the WebBrowser  and its document
		nsIWebBrowser webBrowser = (nsIWebBrowser) gui.browser.getWebBrowser();

		// get the content window and its event target
		nsIDOMWindow window = webBrowser.getContentDOMWindow();

		// Listeners sit on the window, not on single elements, so every element's events pass
		// through them in both phases.
		nsIDOMEventTarget target = (nsIDOMEventTarget) window.queryInterface("{1c773b30-d1cf-11d2-bd95-00805f8ae3f4}");



		// create the capture event listener instance

		capturelistener = new nsIDOMEventListener() {

			// only the event listener interface is supported
			public nsISupports queryInterface(String iid)
			{
				// Returns this object only for that one interface id and null for any other.
				return iid.equals("{df31c120-ded6-11d1-bd85-00805f8ae3f4}") ? this : null;
			}

			// receives the event
			public void	 handleEvent(nsIDOMEvent event) {

				nsIDOMElement el = (nsIDOMElement) event.getTarget().queryInterface("{a6cf9078-15b3-11d2-932e-00805f8add32}");
				// el and enode are the same event target seen as an element and as a node.
				nsIDOMNode enode = (nsIDOMNode) event.getTarget().queryInterface("{a6cf907c-15b3-11d2-932e-00805f8add32}");

				
				
				// Any event type is recorded when the target's on<type> attribute is non-null; for
				// example a keyup on an element carrying onkeyup.
				if (el != null && (el.getAttribute ("on" + event.getType()))!=null)
				{
					gui.update_tmonitor(event.getType()+" Capture phase captured" + "\n");
					gui.update_tmonitor("Event "+event.getType()+"Dom Description ... Please Wait..." + "\n"+ " handler initiated" + "\n");
					controller.firstCaptureListener( event, enode);
				}

				else {

					// With no inline handler on the target, only clicks are considered; other
					// event types on such elements are ignored.
					if (event.getType().contentEquals("click")) {

						if (enode.getNodeName().contentEquals("A")) {

							gui.update_tmonitor(event.getType()+" Capture phase captured" + "\n");
							gui.update_tmonitor("Event "+event.getType()+"Dom Description ... Please Wait..." + "\n"+ " handler initiated" + "\n");
							controller.firstCaptureListener( event, enode);

						} else {
							// the click may have happened on a child of an 'A' node or of a node with a handler
							controller.parentListener( event, enode);

						}

					}

				}


			}

		};

		// create the bubbling event listener instance

		bubblinglistener = new nsIDOMEventListener() {

			// only the event listener interface is supported
			public nsISupports queryInterface(String iid)
			{
				return iid.equals("{df31c120-ded6-11d1-bd85-00805f8ae3f4}") ? this : null;
			}

			// receives the event
			public void	 handleEvent(nsIDOMEvent event) {
				
				
				
				
				nsIDOMElement el = (nsIDOMElement) event.getTarget().queryInterface("{a6cf9078-15b3-11d2-932e-00805f8add32}");



				// The bubbling listener only logs; nothing is recorded to the database in this
				// phase.
				if (el != null && (el.getAttribute ("on" + event.getType()))!=null)
				{
					gui.update_tmonitor(event.getType()+" Bubbling phase captured" + "\n");
					gui.update_tmonitor("Event "+event.getType()+" handler terminated" + "\n");
				}


				// This check is independent of the one above, so a click on an A that also has an
				// onclick attribute logs the termination twice.
				if (event.getType().contentEquals("click")) {

					nsIDOMNode enode = (nsIDOMNode) event.getTarget().queryInterface("{a6cf907c-15b3-11d2-932e-00805f8add32}");

					if (enode.getNodeName().contentEquals("A")) {

						gui.update_tmonitor(event.getType()+" Bubbling phase captured" + "\n");
						gui.update_tmonitor("Event "+event.getType()+" handler terminated" + "\n");
					}

				}


				}


		};

		// The third argument selects the phase: true registers the capture listener, false the
		// bubbling one.
		for (int i = 0; i < events.length-2; i++) {
			target.addEventListener(events[i], capturelistener, true);
			target.addEventListener(events[i], bubblinglistener, false);
		}
		

		// Implementation for the nested iframes in the page
		
		nsIDOMNodeList iframe = webBrowser.getContentDOMWindow().getDocument().getElementsByTagName("iframe");
		
		for (int j = 0; j < iframe.getLength() ; j++){
			
			
			// The frame element is cast to reach its content window, whose event target then gets
			// the same listeners as the main window.
			nsIDOMNSHTMLFrameElement dfe = (nsIDOMNSHTMLFrameElement)iframe.item(j).queryInterface("{d67bd267-f984-4993-b378-95851b71f0a3}"); 
			
			nsIDOMWindow iwindow = dfe.getContentWindow();
			
			nsIDOMEventTarget itarget = (nsIDOMEventTarget) iwindow.queryInterface("{1c773b30-d1cf-11d2-bd95-00805f8ae3f4}");
			
			for (int i = 0; i < events.length-2; i++) {
				itarget.addEventListener(events[i], capturelistener, true);
				itarget.addEventListener(events[i], bubblinglistener, false);
			}
			
			
		}
		
		nsIDOMNodeList frame = webBrowser.getContentDOMWindow().getDocument().getElementsByTagName("frame");
		
		for (int j = 0; j < frame.getLength() ; j++){
			
			nsIDOMNSHTMLFrameElement ffe = (nsIDOMNSHTMLFrameElement)frame.item(j).queryInterface("{d67bd267-f984-4993-b378-95851b71f0a3}"); 
			
			nsIDOMWindow fwindow = ffe.getContentWindow();
			
			nsIDOMEventTarget ftarget = (nsIDOMEventTarget) fwindow.queryInterface("{1c773b30-d1cf-11d2-bd95-00805f8ae3f4}");
			
			for (int i = 0; i < events.length-2; i++) {
				ftarget.addEventListener(events[i], capturelistener, true);
				ftarget.addEventListener(events[i], bubblinglistener, false);
			}
			
			
		}

		

		gui.tmonitor.insert("User Event Listeners - Added" + "\n");
		
	}

	/**
	 * Only events already followed by a later event have been written; the last captured event
	 * remains in the static fields.
	 */
	public static void stoptrace() {

		/* Stops  the Trace. The trace has been already saved into the DB. */

		dbmanagment.close_db_connection(connection);

		/* Update monitor */

		gui.update_tmonitor("Trace Capture Stopped" + "\n");

		/*  remove event listeners from DOM NODES  */

		remove_user_listener();

		gui.update_tmonitor("User Event Listeners - Removed" + "\n");




	}

	/**
	 * Must mirror add_user_listener exactly, with the same types, instances and phase flags, over
	 * the frames the top document holds when this runs.
	 */
	public static void remove_user_listener () {

		// get the WebBrowser  and its document
		nsIWebBrowser webBrowser = (nsIWebBrowser) gui.browser.getWebBrowser();

		// get the content window and its event target
		nsIDOMWindow window = webBrowser.getContentDOMWindow();

		nsIDOMEventTarget target = (nsIDOMEventTarget) window.queryInterface("{1c773b30-d1cf-11d2-bd95-00805f8ae3f4}");


		for (int i = 0; i < events.length-2; i++) {
			target.removeEventListener(events[i], capturelistener, true);
			target.removeEventListener(events[i], bubblinglistener, false);
		}
		
		nsIDOMNodeList iframe = webBrowser.getContentDOMWindow().getDocument().getElementsByTagName("iframe");
		
		for (int j = 0; j < iframe.getLength() ; j++){
			
			
			nsIDOMNSHTMLFrameElement dfe = (nsIDOMNSHTMLFrameElement)iframe.item(j).queryInterface("{d67bd267-f984-4993-b378-95851b71f0a3}"); 
			
			nsIDOMWindow iwindow = dfe.getContentWindow();
			
			nsIDOMEventTarget itarget = (nsIDOMEventTarget) iwindow.queryInterface("{1c773b30-d1cf-11d2-bd95-00805f8ae3f4}");
			
			for (int i = 0; i < events.length-2; i++) {
				itarget.removeEventListener(events[i], capturelistener, true);
				itarget.removeEventListener(events[i], bubblinglistener, false);
			}
			
			
		}
		
		nsIDOMNodeList frame = webBrowser.getContentDOMWindow().getDocument().getElementsByTagName("frame");
		
		for (int j = 0; j < frame.getLength() ; j++){
			
			nsIDOMNSHTMLFrameElement ffe = (nsIDOMNSHTMLFrameElement)frame.item(j).queryInterface("{d67bd267-f984-4993-b378-95851b71f0a3}"); 
			
			nsIDOMWindow fwindow = ffe.getContentWindow();
			
			nsIDOMEventTarget ftarget = (nsIDOMEventTarget) fwindow.queryInterface("{1c773b30-d1cf-11d2-bd95-00805f8ae3f4}");
			
			for (int i = 0; i < events.length-2; i++) {
				ftarget.removeEventListener(events[i], capturelistener, true);
				ftarget.removeEventListener(events[i], bubblinglistener, false);
			}
			
			
		}

		
	}

	/**
	 * Walks up from the target's parent to the document node and records the first ancestor that
	 * has an on<type> attribute or, for clicks, is an A element, then stops. For a click on an IMG
	 * inside an A, the A is recorded with its own xpath. If the walk reaches #document, nothing is
	 * recorded.
	 */
	public static void parentListener(nsIDOMEvent event, nsIDOMNode enode) {

		nsIDOMNode parent = enode.getParentNode();


		while (!parent.getNodeName().equals("#document")) {

			// Each ancestor is cast to an element so its attributes can be read.
			nsIDOMElement el = (nsIDOMElement) parent.queryInterface("{a6cf9078-15b3-11d2-932e-00805f8add32}");

			if ((el.getAttribute ("on" + event.getType()))!=null)
			{
				gui.update_tmonitor(event.getType()+" Capture phase captured" + "\n");
				gui.update_tmonitor("Event "+event.getType()+"Dom Description ... Please Wait..." + "\n"+ " handler initiated" + "\n");
				firstCaptureListener( event, parent);
				break;
			}

			if (event.getType().contentEquals("click") ) {

				if (parent.getNodeName().contentEquals("A")) {

					gui.update_tmonitor(event.getType()+" Capture phase captured" + "\n");
					gui.update_tmonitor("Event "+event.getType()+"Dom Description ... Please Wait..." + "\n"+ " handler initiated" + "\n");
					firstCaptureListener( event, parent);
					break;
				}

			}

			parent = parent.getParentNode();

		}


		}

	/**
	 * Each event is written one step late. The first event only saves the page, requests the DOM
	 * description and holds its details. Every later event saves and describes the new page, then
	 * inserts a transition with the held timestamp and the held event with the interface number it
	 * was fired on, and finally holds itself. The save and the description run before ointerface
	 * is updated, so the held event keeps the interface from before it.
	 */
	public static void firstCaptureListener(nsIDOMEvent event, nsIDOMNode enode) {

		if (firstUserEvent){
			savePage();
			domdescription();
			firstUserEvent = false;
			ointerface=ninterface;
			// The xpath is computed now, while the node is still in the document, rather than when
			// the event is inserted.
			eventObjectXpath=controller.xpath(enode);//Xpath of the object interacted by the event
			eventType=event.getType();
			eventTimeStamp=event.getTimeStamp();
		}else {
			savePage();
			domdescription();
			/* Insert the transition */

			dbmanagment.insert_transition(connection, eventTimeStamp); 

			/* Then insert the event */

			dbmanagment.insert_event(connection, eventObjectXpath, eventType, ointerface, transition);

			ointerface=ninterface;
			eventObjectXpath=controller.xpath(enode);//Xpath of the object interacted by the event
			eventType=event.getType();
			eventTimeStamp=event.getTimeStamp();

		}

	}

	public static void domdescription()
	{

		// Delegates the whole DOM walk to extractor.
		extractor.fullDomdescription();

	}

	/**
	 * Inserts the browser's current URL as a new interface and increments the on-screen counter,
	 * which only the constructor resets.
	 */
	public static void ins_interface()
	{
		// Get the current URL from the browser object

		String url = gui.browser.getUrl(); 

		dbmanagment.insert_interface(connection,url);

		// update DOM interfaces in the main gui
		numInterface++;
		gui.interfaces.setText(String.valueOf(numInterface));

	}

	public static void ins_object(String xpath,String tag,String rxpath,String rxpathid,int active)
	{
		
		// Values are passed through unchanged.
		dbmanagment.insert_object(connection, xpath, tag, rxpath, rxpathid, active); 
		
	}



	public static void ins_attribute(String name,String value)
	{
		 
		// Only the attribute value is escaped; the name is passed through unchanged.
		dbmanagment.insert_attribute(connection, name, adaptstringforDB(value)); 
		
	}

	public static boolean is_in_form (nsIDOMNode node) {

		String xpath = controller.xpath(node);
		
		// A plain substring test on the lowercased absolute path; for example
		// /html[1]/body[1]/form[1]/input[2] returns true.
		if (xpath.contains ("form"))
		{
			return true;
		} else {
			
			return false;
		}


	}

	/**
	 * Builds an absolute path from the document down, each step being the lowercased node name and
	 * its 1-based position among preceding siblings with the same name. For a BODY whose children
	 * are DIV, P, DIV, the second DIV gives /html[1]/body[1]/div[2].
	 */
	public static String xpath(nsIDOMNode node)
	{
		String AbsPath = "";
		while (!node.getNodeName().equals("#document"))  
		{
			//Follow the path to reach the Html element.
			int index = 1;
			String nodename=node.getNodeName();

			// The walk moves node onto its earliest sibling; that sibling shares the parent, so
			// the following getParentNode still climbs one level.
			while (node.getPreviousSibling() != null) {
				//search for index on the same nodename
				if (node.getPreviousSibling().getNodeName().equals(nodename)) {
					index++;
				}
				node = node.getPreviousSibling();
			}
			// Steps are prepended, so the path reads from the root down to the node.
			AbsPath = "/" + nodename + '['+ index + ']' + AbsPath;
			//Search for the parent
			node = node.getParentNode();
		}


		return AbsPath.toLowerCase();

	}

	/**
	 * Same walk as xpath but without positions, so siblings with the same tag share a path, such
	 * as /html/body/div.
	 */
	public static String rXpath(nsIDOMNode node)
	{
		String relativePath = "";

		while (!node.getNodeName().equals("#document"))  
		{
			//Follow the path to reach the Html element.
			String nodename=node.getNodeName();
			relativePath = "/" + nodename + relativePath;
			//Search for the parent
			node = node.getParentNode();
		}


		return relativePath.toLowerCase();

	}

	public static String rXpathId(nsIDOMNode node)
	{
		String relativePath = "";

		while (!node.getNodeName().equals("#document")) {

			nsIDOMNamedNodeMap attributes = node.getAttributes();

			nsIDOMNode id = attributes.getNamedItem("id");

			String nodename=null;

			if ( (id != null) && ( (node.getNodeName().equals("DIV")) || (node.getNodeName().equals("TABLE"))))  {

				nodename = node.getNodeName() + "[@id" + "=" + "'"  + id.getNodeValue() + "'" + "]";

			} else {

				nodename = node.getNodeName();
			}



			relativePath = "/" + nodename + relativePath;

			node = node.getParentNode();
		}


		return relativePath.toLowerCase();

	}

	/**
	 * Returns the same path as rXpath and also prints each step to standard output.
	 */
	public static String idpath(nsIDOMNode node)
	{
		String relativePath = "";

		while (!node.getNodeName().equals("#document"))  
		{
			System.out.print("/nStampo getNodeName: ");
			String nodename=node.getNodeName();
			System.out.print(nodename);
			relativePath = "/" + nodename + relativePath;
			System.out.print("/nStampo il relativePath: ");
			node = node.getParentNode();
			System.out.print(node);
		}


		return relativePath.toLowerCase();
		
	}


	/**
	 * Uses a connection of its own, which replaces the static one and is closed at the end.
	 */
	public static void addTraces(String url) throws SQLException
	{

		/* Retrieve the traces from DB given the url
		 * And insert them in the main window
		 */

		connection=dbmanagment.db_connection();

		// The result is cast to the driver's own ResultSet class, so the returned set must be of
		// that type.
		ResultSet traces = dbmanagment.selTraceToCluster(connection,url);


		/* Add  elements in the table in the gui */
		/* Set the date and time format to dd/MM/yyyy and HH:mm:ss */

		SimpleDateFormat dformatter = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat tformatter = new SimpleDateFormat("HH:mm:ss");


		// Rows are appended to gui.t; existing rows are not cleared here.
		while (traces.next())
		{

			TableItem item = new TableItem(gui.t,SWT.NONE );

			String sidTrace= String.valueOf(traces.getInt(1));
			String dateTrace = dformatter.format(traces.getDate(3));
			String timeTrace = tformatter.format(traces.getTime(4));

			// Columns hold the id, the second column's text, the date, the time and the fifth
			// column's text, in that order.
			item.setText(new String[] {sidTrace, traces.getString(2), dateTrace , timeTrace, traces.getString(5)});

		}

		dbmanagment.close_db_connection(connection);

	}
	/**
	 * Counts the checked rows; clustering runs and the result buttons are enabled only when
	 * exactly one row is checked.
	 */
	public static void cluSingle()
	{
		int length = 0;
		
		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) {
				length= length+1;
				// selectedTrace ends as the id of the last checked row, even when more than one is
				// checked; column 0 must parse as an int or the parse throws.
				selectedTrace = Integer.parseInt(gui.t.getItem(j).getText(0));
			}
		}
		
		if (length == 1) {
			try {

				equivalence.clusterSelection(selectedTrace);

				gui.dotsingle.setEnabled(true);
				gui.reportsingle.setEnabled(true);
				gui.validate.setEnabled(true);
				gui.tbutton.setEnabled(true);



			} catch (SQLException e) {

				e.printStackTrace();
				gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			}
		}
		else
		{
			gui.update_tmonitor("Warning Select A Single Trace"+"\n");
		}
		
	}

	
	/**
	 * Same selection rule as cluSingle, but it runs transition clustering and enables no buttons.
	 */
	public static void trsingle()
	{
		int length = 0;
		
		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) {
				length= length+1;
				selectedTrace = Integer.parseInt(gui.t.getItem(j).getText(0));
			}
		}
	
		if (length == 1) {
			try {

				equivalence.transitionSelection(selectedTrace);


			} catch (SQLException e) {

				e.printStackTrace();
				gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			}
		}
		else
		{
			gui.update_tmonitor("Warning Select A Single Trace"+"\n");
		}
	
	}
	
	/**
	 * Writes three reports for the single checked trace into dir, in order; an SQLException in one
	 * skips the rest.
	 */
	public static void expectedSingle(String dir)
	{
		int length = 0;
		
		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) {
				length= length+1;
				selectedTrace = Integer.parseInt(gui.t.getItem(j).getText(0));
			}
		}

		
		
		if (length == 1) {
			try {
				
			
				
				equivalence.expectedReport(dir,selectedTrace);
				equivalence.reportExpected(dir,selectedTrace);
				distance.reportDistance(dir,selectedTrace);


			} catch (SQLException e) {

				e.printStackTrace();
				gui.update_tmonitor("Warning -- DB Error Validation Stopped "+e+" -\n");
			}
		}
		else
		{
			gui.update_tmonitor("Warning Select A Single Trace"+"\n");
		}
		
	}

	/**
	 * Collects the checked ids in two passes, one to size the array and one to fill it, then
	 * updates every trace except the first and clusters each unordered pair under four criteria.
	 * With three traces the pairs are (0,1), (0,2) and (1,2), giving twelve calls; with zero or
	 * one checked trace there are no pairs.
	 */
	public static void  cluRia() throws SQLException {

		int i=0;
		int length = 0;

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) length= length+1;
		}

		traces = new int [length];

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) {
				traces[i]= Integer.parseInt(gui.t.getItem(j).getText(0));
				i++;
			}
		}

		connection=dbmanagment.db_connection();

		// The index starts at 1, so the first checked trace is not updated.
		for (int n = 1; n < traces.length; n++) {

			dbmanagment.updateDeltaPreClusterAll(connection,traces[n]);

		}

		dbmanagment.close_db_connection(connection);


		for (int m = 0; m < traces.length -1; m++) {
			for (int n = m+1; n < traces.length; n++) {
				equivalence.clusterTraceRiaC1(traces[m], traces[n]);

				equivalence.clusterTraceRiaC2(traces[m], traces[n]);

				equivalence.clusterTraceRiaC3(traces[m], traces[n]);

				equivalence.clusterTraceRiaC4(traces[m], traces[n]);
			}

		}

	}
	
	
	/**
	 * Same selection and update as cluRia, but each pair runs one criterion.
	 */
	public static void  trcluRia() throws SQLException {

		int i=0;
		int length = 0;

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) length= length+1;
		}

		traces = new int [length];

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) {
				traces[i]= Integer.parseInt(gui.t.getItem(j).getText(0));
				i++;
			}
		}

		connection=dbmanagment.db_connection();

		for (int n = 1; n < traces.length; n++) {

			dbmanagment.updateDeltaPreClusterAll(connection,traces[n]);

		}

		dbmanagment.close_db_connection(connection);


		for (int m = 0; m < traces.length -1; m++) {
			for (int n = m+1; n < traces.length; n++) {
				equivalence.clusterTransitionRiaT1_C1(traces[m], traces[n]);

				
			}

		}

	}
	
	

	/**
	 * Fills traces with the ids of the checked rows of the trace table, in table order.
	 */
	private static void checkedTraces() {

		// The two passes over the table make the array exactly as long as the number of checked
		// rows.
		int i=0;
		int length = 0;

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) length= length+1;
		}

		traces = new int [length];

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) {
				traces[i]= Integer.parseInt(gui.t.getItem(j).getText(0));
				i++;
			}
		}

	}

	public static void reportAll(String selected) throws SQLException {

		checkedTraces();
		// The current traces array is passed, so the report covers exactly the rows checked at
		// call time.
		equivalence.reportAll(selected,traces);

	}

	public static void dotAll(String selected) throws SQLException {

		checkedTraces();
		equivalence.dotAll(selected,traces);

	}

	/**
	 * Sets selectedTrace to the last checked id and only warns when the count is not one; with no
	 * rows checked it leaves the previous value.
	 */
	public static void selectedSingleTrace() {
		

		int length = 0;

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true){
				length= length+1;  
				selectedTrace = Integer.parseInt(gui.t.getItem(j).getText(0));}
		}

		if (length != 1)
			{gui.update_tmonitor("Warning Select A Single Trace"+"\n");

			
		}
		
		
		
		

	}


	/**
	 * Persists the current content document as an HTML file plus a folder of its resources, using
	 * the interface number before domdescription runs.
	 */
	public static void savePage()
	{
		// A null saveDirectory makes every path start with "null/".
		String dir = controller.saveDirectory;


		nsIWebBrowser webBrowser = (nsIWebBrowser) gui.browser.getWebBrowser();
		nsIDOMWindow window = webBrowser.getContentDOMWindow();

		nsIDOMDocument document = window.getDocument();

		Mozilla mozilla = Mozilla.getInstance();
		nsIComponentManager cm = mozilla.getComponentManager();

		nsIWebBrowserPersist wbp = (nsIWebBrowserPersist) cm.createInstanceByContractID(
				"@mozilla.org/embedding/browser/nsWebBrowserPersist;1",
				null,
				"{dd4e0a6a-210f-419a-ad85-40e8543b9465}" );

		// encoding flags for the saved document
		long encodingFlags = 0x8000L |

				4L |

				0x2000L |

				0x4000L |

				0x100L |

				0x200L |

				0x400L;



		wbp.setPersistFlags(
				0x2000L |
				0x40L);

		nsILocalFile fileHtml = (nsILocalFile) cm.createInstanceByContractID(
				"@mozilla.org/file/local;1",
				null,
				"{aa610f20-a889-11d3-8c81-000064657374}" );

		// Files are named <state>_<ninterface>.html with a sibling <state>_<ninterface>_files
		// folder, both in saveDirectory. The same state and interface
		// number overwrite an earlier save.
		fileHtml.initWithPath(dir + "/" + gui.courrentState.getText() +"_"+ controller.ninterface +".html");


		nsILocalFile contenutoHtml = (nsILocalFile) cm.createInstanceByContractID(
				"@mozilla.org/file/local;1",
				null,
				"{aa610f20-a889-11d3-8c81-000064657374}" );
		contenutoHtml.initWithPath(dir + "/" + gui.courrentState.getText() +"_"+ controller.ninterface +"_files");

		wbp.saveDocument(document, fileHtml, contenutoHtml, "text/html,charset=UTF-8", encodingFlags, 0);



		// The message appears only when the persist object's state differs from 2 and its result
		// is 0; otherwise nothing is reported.
		if (wbp.getCurrentState() != 2L && wbp.getResult() == 0L) {

			gui.update_tmonitor("Interface Saved in HTML!" + "\n");
		}

	} 

	/**
	 * Fills Vtraces, not traces, with the checked ids; the ids are not passed to the report call
	 * and are left in the public field.
	 */
	public static void fvalidateall(String dir) throws SQLException, IOException {


		int i=0;
		int length = 0;

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) length= length+1;
		}

		Vtraces = new int [length];

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) {
				Vtraces[i]= Integer.parseInt(gui.t.getItem(j).getText(0));
				i++;
			}
		}
		
		distance.reportAggregateDistance(dir);

	}


	/**
	 * Restores each checked trace over one connection that is closed directly; an SQLException
	 * from restore propagates before the close call.
	 */
	public static void restoreTraces() throws SQLException
	{

		/* Restore the selected traces */

		int i=0;
		int length = 0;

		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) length= length+1;
		}

		traces = new int[length];
		for (int j=0; j<gui.t.getItemCount();j++)
		{
			if (gui.t.getItem(j).getChecked() == true) {
				traces[i]= Integer.parseInt(gui.t.getItem(j).getText(0));
				i++;
			}
		}

		connection=dbmanagment.db_connection();

		for (int k = 0; k < traces.length; k++) {

			dbmanagment.restore(connection,traces[k]);

		}

		connection.close();
		gui.update_tmonitor("Traces Restored");

	}

	
	
	public static void ins_input (nsIDOMNode node){
	
		nsIDOMElement element = (nsIDOMElement) node.queryInterface("{a6cf9078-15b3-11d2-932e-00805f8add32}");
		
		// Text-like inputs store their current value. Radio buttons and checkboxes store "true" or
		// "false" from their checked state. Any other type stores nothing. An input with no type
		// attribute is a text box.
		String inputType = element.getAttribute("type") == null ? "text" : element.getAttribute("type");
		// The type comparisons are case-sensitive; a type of Radio, for example, stores nothing.
		if (inputType.equals("text") || 
				inputType.contentEquals("password") ||
				inputType.contentEquals("file")  ||
				inputType.contentEquals("hidden")) {
			
			nsIDOMHTMLInputElement einput = (nsIDOMHTMLInputElement) element.queryInterface("{a6cf9093-15b3-11d2-932e-00805f8add32}");

			String value = einput.getValue();

			String type = inputType;

			// The value is stored under the input's absolute xpath.
			dbmanagment.insert_input(connection, xpath(node), value, type);

		}
		
		if (inputType.contentEquals("radio") || 
				inputType.contentEquals("checkbox")){
			
			nsIDOMNamedNodeMap attributes = node.getAttributes();
			
			nsIDOMHTMLInputElement einput = (nsIDOMHTMLInputElement) element.queryInterface("{a6cf9093-15b3-11d2-932e-00805f8add32}");
			
			boolean bvalore = einput.getChecked();
			
			String value = String.valueOf(bvalore);
			
			// The type is read from the attribute node and matches inputType, since both come from
			// the same type attribute.
			String type = attributes.getNamedItem("type").getNodeValue();
			
			dbmanagment.insert_input(connection, xpath(node), value, type);
			
		}
		
	}
	
	
	
	/**
	 * Stores the select element's current value, with the node name, such as SELECT for an HTML
	 * select, as the stored type.
	 */
	public static void ins_select (nsIDOMNode node){
		
		nsIDOMElement element = (nsIDOMElement) node.queryInterface("{a6cf9078-15b3-11d2-932e-00805f8add32}");
		
		nsIDOMHTMLSelectElement einput = (nsIDOMHTMLSelectElement) element.queryInterface("{a6cf9090-15b3-11d2-932e-00805f8add32}");
		
		String value = einput.getValue();
		
		String type = node.getNodeName();
		
		dbmanagment.insert_input(connection, xpath(node), value, type);
		
	}
	
}
