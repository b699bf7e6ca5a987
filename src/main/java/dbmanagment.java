import com.mysql.jdbc.ResultSet;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The dbmanagment class provide the methods that manage
 * all the operation on the database, the capture
 * and the clustering.
 */
public class dbmanagment {
	
	/**
	 * This method perform a connection to the mysql database
	 * @return: return a ready connection, null if the connection failed
	 */
	public static Connection db_connection(){
		// This stays null unless both steps below succeed. A null return is the only failure
		// signal the caller gets; the cause appears only in the monitor text.
		com.mysql.jdbc.Connection con=null;
		String url="jdbc:mysql://"+controller.host+":"+controller.port+"/"+controller.database;
		
		try{
			// Loading the driver class registers it with DriverManager, and getConnection below
			// needs that registration to resolve a jdbc:mysql URL.
			Class.forName("com.mysql.jdbc.Driver").newInstance();
		}catch(Exception e){
			// Both failures log the same prefix, so only the exception text tells a missing driver
			// from a refused connection.
			gui.update_tmonitor("ERROR opening DB connection "+e+"\n");
			// con is still null here.
			return con;
		}
		try{
			// The cast to the driver's own connection class is inside this try. A connection of
			// any other class throws ClassCastException, which this catch handles, so the method
			// returns null instead of failing.
			con=(com.mysql.jdbc.Connection) DriverManager.getConnection(url,controller.user,controller.password);
		}catch(Exception e){
			gui.update_tmonitor("ERROR opening DB connection "+e+"\n");
			// The assignment never completed, so null is returned.
			return con;
		}	
		// This is logged only after a connection object was actually obtained.
		gui.update_tmonitor("- DB connection open -\n");
		return con;
	}
	
	
	/**
	 * This method close the connection to the mysql database
	 * @param con: con is a reference to the open connection
	 */
	public static void close_db_connection(Connection con){
		// con must not be null. A null reference throws NullPointerException, and this catch
		// handles only SQLException.
		try{
			con.close();
			// The "closed" message is logged only if close() returned without an exception.
			gui.update_tmonitor("- DB connection closed -\n" );
		}catch(SQLException e){
			// The failure is reported but not rethrown, so the caller cannot tell whether the
			// connection closed.
			gui.update_tmonitor("- ERROR closing DB connection "+e+" -\n");
		}
	}
	
	
	/**
	 * This method Init the Trace database inserting some parameter sush as URL and user name
	 * @param con: a reference to a open connection
	 * @param user: the user name to be inserted in the database
	 * @param trace: the trace name to be inserted in the database
	 * @param url: the url name to be inserted in the database
	 */
	public static void init_trace(Connection con, String user, String trace, String url){

		// This is declared outside the try so that the whole call sequence shares one handler.
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		try{
			// The schema name is joined into the call text because JDBC placeholders bind values
			// only, not identifiers. controller.database must be set before any method here runs.
			// con must be a non-null open connection: db_connection returns null on failure, and
			// prepareCall on null throws NullPointerException, which the SQLException handler does
			// not catch.
			storedProcedure = con.prepareCall("{ call "+dbase+".init_trace(?,?,?,?) }");
			// The three string inputs are bound as values, so quotes or other special characters
			// in user, trace or URL cannot change the call text.
			storedProcedure.setString(1,user );
			storedProcedure.setString(2,trace );
			storedProcedure.setString(3,url );
			// The OUT parameter must be registered before execute(), or getInt(4) cannot read it.
			storedProcedure.registerOutParameter(4, java.sql.Types.INTEGER);
			storedProcedure.execute();
			// The trace id is kept in controller.ntrace, and insert_interface reads it from there.
			// So this call must succeed before any interface of the trace is stored. On
			// SQLException ntrace is set to 0, which no trace has.
			controller.ntrace = storedProcedure.getInt(4);
			// The new trace id is echoed to standard output only, not to the monitor.
			System.out.println(controller.ntrace);
			storedProcedure.close();
			// This is shown only when the whole sequence, including reading the id, succeeded.
			gui.update_tmonitor("- Trace Capture Starded -\n");
		}catch(SQLException e){
			// The error is reported but not rethrown, so the caller carries on with ntrace 0: the
			// interfaces of this capture are refused instead of joining a previous trace.
			controller.ntrace = 0;
			gui.update_tmonitor("Warning -- DB Error Trace Capture Not Started "+e+" -\n");
			System.out.println(e);
		}
		
	}
	
	
	/**
	 * This method insert an interface in the database.
	 * The id returned by the database is stored in the global interface
	 * variable, used as indicator for the information stored afterwards.
	 * @param con: a reference to a open connection
	 * @param url: the interface url associated with the current interface
	 */
	public static void insert_interface(Connection con, String url){

		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		try{
			// The fourth placeholder is an OUT parameter carrying the new interface id.
			storedProcedure = con.prepareCall("{ call "+dbase+".insinterface(?,?,?,?) }");
			// This links the interface to the trace id set by init_trace, so init_trace must run
			// first in a capture.
			storedProcedure.setInt(1,controller.ntrace);
			storedProcedure.setString(2,url);
			// The state label is read from the GUI field when this runs, so the stored text is
			// whatever that field shows at that moment.
			storedProcedure.setString(3,gui.courrentState.getText());
			storedProcedure.registerOutParameter(4, java.sql.Types.INTEGER);
			storedProcedure.execute();
			// This id becomes the parent of every insert_object and insert_input call until the
			// next insert_interface. If the call fails, ninterface is set to 0, which no interface
			// has.
			controller.ninterface = storedProcedure.getInt(4);
			storedProcedure.close();
		}catch(SQLException e){
			// Reported only; controller.ninterface is set to 0, so later objects are refused and
			// inputs are stored under interface 0, not under the previous interface.
			controller.ninterface = 0;
			gui.update_tmonitor("Warning -- DB Error Trace Capture Stopped "+e+" -\n");
			System.out.println(e);
		}
		
	}
	
	
	/**
	 * This method insert a DOM object of the current interface.
	 * The id returned by the database is stored in the global object variable,
	 * used as indexing value for the attributes.
	 * @param con: a reference to a open connection
	 * @param xpath: the XPath to be inserted in the database
	 * @param tag: the DOM tag name to be inserted in the database
	 * @param rxpath: the rxpath to be inserted in the database
	 * @param rxpathid: the rxpath id to be inserted in the database
	 * @param active: the active flag of the node
	 */
	public static void insert_object(Connection con, String xpath, String tag, 
										String rxpath, String rxpathid, int active){

		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		try{
			// Seven placeholders: six inputs and the new object id as OUT parameter 7.
			storedProcedure = con.prepareCall("{ call "+dbase+".insdomobject(?,?,?,?,?,?,?) }");
			storedProcedure.setString(1,xpath);
			storedProcedure.setString(2,tag);
			// The parent interface is taken from the global, not from an argument. It is the
			// interface stored by the last insert_interface, or 0 if that one failed.
			storedProcedure.setInt(3,controller.ninterface);
			storedProcedure.setString(4,rxpath);
			storedProcedure.setString(5,rxpathid);
			// The active flag is bound as a plain int, so any value the caller passes is sent as
			// is.
			storedProcedure.setInt(6,active);
			storedProcedure.registerOutParameter(7, java.sql.Types.INTEGER);
			storedProcedure.execute();
			// insert_attribute reads this id instead of taking an object parameter. An object's
			// attributes must therefore be inserted after the object and before the next
			// insert_object call.
			controller.ndomobject = storedProcedure.getInt(7);
			storedProcedure.close();
		}catch(SQLException e){
			// On failure ndomobject is set to 0, so the object's attributes are refused.
			controller.ndomobject = 0;
			gui.update_tmonitor("Warning -- DB Error Trace Capture Stopped "+e+" -\n");
			System.out.println(e);
		}
		
	}
	
	
	/**
	 * This method join every attribute with the object Id associated to it.
	 * @param con: a reference to a open connection
	 * @param name: the attribute name to be inserted in the database
	 * @param value: the attribute value to be inserted in the database
	 */
	public static void insert_attribute(Connection con, String name, String value){

		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".insattribute(?,?,?) }");
			storedProcedure.setString(1,name);
			storedProcedure.setString(2,value);
			// The owner is always the last object stored by insert_object. A failed insert_object
			// sets ndomobject to 0, so the attribute is refused.
			storedProcedure.setInt(3, controller.ndomobject);
			// There is no OUT parameter, so nothing is read back after execute().
			storedProcedure.execute();
			storedProcedure.close();
		}catch(SQLException e){
			// This uses the same warning text as insert_object, so the message alone does not say
			// which insert failed.
			gui.update_tmonitor("Warning -- DB Error Trace Capture Stopped "+e+" -\n");
			System.out.println(e);
		}
		
	}
	
	
	/**
	 * This method perform an insertion in the database of the transition arrival time stamp.
	 * @param con: a reference to a open connection
	 * @param tstamp: the time stamp of the transition
	 */
	public static void insert_transition(Connection con, double tstamp){

		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		try{
			// The fourth placeholder returns the new transition id.
			storedProcedure = con.prepareCall("{ call "+dbase+".instransition(?,?,?,?) }");
			// The transition is tied to controller.ointerface, not to ninterface, which
			// insert_interface sets. The caller must set ointerface before this call.
			storedProcedure.setInt(1,controller.ointerface);
			// The timestamp is bound as a double, so fractional parts reach the procedure
			// unchanged in value.
			storedProcedure.setDouble(2,tstamp);
			// The transition label is read from the GUI field at call time.
			storedProcedure.setString(3,gui.courrentTransition.getText());
			storedProcedure.registerOutParameter(4, java.sql.Types.INTEGER);
			storedProcedure.execute();
			// The transition id is kept in controller.transition. insert_event takes its
			// transition id as an argument, so the caller passes it on from there.
			controller.transition = storedProcedure.getInt(4);
			// This is logged only when the id was read back without error.
			gui.update_tmonitor("Transition registered"+"\n");
			storedProcedure.close();
		}catch(SQLException e){
			// On failure transition is set to 0, so the step's event is not stored under the step
			// before.
			controller.transition = 0;
			gui.update_tmonitor("Warning -- DB Error Trace Capture Stopped "+e+" -\n");
			System.out.println(e);
		}
		
	}

	
	/**
	 * This method perform an insertion in the database of an event.
	 * @param con: a reference to a open connection
	 * @param xpath: the XPath element on which the event have been executed
	 * @param event: the domain event that have been executed on the element
	 * @param ninterface: the interface related to the element over which we have 
	 * 					  performed the insertion.
	 * @param ntransition: the transition ID related to the transition during which
	 * 					   the event occurs.
	 */
	public static void insert_event(Connection con, String xpath, String event, int ninterface, int ntransition){

		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		try{
			// The procedure takes the event before the XPath, the reverse of this method's
			// parameter order (xpath, event). Keep the indices as they are when editing either
			// side.
			storedProcedure = con.prepareCall("{ call "+dbase+".insevent(?,?,?,?) }");
			storedProcedure.setString(1,event);
			storedProcedure.setString(2,xpath);
			// The interface and transition ids come from the arguments, not from the globals, so
			// the caller picks which interface and transition the event belongs to.
			storedProcedure.setInt(3,ninterface);
			storedProcedure.setInt(4,ntransition);
			// There is no OUT parameter; the event row's id is not returned.
			storedProcedure.execute();
			gui.update_tmonitor("Event registered"+"\n");
			storedProcedure.close();
		}catch(SQLException e){
			// The "event" in the text tells this failure apart from the other insert warnings.
			gui.update_tmonitor("Warning -- event DB Error Trace Capture Stopped "+e+" -\n");
			System.out.println(e);
		}
		
	}

	
	/**
	 * This method insert an input joined with the current interface.
	 * @param con: a reference to a open connection
	 * @param value: the value related to the current input
	 * @param path: the XPath of the input element
	 * @param type: the type related to the current associated input
	 */
	public static void insert_input(Connection con,String path, String value, String type){

		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		try{
			// The procedure's order is value, interface id, type, path. This differs from the
			// method's parameter order (path, value, type), so map by name, not by position.
			storedProcedure = con.prepareCall("{ call "+dbase+".insinput(?,?,?,?) }");
			storedProcedure.setString(1,value);
			// The interface id comes from the global set by insert_interface, not from an
			// argument.
			storedProcedure.setInt(2,controller.ninterface);
			storedProcedure.setString(3,type);
			storedProcedure.setString(4,path);
			storedProcedure.execute();
			storedProcedure.close();
		}catch(SQLException e){
			// The "input" in the text tells this failure apart from the other insert warnings.
			gui.update_tmonitor("Warning -- input DB Error Trace Capture Stopped "+e+" -\n");
			System.out.println(e);
		}
		
	}
	
	/**
	 * Clustering method
	 * This function select all the interfaces related to a  trace
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet selectInterface(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		// This is the driver's ResultSet class, because the return type imported at the top is
		// com.mysql.jdbc.ResultSet, not java.sql.ResultSet.
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluSelInterfaces(?) }");
			// The only input is the trace id; the procedure selects by it.
			storedProcedure.setInt(1,trace);
			storedProcedure.execute();
			// The statement is not closed before returning, because closing a JDBC statement also
			// closes the result set it produced. The caller reads rows while the statement is
			// still open. getResultSet gives null when the procedure's first result is not a row
			// set, so a null return does not always mean an SQL error. Only SQLException is
			// caught, so a ClassCastException from this cast would reach the caller.
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			// null signals the SQL error to the caller, who must test for it before reading rows.
			return null;
		}
		return resp;
	}
	
	
	/**
	 * Clustering method
	 * This function select all the Transitions related to a  trace
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet selectTransition(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// Same pattern as selectInterface. The statement stays open with the returned rows,
			// and the result is null on SQL error or when no row set comes back.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluSelTransitions(?) }");
			storedProcedure.setInt(1,trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Clustering method
	 * This function select the min id interface presnt in the clustering C1
	 * @param con: a reference to a open connection
	 * @param trace: the id of the trace to cluster
	 * @param interf: the minum interface id
	 */
	public static ResultSet selectMinInterfaceC1(Connection con, int trace, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// The trace id goes first and the interface id second.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluSelC1Group(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, interf);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Clustering method
	 * This function select the min id interface presnt in the clustering C2
	 * @param con: a reference to a open connection
	 * @param trace: the id of the trace to cluster
	 * @param interf: the minum interface id
	 */
	public static ResultSet selectMinInterfaceC2(Connection con, int trace, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// The same two inputs as the C1 variant, in the same order, against cluSelC2Group.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluSelC2Group(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, interf);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	/**
	 * Group C3 counterpart of selectMinInterfaceC2. It calls cluSelC3Group with the trace id and
	 * an interface id. It returns the rows, or null on SQL error or when the procedure yields no
	 * row set.
	 */
	public static ResultSet selectMinInterfaceC3(Connection con, int trace, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// The trace id goes first and the interface id second, as in the C1 and C2 variants.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluSelC3Group(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, interf);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Group C4 counterpart of selectMinInterfaceC3. It calls cluSelC4Group with the trace id and
	 * an interface id. It returns the rows, or null on SQL error or when no row set comes back.
	 */
	public static ResultSet selectMinInterfaceC4(Connection con, int trace, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluSelC4Group(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, interf);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * Clustering method
	 * This function select the min id transition presnt in the clustering T0
	 * @param con: a reference to a open connection
	 * @param trace: the id of the trace to cluster
	 * @param trans: the minum transition id
	 */
	public static ResultSet selectMinTransitionT0(Connection con, int trace, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// The second input is a transition id here, not an interface id.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluSelT0Group(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Clustering method
	 * This function select the min id transition presnt in the clustering criterion
	 * @param con: a reference to a open connection
	 * @param trace: the id of the trace to cluster
	 * @param trans: the minum transition id
	 * @param criterion: the group column, T1_C1 to T2_C4
	 */
	public static ResultSet selectMinTransition(Connection con, int trace, int trans, String criterion){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluSel"+criterion+"Group(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function return the number of object in an interface
	 * @param con: a reference to a open connection
	 * @param interf: the interface id
	 */
	public static int numobject(Connection con, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		// resp stays 0 unless getInt runs; the error path returns -1 instead.
		int resp=0;
		try{
			// The count comes back through OUT parameter 2, not as a result set, so there is
			// nothing for the caller to close.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluCountObjects(?,?) }");
			storedProcedure.setInt(1, interf);
			storedProcedure.registerOutParameter(2, java.sql.Types.INTEGER);
			storedProcedure.execute(); 
			// getInt returns 0 when the OUT value is SQL NULL, so a NULL count reads the same as
			// an empty interface.
			resp= storedProcedure.getInt(2);
			storedProcedure.close();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			// -1 marks an SQL error and is distinct from a real count of 0, so callers must test
			// for it before using the value as a count.
			return -1;
		}
		return resp;
	}
	
	/**
	 * Like numobject, but it calls cluCountActiveObjects. It returns the count through OUT
	 * parameter 2, and -1 on SQL error so that a failure is not mistaken for zero active objects.
	 */
	public static int numActiveobject(Connection con, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		int resp=0;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluCountActiveObjects(?,?) }");
			storedProcedure.setInt(1, interf);
			storedProcedure.registerOutParameter(2, java.sql.Types.INTEGER);
			storedProcedure.execute(); 
			// An SQL NULL count reads as 0 here, as in numobject.
			resp= storedProcedure.getInt(2);
			storedProcedure.close();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return -1;
		}
		return resp;
	}
	/**
	 * This function select the Object with all the Attribute releated
	 * Group C1
	 * @param con: a reference to a open connection
	 * @param interf: the interface id
	 */
	public static ResultSet selectObjectAndAttributesC1(Connection con, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// The only input is an interface id; the group is fixed by the procedure name.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrInterfaceC1(?) }");
			storedProcedure.setInt(1, interf);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * Group C2
	 * @param con: a reference to a open connection
	 * @param interf: the interface id
	 */
	public static ResultSet selectObjectAndAttributesC2(Connection con, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// Same shape as the C1 variant; only the procedure differs.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrInterfaceC2(?) }");
			storedProcedure.setInt(1, interf);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * Group C3
	 * @param con: a reference to a open connection
	 * @param interf: the interface id
	 */
	public static ResultSet selectObjectAndAttributesC3(Connection con, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrInterfaceC3(?) }");
			storedProcedure.setInt(1, interf);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * Group C4
	 * @param con: a reference to a open connection
	 * @param interf: the interface id
	 */
	public static ResultSet selectObjectAndAttributesC4(Connection con, int interf){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrInterfaceC4(?) }");
			storedProcedure.setInt(1, interf);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}

	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T0
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition
	 */
	public static ResultSet selectObjectAndAttributesT0(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// Unlike the C1..C4 variants, this takes a transition id rather than an interface id.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT0(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T1 and group C1
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition
	 */
	public static ResultSet selectObjectAndAttributesT1_C1(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// The input is a transition id. T1_C1 runs a different procedure from T0 but binds the
			// same single value.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT1_C1(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T1 and group C2
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition
	 */
	public static ResultSet selectObjectAndAttributesT1_C2(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT1_C2(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T1 and group C3
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition
	 */
	public static ResultSet selectObjectAndAttributesT1_C3(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT1_C3(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T1 and group C4
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition
	 */
	public static ResultSet selectObjectAndAttributesT1_C4(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT1_C4(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T2 and group C1
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition
	 */
	public static ResultSet selectObjectAndAttributesT2_C1(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// The T2 variants take the same single transition id as the T1 ones.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT2_C1(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T2 and group C2
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition
	 */
	public static ResultSet selectObjectAndAttributesT2_C2(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT2_C2(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T2 and group C3
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition
	 */
	public static ResultSet selectObjectAndAttributesT2_C3(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT2_C3(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the Object with all the Attribute releated
	 * on the transition T2 and group C4
	 * @param con: a reference to a open connection
	 * @param trans: the id of the transition 
	 */
	public static ResultSet selectObjectAndAttributesT2_C4(Connection con, int trans){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluObjAttrT2_C4(?) }");
			storedProcedure.setInt(1, trans);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function find all information on an object and his attributes
	 * Group C1
	 * @param con: a reference to a open connection
	 * @param interf: the id of the interface to search the Object in
	 * @param tag: the tag of the object searched
	 * @param xpath: the XPath of the object searched
	 * @param name: the name of the attribute searched
	 * @param avalue: the value of the attribute searched
	 */
	public static ResultSet findObjectAndAttributesC1(Connection con, int interf, String tag, String xpath, String name, String avalue){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// Five inputs, interface id first, then tag, XPath, attribute name and attribute
			// value.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluC1findObjects(?,?,?,?,?) }");
			storedProcedure.setInt(1, interf);
			storedProcedure.setString(2, tag);
			storedProcedure.setString(3, xpath);
			storedProcedure.setString(4, name);
			// The attribute value is bound as a string, whatever its type in the document.
			storedProcedure.setString(5, avalue);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function find all information on an object and his attributes
	 * GroupC2
	 * @param con: a reference to a open connection
	 * @param interf: the id of the interface to search the Object in
	 * @param tag: the tag of the object searched
	 * @param xpath: the XPath of the object searched
	 * @param name: the name of the attribute searched
	 * @param avalue: the value of the attribute searched
	 */
	public static ResultSet findObjectAndAttributesC2(Connection con, int interf, String tag, String xpath, String name, String avalue){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluC2findObjects(?,?,?,?,?) }");
			storedProcedure.setInt(1, interf);
			storedProcedure.setString(2, tag);
			storedProcedure.setString(3, xpath);
			storedProcedure.setString(4, name);
			storedProcedure.setString(5, avalue);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function find all information on an object and his attributes
	 * Group C3
	 * @param con: a reference to a open connection
	 * @param interf: the id of the interface to search the Object in
	 * @param tag: the tag of the object searched
	 * @param uxpath: the XPath of the object searched
	 */
	public static ResultSet findObjectAndAttributesC3(Connection con, int interf, String tag, String uxpath){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluC3findObjects(?,?,?) }");
			// Index 2 is set before index 1 on purpose. cluC3findObjects takes the tag first and
			// the interface id second, unlike cluC1findObjects and cluC2findObjects, which take
			// the interface id first. The index decides the binding, not the line order.
			storedProcedure.setInt(2, interf);
			storedProcedure.setString(1, tag);
			storedProcedure.setString(3, uxpath);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function find all information on an object and his attributes
	 * Group C4
	 * @param con: a reference to a open connection
	 * @param interf: the id of the interface to search the Object in
	 * @param tag: the tag of the object searched
	 * @param rxpathid: the rxpath id of the object searched
	 */
	public static ResultSet findObjectAndAttributesC4(Connection con, int interf, String tag, String rxpathid){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluC4findObjects(?,?,?) }");
			storedProcedure.setInt(2, interf);
			// As in findObjectAndAttributesC3, cluC4findObjects takes the tag at index 1 and the
			// interface id at index 2. The third value is the rxpath id, not an XPath.
			storedProcedure.setString(1, tag);
			storedProcedure.setString(3, rxpathid);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T0
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 */
	public static ResultSet findObjectAndAttributesT0(Connection con, int trans2, String  event_type, String rxpathid){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		try{
			// Three inputs in order: transition id, event type, rxpath id.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT0findObjects(?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}

	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T1 C1
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 * @param c1_start: the C1 group of the start interface
	 * @param c1_arrival: the C1 group of the arrival interface
	 */
	public static ResultSet findObjectAndAttributesT1_C1(Connection con, int trans2, String  event_type, String rxpathid, int c1_start, int c1_arrival){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// Five inputs. The last two are the start group and then the arrival group; the
			// procedure sees them in that order.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT1_C1findObjects(?,?,?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			// The start group is at index 4 and the arrival group at index 5, matching the other
			// T1 variants.
			storedProcedure.setInt(4, c1_start);
			storedProcedure.setInt(5, c1_arrival);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T1 C2
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 * @param c2_start: the C2 group of the start interface
	 * @param c2_arrival: the C2 group of the arrival interface
	 */
	public static ResultSet findObjectAndAttributesT1_C2(Connection con, int trans2, String  event_type, String rxpathid,int  c2_start,int  c2_arrival){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT1_C2findObjects(?,?,?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			storedProcedure.setInt(4,c2_start);
			storedProcedure.setInt(5, c2_arrival);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T1 C3
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 * @param c3_start: the C3 group of the start interface
	 * @param c3_arrival: the C3 group of the arrival interface
	 */
	public static ResultSet findObjectAndAttributesT1_C3(Connection con, int trans2, String  event_type, String rxpathid, int  c3_start, int  c3_arrival){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT1_C3findObjects(?,?,?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			storedProcedure.setInt(4, c3_start);
			storedProcedure.setInt(5,  c3_arrival);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T1 C4
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 * @param c4_start: the C4 group of the start interface
	 * @param c4_arrival: the C4 group of the arrival interface
	 */
	public static ResultSet findObjectAndAttributesT1_C4(Connection con, int trans2, String  event_type, String rxpathid, int  c4_start, int  c4_arrival) {
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT1_C4findObjects(?,?,?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			storedProcedure.setInt(4, c4_start);
			storedProcedure.setInt(5, c4_arrival);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T2 C1
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 * @param c1_arrival: the C1 group of the arrival interface
	 */
	public static ResultSet findObjectAndAttributesT2_C1(Connection con, int trans2, String  event_type, String rxpathid, int c1_arrival){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// The T2 variants pass only the arrival group. The T1 variants pass both start and
			// arrival.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT2_C1findObjects(?,?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			// The arrival group is the fourth and last input.
			storedProcedure.setInt(4, c1_arrival);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T2 C2
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 * @param c2_arrival: the C2 group of the arrival interface
	 */
	public static ResultSet findObjectAndAttributesT2_C2(Connection con, int trans2, String  event_type, String rxpathid, int c2_arrival){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT2_C2findObjects(?,?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			storedProcedure.setInt(4, c2_arrival);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T2 C3
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 * @param c3_arrival: the C3 group of the arrival interface
	 */
	public static ResultSet findObjectAndAttributesT2_C3(Connection con, int trans2, String  event_type, String rxpathid, int c3_arrival){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT2_C3findObjects(?,?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			storedProcedure.setInt(4, c3_arrival);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function Retrive the Object related to a transition, an event type
	 * and an rxpath id
	 * Group T2 C4
	 * @param con: a reference to a open connection
	 * @param trans2: the transition id
	 * @param event_type: the event type
	 * @param rxpathid: the rxpath id of the object
	 * @param c4_arrival: the C4 group of the arrival interface
	 */
	public static ResultSet findObjectAndAttributesT2_C4(Connection con, int trans2, String  event_type, String rxpathid, int c4_arrival){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluT2_C4findObjects(?,?,?,?) }");
			storedProcedure.setInt(1, trans2);
			storedProcedure.setString(2, event_type);
			storedProcedure.setString(3, rxpathid);
			storedProcedure.setInt(4, c4_arrival);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Runs reportLengthGraph for one trace id. It returns the rows, or null on SQL error or when
	 * no row set comes back. Errors are reported with the clustering warning text.
	 */
	public static ResultSet SelectReportTrace(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp1=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".reportLengthGraph(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			// The statement stays open here as well, because closing it would close these rows.
			resp1= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp1;

	}
	
	/**
	 * This function select the DOT file data of a trace
	 * GROUP C1
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet dotdataC1(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// The trace id is the only input; the group is fixed by the procedure name.
			storedProcedure = con.prepareCall("{ call "+dbase+".dotTraceC1(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			// DOT-data failures use their own warning text, apart from the clustering one.
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function select the DOT file data of a trace
	 * GROUP C2
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet dotdataC2(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".dotTraceC2(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function select the DOT file data of a trace
	 * GROUP C3
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet dotdataC3(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".dotTraceC3(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function select the DOT file data of a trace
	 * GROUP C4
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet dotdataC4(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".dotTraceC4(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This function select the traces to cluster for the URL selected
	 * @param con: a reference to a open connection
	 * @param url: the trace url
	 */
	public static ResultSet selTraceToCluster(Connection con, String url){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// The URL is bound as a value, not joined into the call text.
			storedProcedure = con.prepareCall("{ call "+dbase+".selectTraceToCluster(?) }");
			storedProcedure.setString(1, url);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This method start the pre cluster process that creates
	 * the Delta report of a trace.
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void updateDeltaPreClusterAll(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			// No result is read back; any rows the procedure returns are ignored.
			storedProcedure = con.prepareCall("{ call "+dbase+".preReportModDelta(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			storedProcedure.close();
		}catch(SQLException e){
			// The method returns normally after an error, so the caller cannot tell whether the
			// delta report was built.
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		
		return;
	}
	
	/**
	 * This method return All Interface to a trace at the C1 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelInterfacesC1(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// The procedure name carries "Ria" where the select methods above do not, so this
			// method and selectInterface call different routines.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSelInterfacesC1(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This method return All Transition of a trace
	 * at the T0 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT0(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// This selects by trace id, not by transition id as selectObjectAndAttributesT0 does.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT0(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	
	/**
	 * This method return All Transition of a trace
	 * at the T1-C1 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT1_C1(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT1_C1(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	
	/**
	 * This method return All Transition of a trace
	 * at the T1-C2 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT1_C2(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT1_C2(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This method return All Transition of a trace
	 * at the T1-C3 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT1_C3(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT1_C3(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	
	/**
	 * This method return All Transition of a trace
	 * at the T1-C4 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT1_C4(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT1_C4(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	
	/**
	 * This method return All Transition of a trace
	 * at the T2-C1 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT2_C1(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT2_C1(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This method return All Transition of a trace
	 * at the T2-C2 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT2_C2(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT2_C2(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	
	/**
	 * This method return All Transition of a trace
	 * at the T2-C3 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT2_C3(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT2_C3(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This method return All Transition of a trace
	 * at the T2-C4 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelTransitionT2_C4(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSeltransitionT2_C4(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	
	/**
	 * This method return All interfaces of a trace
	 * at the C2 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelInterfacesC2(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// This is the C2 counterpart of cluSelInterfacesC1; its definition sits after the
			// transition variants in this file.
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSelInterfacesC2(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	
	/**
	 * This method return All interfaces of a trace
	 * at the C3 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelInterfacesC3(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSelInterfacesC3(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * This method return All interfaces of a trace
	 * at the C4 group level
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet cluSelInterfacesC4(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".cluRiaSelInterfacesC4(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		
		return resp;
	}
	
	/**
	 * Runs dotExpectedFsm for one trace id. It returns the rows, or null on SQL error or when no
	 * row set comes back. Errors are reported with the DOT warning text.
	 */
	public static ResultSet validateTraceDot(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".dotExpectedFsm(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This method return the clustering report of a trace.
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet validateTraceReport(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".reportClustering(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This method return the expected clustering report of a trace.
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static ResultSet validateCsvTraceReport(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// This uses the same single trace id input as validateTraceReport, but a different
			// procedure.
			storedProcedure = con.prepareCall("{ call "+dbase+".reportClusteringExpected(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group C1
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupC1(Connection con, int interfA, int interfB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			// Inputs in order: the first interface id, the second interface id, then the trace id.
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupC1(?,?,?) }");
			storedProcedure.setInt(1, interfA);
			storedProcedure.setInt(2, interfB);
			storedProcedure.setInt(3, trace);
			// This is void: nothing is read back and no result set is returned.
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			// The error is reported but not rethrown, so the caller cannot tell whether the change
			// was applied.
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T0
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT0(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			// Transition ids replace interface ids here; the trace id is still last.
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT0(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T1-C1
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT1_C1(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			// The same three inputs as modRiaGroupT0, against the T1_C1 procedure.
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT1_C1(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T1-C2
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT1_C2(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT1_C2(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T1-C3
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT1_C3(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT1_C3(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T1-C4
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT1_C4(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT1_C4(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T2-C1
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT2_C1(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			// T2 variants take the same three inputs in the same order as the T1 ones.
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT2_C1(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T2-C2
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT2_C2(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT2_C2(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T2-C3
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT2_C3(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT2_C3(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group T2-C4
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupT2_C4(Connection con, int transA, int transB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupT2_C4(?,?,?) }");
			storedProcedure.setInt(1, transA);
			storedProcedure.setInt(2, transB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();

		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group C2
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupC2(Connection con, int interfA, int interfB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			// Interface ids again, as in cluModRiaGroupC1.
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupC2(?,?,?) }");
			storedProcedure.setInt(1, interfA);
			storedProcedure.setInt(2, interfB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group C3
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupC3(Connection con, int interfA, int interfB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupC3(?,?,?) }");
			storedProcedure.setInt(1, interfA);
			storedProcedure.setInt(2, interfB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	/**
	 * This method is used to modify a domain object rxpathid in the group C4
	 * @param con: a reference to a open connection
	 * @param trace: the trace id
	 */
	public static void cluModRiaGroupC4(Connection con, int interfA, int interfB, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".modRiaGroupC4(?,?,?) }");
			storedProcedure.setInt(1, interfA);
			storedProcedure.setInt(2, interfB);
			storedProcedure.setInt(3, trace);
			storedProcedure.execute();
			storedProcedure.close();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Creating DOT File Stopped "+e+" -\n");
			System.out.println(e);
		}
		return;
	}
	
	
	/**
	 * Runs reportLengthGraphAll for one trace id. It returns the rows, or null on SQL error or
	 * when no row set comes back. It has the same shape as SelectReportTrace against a different
	 * procedure.
	 */
	public static ResultSet SelectReportTraceAll(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".reportLengthGraphAll(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;

	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP C1
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceC1(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// The Java method and the stored procedure share the same name here.
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceC1(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP C2
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceC2(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceC2(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP C3
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceC3(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceC3(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP C4
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceC4(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceC4(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T0
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT0(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// The T0 variant also takes only the trace id, not a transition id.
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT0(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T1 C1
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT1_C1(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT1_C1(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T1 C2
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT1_C2(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT1_C2(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T1 C3
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT1_C3(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT1_C3(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T1 C4
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT1_C4(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT1_C4(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T2 C1
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT2_C1(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT2_C1(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T2 C2
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT2_C2(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT2_C2(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T2 C3
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT2_C3(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT2_C3(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the partition distance data of a trace
	 * GROUP T2 C4
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceT2_C4(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceT2_C4(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * This function select the expected transition label partition distance data of a trace
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionDistanceTlabelExpected(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// Same single trace id input as the group variants.
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTlabelExpected(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * This function select the expected transition partition data of a trace
	 * @param con: a reference to a open connection
	 * @param trace: the trace id 
	 */
	public static ResultSet partitionTransitionExpected(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionTransitionExpected(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Runs partitionDistanceExpected for one trace id. It returns the rows, or null on SQL error
	 * or when no row set comes back.
	 */
	public static ResultSet partitionDistanceExpected(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceExpected(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	/**
	 * Runs partitionDistanceInterfaceC1 with a trace id and a group number, in that order. It
	 * returns the rows, or null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceInterfaceC1(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceInterfaceC1(?,?) }");
			storedProcedure.setInt(1, trace);
			// The group is bound as an int here. The Expected variants below take it as a string
			// instead.
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The C2 counterpart of partitionDistanceInterfaceC1, with the same inputs: trace id, then
	 * group number. It returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceInterfaceC2(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceInterfaceC2(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The C3 counterpart of partitionDistanceInterfaceC1, with the trace id first and the group
	 * number second. It returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceInterfaceC3(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceInterfaceC3(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The C4 counterpart of partitionDistanceInterfaceC1, with the trace id first and the group
	 * number second. It returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceInterfaceC4(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceInterfaceC4(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Runs partitionDistanceTransitionT0 with a trace id and a group number. It returns the rows,
	 * or null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT0(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT0(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The T1_C1 transition variant, with the trace id first and the group number second. It
	 * returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT1_C1(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT1_C1(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The T1_C2 transition variant, with the same two int inputs in the same order. It returns
	 * null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT1_C2(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT1_C2(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The T1_C3 transition variant, with the trace id first and the group number second. It
	 * returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT1_C3(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT1_C3(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The T1_C4 transition variant, with the trace id first and the group number second. It
	 * returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT1_C4(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT1_C4(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The T2_C1 transition variant, with the trace id first and the group number second. It
	 * returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT2_C1(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT2_C1(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The T2_C2 transition variant, with the trace id first and the group number second. It
	 * returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT2_C2(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT2_C2(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	/**
	 * The T2_C3 transition variant, with the trace id first and the group number second. It
	 * returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT2_C3(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT2_C3(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * The T2_C4 transition variant, with the trace id first and the group number second. It
	 * returns null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionT2_C4(Connection con, int trace, int group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionT2_C4(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setInt(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	
	
	/**
	 * Runs partitionDistanceInterfaceExpected with a trace id and a group. The group is a string
	 * here, not an int as in the C1..C4 variants. It returns the rows, or null on SQL error or
	 * when no row set comes back.
	 */
	public static ResultSet partitionDistanceInterfaceExpected(Connection con, int trace, String group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceInterfaceExpected(?,?) }");
			storedProcedure.setInt(1, trace);
			// The group is bound with setString, so the procedure receives it as text.
			storedProcedure.setString(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Runs partitionDistanceTransitionExpected with a trace id and a string group. It returns the
	 * rows, or null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionDistanceTransitionExpected(Connection con, int trace, String group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			storedProcedure = con.prepareCall("{ call "+dbase+".partitionDistanceTransitionExpected(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setString(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Runs partitiontransitionTraceExpected with a trace id and a string group. It returns the
	 * rows, or null on SQL error or when no row set comes back.
	 */
	public static ResultSet partitionTransitionTraceExpected(Connection con, int trace, String group){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		com.mysql.jdbc.ResultSet resp=null;
		
		try{
			// The routine name has a lowercase "t" where the method name has an uppercase one.
			// MySQL matches stored routine names without regard to case.
			storedProcedure = con.prepareCall("{ call "+dbase+".partitiontransitionTraceExpected(?,?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.setString(2, group);
			storedProcedure.execute();
			resp= (com.mysql.jdbc.ResultSet) storedProcedure.getResultSet();
		}catch(SQLException e){
			gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+" -\n");
			System.out.println(e);
			return null;
		}
		return resp;
	}
	
	/**
	 * Runs the restore procedure for one trace id. It returns nothing, and failures are shown on
	 * the monitor but not rethrown, so the caller cannot tell whether it worked.
	 */
	public static void restore(Connection con, int trace){
		CallableStatement storedProcedure = null;
		String dbase=controller.database;
		
		try {
			storedProcedure = con.prepareCall("{ call "+dbase+".restore(?) }");
			storedProcedure.setInt(1, trace);
			storedProcedure.execute();	
			storedProcedure.close();
		}catch (SQLException e){
			gui.update_tmonitor("Warning -- DB Error Trace Not Restored "+e+" -\n");
			e.printStackTrace();
		}
	}
	
}
