/*
 * Groups the interfaces and transitions of recorded traces into equivalence classes stored in a
 * database, and writes CSV reports and Graphviz DOT graphs of the result. The clustering and
 * report methods each open a connection through dbmanagment, keep it in the static connection
 * field, and close it at the end of the normal path. The private equivalence checks read that
 * field, so they only work while one of those methods has it open. Single-trace grouping walks one
 * trace's elements, fetches candidate groups per criterion, and records the first equivalent group
 * through a stored procedure. The Ria methods instead test every element of one trace against
 * every element of another.
 */
import com.mysql.jdbc.ResultSet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Every member is static, so the class is used without instances and its fields act as
 * process-wide state shared by all callers.
 */
public class equivalence
{
	public static int group1;
	public static int group2;
		
	/**
	 * Cursor over the interface ids of the trace being clustered; each clustering call replaces
	 * it.
	 */
	private static ResultSet interfaces;
	
	/**
	 * Cursor over the transition ids of the trace being clustered by transitionSelection.
	 */
	private static ResultSet transitions;
	
	/**
	 * This and the next three fields hold the candidate groups for one interface under criteria C1
	 * to C4. Each one is reassigned on every pass of the outer loop.
	 */
	private static ResultSet minGroupsC1;
	
	private static ResultSet minGroupsC2;
	
	private static ResultSet minGroupsC3;
	
	private static ResultSet minGroupsC4;
	
	/**
	 * Candidate groups for one transition under the T0 criterion, refilled for every transition.
	 */
	private static ResultSet minGroupsT0;
	
	/**
	 * This and the next three fields hold the T1 candidates for criteria C1 to C4, refilled per
	 * transition.
	 */
	private static ResultSet minGroupsT1_C1;
	
	private static ResultSet minGroupsT1_C2;
	
	private static ResultSet minGroupsT1_C3;
	
	private static ResultSet minGroupsT1_C4;
	
	/**
	 * This and the next three fields hold the T2 candidates for criteria C1 to C4, refilled per
	 * transition.
	 */
	private static ResultSet minGroupsT2_C1;
	
	private static ResultSet minGroupsT2_C2;
	
	private static ResultSet minGroupsT2_C3;
	
	private static ResultSet minGroupsT2_C4;
	
	/**
	 * Set by each clustering or report method on entry and read by the private equivalence checks.
	 * An equivalence method called without one of those methods running uses whatever connection
	 * was stored last.
	 */
	public static Connection connection;
	
	/**
	 * Groups the interfaces of the trace numbered controller.ntrace. For each interface and each
	 * criterion C1 to C4, the candidate groups are tried in query order. The first group that
	 * passes the matching equivalence check is written through the matching modGroup procedure,
	 * and later candidates are not examined.
	 */
	public static void clusterTrace() throws SQLException
	{
		
		connection = dbmanagment.db_connection();
		
		int interf;
		
		int groupC1;
		
		int groupC2;
		
		int groupC3;
		
		int groupC4;
		
		// The first row is read before the loop, so the loop starts at the second interface and
		// the first one is never sent to a modGroup call here.
		interfaces = dbmanagment.selectInterface(connection,controller.ntrace);
		interfaces.next();
	    while(interfaces.next())
		{
		 
	       interf = interfaces.getInt(1); 
	       // The candidates come from dbmanagment for this trace and interface. Their order
	       // decides which equivalent group wins, because the loop stops at the first match.
	       minGroupsC1 = dbmanagment.selectMinInterfaceC1(connection,controller.ntrace,interf);
	       boolean eqC1 = false;
	       // next() runs before the flag is tested, so after a match the cursor moves one more row
	       // and that row is dropped. Moving the flag test first would leave the cursor where it
	       // is.
	       while(minGroupsC1.next() && !eqC1)
			{
				groupC1 = minGroupsC1.getInt(1);
				if (equivalenceC1(interf,groupC1))
				{
					modGroupC1(connection,interf,groupC1);
					eqC1 = true;
				}
				
		   }
		   // The C2 pass repeats the C1 pattern with its own query, check and procedure. The four
		   // criteria are independent, so an interface can join a different group under each one.
		   minGroupsC2 = dbmanagment.selectMinInterfaceC2(connection,controller.ntrace,interf);
		   boolean eqC2 = false;
		   while(minGroupsC2.next() && !eqC2)
		   {
			 groupC2 = minGroupsC2.getInt(1);
			 if (equivalenceC2(interf,groupC2))
			 {
				modGroupC2(connection,interf,groupC2);
				eqC2 = true;
			 }
			 
		   }
		   // C3 candidates are tested with equivalenceC3, which compares pairs in both directions.
		   minGroupsC3 = dbmanagment.selectMinInterfaceC3(connection,controller.ntrace,interf);
		   boolean eqC3 = false;
		   while(minGroupsC3.next() && !eqC3)
		   {
			 groupC3 = minGroupsC3.getInt(1);
			 if (equivalenceC3(interf,groupC3))
			 {
				modGroupC3(connection,interf,groupC3);
				eqC3 = true;
			 }
			 
		   }
		   // C4 pass; like C3, its equivalence test needs both sides' pairs to match each other.
		   minGroupsC4 = dbmanagment.selectMinInterfaceC4(connection,controller.ntrace,interf);
		   boolean eqC4 = false;
		   while(minGroupsC4.next() && !eqC4)
		   {
			 groupC4 = minGroupsC4.getInt(1);
			 if (equivalenceC4(interf,groupC4))
			 {
				modGroupC4(connection,interf,groupC4);
				eqC4 = true;
			 }
			 
		   }
	    }
	    // Closed only when no SQLException escapes, because the method has no finally block.
	    dbmanagment.close_db_connection(connection);
	}
	
   /**
    * Same algorithm as clusterTrace, but the interface list comes from the trace argument while
    * the candidate groups come from controller.selectedTrace. The two values must name the same
    * trace for the candidates to belong to the interfaces being grouped.
    */
   public static void clusterSelection(int trace) throws SQLException
	{
		
		connection = dbmanagment.db_connection();
		
		int interf;
		
		int groupC1;
		
		int groupC2;
		
		int groupC3;
		
		int groupC4;
		
		// As in clusterTrace, the first row is consumed here and skipped by the loop.
		interfaces = dbmanagment.selectInterface(connection,trace);
		interfaces.next();
	    while(interfaces.next())
		{
		 
	       interf = interfaces.getInt(1); 
	       // The candidate lookups use controller.selectedTrace, not the trace parameter.
	       minGroupsC1 = dbmanagment.selectMinInterfaceC1(connection,controller.selectedTrace,interf);
	       boolean eqC1 = false;
	       while(minGroupsC1.next() && !eqC1)
			{
				groupC1 = minGroupsC1.getInt(1);
				if (equivalenceC1(interf,groupC1))
				{
					modGroupC1(connection,interf,groupC1);
					eqC1 = true;
				}
				
		   }
		   minGroupsC2 = dbmanagment.selectMinInterfaceC2(connection,controller.selectedTrace,interf);
		   boolean eqC2 = false;
		   while(minGroupsC2.next() && !eqC2)
		   {
			 groupC2 = minGroupsC2.getInt(1);
			 if (equivalenceC2(interf,groupC2))
			 {
				modGroupC2(connection,interf,groupC2);
				eqC2 = true;
			 }
			 
		   }
		   minGroupsC3 = dbmanagment.selectMinInterfaceC3(connection,controller.selectedTrace,interf);
		   boolean eqC3 = false;
		   while(minGroupsC3.next() && !eqC3)
		   {
			 groupC3 = minGroupsC3.getInt(1);
			 if (equivalenceC3(interf,groupC3))
			 {
				modGroupC3(connection,interf,groupC3);
				eqC3 = true;
			 }
			 
		   }
		   minGroupsC4 = dbmanagment.selectMinInterfaceC4(connection,controller.selectedTrace,interf);
		   boolean eqC4 = false;
		   while(minGroupsC4.next() && !eqC4)
		   {
			 groupC4 = minGroupsC4.getInt(1);
			 if (equivalenceC4(interf,groupC4))
			 {
				modGroupC4(connection,interf,groupC4);
				eqC4 = true;
			 }
			 
		   }
	    }
	    dbmanagment.close_db_connection(connection); 
	}
    
   /**
    * Groups the transitions of one trace under nine criteria in a fixed order: T0, then T1 with C1
    * to C4, then T2 with C1 to C4. Each criterion takes the first candidate group that passes its
    * equivalence check and records it through the matching modGroupT procedure.
    */
   public static void transitionSelection(int trace) throws SQLException
	{
		
		connection = dbmanagment.db_connection();
		
		int trans;
		
		int groupT0;
		
		int groupT1_C1;
		
		int groupT1_C2;
		
		int groupT1_C3;
		
		int groupT1_C4;
		
		int groupT2_C1;
		
		int groupT2_C2;
		
		int groupT2_C3;
		
		int groupT2_C4;
		
		// The transition list comes from the trace argument, while each candidate lookup below
		// uses controller.selectedTrace.
		transitions = dbmanagment.selectTransition(connection,trace);
		// The first transition is read here and left out of the loop, which matches the interface
		// methods.
		transitions.next();
	    while(transitions.next())
		{
		 
	       trans = transitions.getInt(1); 
	       // T0 has its own query method. The eight T1 and T2 criteria share selectMinTransition,
	       // which is told which one to use by a string tag.
	       minGroupsT0 = dbmanagment.selectMinTransitionT0(connection,controller.selectedTrace,trans);
	       boolean eqT0 = false;
	       while(minGroupsT0.next() && !eqT0)
			{
				groupT0 = minGroupsT0.getInt(1);
				if (equivalenceT0(trans,groupT0))
				{
					modGroupT0(connection,trans,groupT0);
					eqT0 = true;
				}
				
		   }
		   // The tag string must match what selectMinTransition expects. An unknown tag is passed
		   // through unchecked.
		   minGroupsT1_C1 = dbmanagment.selectMinTransition(connection,controller.selectedTrace,trans,"T1_C1");
		   boolean eqT1_C1 = false;
		   while(minGroupsT1_C1.next() && !eqT1_C1)
		   {
			 groupT1_C1 = minGroupsT1_C1.getInt(1);
			 if (equivalenceT1_C1(trans,groupT1_C1))
			 {
				modGroupT1_C1(connection,trans,groupT1_C1);
				eqT1_C1 = true;
			 }
			 
		   }
		   minGroupsT1_C2 = dbmanagment.selectMinTransition(connection,controller.selectedTrace,trans,"T1_C2");
		   boolean eqT1_C2 = false;
		   while(minGroupsT1_C2.next() && !eqT1_C2)
		   {
			 groupT1_C2 = minGroupsT1_C2.getInt(1);
			 if (equivalenceT1_C2(trans,groupT1_C2))
			 {
				modGroupT1_C2(connection,trans,groupT1_C2);
				eqT1_C2 = true;
			 }
			 
		   }
		   minGroupsT1_C3 = dbmanagment.selectMinTransition(connection,controller.selectedTrace,trans,"T1_C3");
		   boolean eqT1_C3 = false;
		   while(minGroupsT1_C3.next() && !eqT1_C3)
		   {
			 groupT1_C3 = minGroupsT1_C3.getInt(1);
			 if (equivalenceT1_C3(trans,groupT1_C3))
			 {
				modGroupT1_C3(connection,trans,groupT1_C3);
				eqT1_C3 = true;
			 }
			 
		   }
		   minGroupsT1_C4 = dbmanagment.selectMinTransition(connection,controller.selectedTrace,trans,"T1_C4");
		   boolean eqT1_C4 = false;
		   while(minGroupsT1_C4.next() && !eqT1_C4)
		   {
			 groupT1_C4 = minGroupsT1_C4.getInt(1);
			 if (equivalenceT1_C4(trans,groupT1_C4))
			 {
				modGroupT1_C4(connection,trans,groupT1_C4);
				eqT1_C4 = true;
			 }
			 
		   }
		   // The T2 passes follow, and their equivalence checks compare one integer column instead
		   // of the two used by T1.
		   minGroupsT2_C1 = dbmanagment.selectMinTransition(connection,controller.selectedTrace,trans,"T2_C1");
		   boolean eqT2_C1 = false;
		   while(minGroupsT2_C1.next() && !eqT2_C1)
		   {
			 groupT2_C1 = minGroupsT2_C1.getInt(1);
			 if (equivalenceT2_C1(trans,groupT2_C1))
			 {
				modGroupT2_C1(connection,trans,groupT2_C1);
				eqT2_C1 = true;
			 }
			 
		   }
		   minGroupsT2_C2 = dbmanagment.selectMinTransition(connection,controller.selectedTrace,trans,"T2_C2");
		   boolean eqT2_C2 = false;
		   while(minGroupsT2_C2.next() && !eqT2_C2)
		   {
			 groupT2_C2 = minGroupsT2_C2.getInt(1);
			 if (equivalenceT2_C2(trans,groupT2_C2))
			 {
				modGroupT2_C2(connection,trans,groupT2_C2);
				eqT2_C2 = true;
			 }
			 
		   }
		   minGroupsT2_C3 = dbmanagment.selectMinTransition(connection,controller.selectedTrace,trans,"T2_C3");
		   boolean eqT2_C3 = false;
		   while(minGroupsT2_C3.next() && !eqT2_C3)
		   {
			 groupT2_C3 = minGroupsT2_C3.getInt(1);
			 if (equivalenceT2_C3(trans,groupT2_C3))
			 {
				modGroupT2_C3(connection,trans,groupT2_C3);
				eqT2_C3 = true;
			 }
			 
		   }
		   minGroupsT2_C4 = dbmanagment.selectMinTransition(connection,controller.selectedTrace,trans,"T2_C4");
		   boolean eqT2_C4 = false;
		   while(minGroupsT2_C4.next() && !eqT2_C4)
		   {
			 groupT2_C4 = minGroupsT2_C4.getInt(1);
			 if (equivalenceT2_C4(trans,groupT2_C4))
			 {
				modGroupT2_C4(connection,trans,groupT2_C4);
				eqT2_C4 = true;
			 }
			 
		   }
	    }
	    // As in the other clustering methods, the connection is closed only on a normal return.
	    dbmanagment.close_db_connection(connection); 
	}
    
	/**
	 * True when interf2 holds every object row of interf1 under C1. The row counts from numobject
	 * must also be equal. For example, counts of 3 and 4 return false at once without fetching any
	 * rows.
	 */
	private static boolean equivalenceC1(int interf1, int interf2) throws SQLException
	{
		
	   if ((dbmanagment.numobject(connection,interf1)) != (dbmanagment.numobject(connection,interf2)))
	         return false;
	   ResultSet find;
	   
	   // Each row carries four string columns. All four must be found together on interf2 for the
	   // row to count as matched.
	   ResultSet objects = dbmanagment.selectObjectAndAttributesC1(connection,interf1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesC1(connection,interf2,objects.getString(1),objects.getString(2),objects.getString(3),objects.getString(4));
		   // A missing row ends the check at once, so the remaining rows are not fetched.
		   if (!(find.next()))
		   return false;
		   
	   }
	   // Reached when every row matched. This also happens when interf1 has no rows and both
	   // counts are equal.
	   return true;  
	}
	
	/**
	 * Same as equivalenceC1, but the counts come from numActiveobject and the rows from the C2
	 * queries. Only that count, not the total, has to agree.
	 */
	private static boolean equivalenceC2(int interf1, int interf2) throws SQLException
	{
	   if ((dbmanagment.numActiveobject(connection,interf1)) != (dbmanagment.numActiveobject(connection,interf2)))
	         return false;
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesC2(connection,interf1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesC2(connection,interf2,objects.getString(1),objects.getString(2),objects.getString(3),objects.getString(4));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * Checks containment in both directions on two string columns and skips the count check. The
	 * two sets of pairs must therefore match each other, whatever the number of duplicate rows on
	 * either side.
	 */
	private static boolean equivalenceC3(int interf1, int interf2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesC3(connection,interf1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesC3(connection,interf2,objects.getString(1),objects.getString(2));
		   if (!(find.next()))
		   return false;
		   
	   }
	   // Second pass with the roles swapped: every pair of interf2 must also exist on interf1.
	   objects = dbmanagment.selectObjectAndAttributesC3(connection,interf2);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesC3(connection,interf1,objects.getString(1),objects.getString(2));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * Same two-way pair comparison as equivalenceC3, using the C4 select and find queries.
	 */
	private static boolean equivalenceC4(int interf1, int interf2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesC4(connection,interf1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesC4(connection,interf2,objects.getString(1),objects.getString(2));
		   if (!(find.next()))
		   return false;
		   
	   }
	   objects = dbmanagment.selectObjectAndAttributesC4(connection,interf2);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesC4(connection,interf1,objects.getString(1),objects.getString(2));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * One-way check: every pair of trans1 must exist on trans2, and trans2 may have extra rows. So
	 * equivalenceT0(a, b) and equivalenceT0(b, a) can differ.
	 */
	private static boolean equivalenceT0(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT0(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT0(connection,trans2,objects.getString(1),objects.getString(2));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	
	/**
	 * One-way check on two strings plus two integers per row. Columns 3 and 4 are read with
	 * getInt, so the find query compares them as numbers.
	 */
	private static boolean equivalenceT1_C1(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT1_C1(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT1_C1(connection,trans2,objects.getString(1),objects.getString(2),objects.getInt(3),objects.getInt(4));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * Same one-way four-column check as equivalenceT1_C1, against the T1_C2 queries.
	 */
	private static boolean equivalenceT1_C2(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT1_C2(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT1_C2(connection,trans2,objects.getString(1),objects.getString(2),objects.getInt(3),objects.getInt(4));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * Same one-way check with the T1_C3 queries.
	 */
	private static boolean equivalenceT1_C3(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT1_C3(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT1_C3(connection,trans2,objects.getString(1),objects.getString(2),objects.getInt(3),objects.getInt(4));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * Same one-way check with the T1_C4 queries.
	 */
	private static boolean equivalenceT1_C4(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT1_C4(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT1_C4(connection,trans2,objects.getString(1),objects.getString(2),objects.getInt(3),objects.getInt(4));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * One-way check on two strings and a single integer column per row. This is the T2 shape
	 * shared by the next three methods.
	 */
	private static boolean equivalenceT2_C1(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT2_C1(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT2_C1(connection,trans2,objects.getString(1),objects.getString(2),objects.getInt(3));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * Same three-column one-way check with the T2_C2 queries.
	 */
	private static boolean equivalenceT2_C2(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT2_C2(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT2_C2(connection,trans2,objects.getString(1),objects.getString(2),objects.getInt(3));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * Same three-column one-way check with the T2_C3 queries.
	 */
	private static boolean equivalenceT2_C3(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT2_C3(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT2_C3(connection,trans2,objects.getString(1),objects.getString(2),objects.getInt(3));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
	/**
	 * Same three-column one-way check with the T2_C4 queries.
	 */
	private static boolean equivalenceT2_C4(int trans1, int trans2) throws SQLException
	{
	   ResultSet find;
	   
	   ResultSet objects = dbmanagment.selectObjectAndAttributesT2_C4(connection,trans1);
	   while(objects.next())
	   {
		   find = dbmanagment.findObjectAndAttributesT2_C4(connection,trans2,objects.getString(1),objects.getString(2),objects.getInt(3));
		   if (!(find.next()))
		   return false;
		   
	   }
	   return true;  
	}
	
   	/**
   	 * Assigns interf to group under C1 by calling the stored procedure cluModC1Group in the schema
   	 * named by controller.database. The procedure runs on the connection passed in, which the
   	 * clustering loop still has open.
   	 */
   	public static void modGroupC1(Connection con, int interf, int group)
   	{
    	
    	CallableStatement storedProcedure = null;
    	
    	String dbase = controller.database;
    	
    	try
    	{
    		// The schema name is joined into the call text; only the two integer arguments are
    		// bound as parameters.
    		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModC1Group(?,?) }");
    		
    		// Parameter 1 is the element id and parameter 2 is the group id. Every modGroup method
    		// keeps this order.
    		storedProcedure.setInt(1,interf);
    		storedProcedure.setInt(2,group);
    		storedProcedure.execute();
    		storedProcedure.close();
    	}
    	catch (SQLException e) 
    	{
    		// The exception is reported to the GUI monitor and standard output and then swallowed,
    		// so the calling loop goes on to the next criterion.
    		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
    		System.out.println(e);
    		
    	}  
	
	}

    	/**
    	 * Same as modGroupC1 but calls cluModC2Group.
    	 */
    	public static void modGroupC2(Connection con, int interf, int group)
       	{
        	
        	CallableStatement storedProcedure = null;
        	
        	String dbase = controller.database;
        	
        	try
        	{
        		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModC2Group(?,?) }");
        		
        		storedProcedure.setInt(1,interf);
        		storedProcedure.setInt(2,group);
        		storedProcedure.execute();
        		storedProcedure.close();
        	}
        	catch (SQLException e) 
        	{
        		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
        		System.out.println(e);
        		
        	}  
    	
    	}

    /**
     * Same as modGroupC1 but calls cluModC3Group.
     */
    public static void modGroupC3(Connection con, int interf, int group)
    {
     	
     	CallableStatement storedProcedure = null;
     	
     	String dbase = controller.database;
     	
     	try
     	{
     		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModC3Group(?,?) }");
     		
     		storedProcedure.setInt(1,interf);
     		storedProcedure.setInt(2,group);
     		storedProcedure.execute();
     		storedProcedure.close();
     	}
     	catch (SQLException e) 
     	{
     		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
     		System.out.println(e);
     		
     	}  
 	
 	}

       	/**
       	 * Same as modGroupC1 but calls cluModC4Group.
       	 */
       	public static void modGroupC4(Connection con, int interf, int group)
          	{
           	
           	CallableStatement storedProcedure = null;
           	
           	String dbase = controller.database;
           	
           	try
           	{
           		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModC4Group(?,?) }");
           		
           		storedProcedure.setInt(1,interf);
           		storedProcedure.setInt(2,group);
           		storedProcedure.execute();
           		storedProcedure.close();
           	}
           	catch (SQLException e) 
           	{
           		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
           		System.out.println(e);
           		
           	}  
       	
       	}
      	/**
      	 * Records the T0 group of a transition through cluModT0Group, with the same argument order
      	 * and error handling as the interface versions.
      	 */
      	public static void modGroupT0(Connection con, int trans, int groupT0)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT0Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT0);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	
      	}
      	/**
      	 * Calls cluModT1_C1Group. Like every modGroupT method, it takes the transition id first
      	 * and the group id second.
      	 */
      	public static void modGroupT1_C1(Connection con, int trans, int groupT1_C1)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT1_C1Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT1_C1);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	}
      	
      	/**
      	 * Calls cluModT1_C2Group in the configured schema.
      	 */
      	public static void modGroupT1_C2(Connection con, int trans, int groupT1_C2)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT1_C2Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT1_C2);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	}
      	
      	/**
      	 * Calls cluModT1_C3Group in the configured schema.
      	 */
      	public static void modGroupT1_C3(Connection con, int trans, int groupT1_C3)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT1_C3Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT1_C3);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	}
      	
      	/**
      	 * Calls cluModT1_C4Group in the configured schema.
      	 */
      	public static void modGroupT1_C4(Connection con, int trans, int groupT1_C4)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT1_C4Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT1_C4);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	}
      	
      	/**
      	 * Calls cluModT2_C1Group in the configured schema.
      	 */
      	public static void modGroupT2_C1(Connection con, int trans, int groupT2_C1)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT2_C1Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT2_C1);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	}
      	
      	/**
      	 * Calls cluModT2_C2Group in the configured schema.
      	 */
      	public static void modGroupT2_C2(Connection con, int trans, int groupT2_C2)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT2_C2Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT2_C2);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	}
      	
      	/**
      	 * Calls cluModT2_C3Group in the configured schema.
      	 */
      	public static void modGroupT2_C3(Connection con, int trans, int groupT2_C3)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT2_C3Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT2_C3);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	}
      	
      	/**
      	 * Calls cluModT2_C4Group in the configured schema.
      	 */
      	public static void modGroupT2_C4(Connection con, int trans, int groupT2_C4)
      	{
      	   	
      	   	CallableStatement storedProcedure = null;
      	   	
      	   	String dbase = controller.database;
      	   	
      	   	try
      	   	{
      	   		storedProcedure = con.prepareCall("{ call "+ dbase + ".cluModT2_C4Group(?,?) }");
      	   		
      	   		storedProcedure.setInt(1,trans);
      	   		storedProcedure.setInt(2,groupT2_C4);
      	   		storedProcedure.execute();
      	   		storedProcedure.close();
      	   	}
      	   	catch (SQLException e) 
      	   	{
      	   		gui.update_tmonitor("Warning -- DB Error Clustering Stopped "+e+ " -\n"); 
      	   		System.out.println(e);
      	   		
      	   	}  
      	}
      	
      	/**
      	 * Writes a semicolon-separated file at path selected. Each line holds the trace length so
      	 * far and the running sizes of the C1 to C4 machines for trace controller.ntrace.
      	 */
      	public static void reportTrace(String selected) throws SQLException
      	{
      		connection = dbmanagment.db_connection();
      		
      		ResultSet reportdata;
      		
      		// Each row is expected to hold four integer increments, one per criterion, for one
      		// step of the trace.
      		reportdata = dbmanagment.SelectReportTrace(connection,controller.ntrace);
      		
      		try 
      		{
      			// FileOutputStream truncates any existing file at this path.
      			FileOutputStream file = new FileOutputStream(selected);
      			PrintStream Output = new PrintStream(file);
      			Output.println("length Trace;Length FSM C1;Length FSM C2;Length FSM C3;Length FSM C4");
      			// Every counter starts at 1, and the first row only prints that starting line. Its
      			// increments are never added.
      			int ltrace = 1;
      			int lc1 = 1;
      			int lc2 = 1;
      			int lc3 = 1;
      			int lc4 = 1;
      			
      			reportdata.next();
                Output.println(ltrace+";"+lc1+";"+lc2+";"+lc3+";"+lc4);
      			
      			while(reportdata.next())
      			{
      			  ltrace = ltrace + 1;
      			  lc1 = lc1 + reportdata.getInt(1);
      			  lc2 = lc2 + reportdata.getInt(2);
      			  lc3 = lc3 + reportdata.getInt(3);
      			  lc4 = lc4 + reportdata.getInt(4);
      			  Output.println(ltrace+";"+lc1+";"+lc2+";"+lc3+";"+lc4);
      			}
      			Output.close();
      			file.close();  
      			// The connection is closed only after the file is complete. On an IOException the
      			// process exits instead.
      			dbmanagment.close_db_connection(connection);
      		} 
      		catch(IOException e)
      		{
      			// A file error ends the whole program with status 1 after posting the message.
      			gui.update_tmonitor("Warning -- FileSystem Error Creating CVS File Stopped "+e+" \n");
      			System.exit(1);
      		}
      	}
      	
      	/**
      	 * Same CSV layout and counting as reportTrace, but for controller.selectedTrace.
      	 */
      	public static void reportSingleTrace(String selected) throws SQLException
      	{
      		connection = dbmanagment.db_connection();
      		
      		ResultSet reportdata;
      		
      		// The only difference from reportTrace is this trace number.
      		reportdata = dbmanagment.SelectReportTrace(connection,controller.selectedTrace);
      		
      		try 
      		{
      			FileOutputStream file = new FileOutputStream(selected);
      			PrintStream Output = new PrintStream(file);
      			Output.println("length Trace;Length FSM C1;Length FSM C2;Length FSM C3;Length FSM C4");
      			int ltrace = 1;
      			int lc1 = 1;
      			int lc2 = 1;
      			int lc3 = 1;
      			int lc4 = 1;
      			
      			reportdata.next();
                Output.println(ltrace+";"+lc1+";"+lc2+";"+lc3+";"+lc4);
      			
      			while(reportdata.next())
      			{
      			  ltrace = ltrace + 1;
      			  lc1 = lc1 + reportdata.getInt(1);
      			  lc2 = lc2 + reportdata.getInt(2);
      			  lc3 = lc3 + reportdata.getInt(3);
      			  lc4 = lc4 + reportdata.getInt(4);
      			  Output.println(ltrace+";"+lc1+";"+lc2+";"+lc3+";"+lc4);
      			}
      			Output.close();
      			file.close();  
      			dbmanagment.close_db_connection(connection);
      		} 
      		catch(IOException e)
      		{
      			gui.update_tmonitor("Warning -- FileSystem Error Creating CVS File Stopped "+e+" \n");
      			System.exit(1);
      		}
      	}
      	
      	/**
      	 * Writes one Graphviz file per criterion, C1 to C4, named from the trace text field and
      	 * placed in dir.
      	 */
      	public static void traceDotFiles(String  dir) throws SQLException
      	{
      		// All four result sets for controller.ntrace are fetched up front on this one
      		// connection, before any file is opened.
      		connection = dbmanagment.db_connection();
      		
      		ResultSet dotdataC1;
      		
      		ResultSet dotdataC2;
      		
      		ResultSet dotdataC3;
      		
      		ResultSet dotdataC4;
      		
      		dotdataC1 = dbmanagment.dotdataC1(connection,controller.ntrace);
      		dotdataC2 = dbmanagment.dotdataC2(connection,controller.ntrace);
      		dotdataC3 = dbmanagment.dotdataC3(connection,controller.ntrace);
      		dotdataC4 = dbmanagment.dotdataC4(connection,controller.ntrace);
      		
      		
      		try 
      		{
      			// The file name is dir, a slash, the text in the GUI trace field, and the
      			// criterion suffix. An existing file of that name is overwritten.
      			FileOutputStream fileC1 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"C1.dot");
      			PrintStream OutputC1 = new PrintStream(fileC1);
      			OutputC1.println("digraph State_diagram_sessione {");
      			OutputC1.println("rankdir=UD;");
                // The first row supplies the initial state, drawn as a double circle. Every edge
                // needs at least one row, because getInt has no current row on an empty result and
                // JDBC then throws.
                dotdataC1.next();
                OutputC1.println("node [shape = doublecircle]; "+dotdataC1.getInt(1));
                OutputC1.println("node [shape = circle];");
                // The first row's edge is printed here because next() has already moved past it.
                // The loop below only covers rows two onward.
                OutputC1.println(dotdataC1.getInt(1)+"->"+dotdataC1.getInt(2)+"[label=\""+dotdataC1.getString(3)+" on "+dotdataC1.getString(4)+"\"];");
                while(dotdataC1.next())
                OutputC1.println(dotdataC1.getInt(1)+"->"+dotdataC1.getInt(2)+"[label=\""+dotdataC1.getString(3)+" on "+dotdataC1.getString(4)+"\"];");
      			OutputC1.println("}");
      			OutputC1.close();
      			fileC1.close();
      			// The C2, C3 and C4 files repeat the C1 steps with their own result sets.
      			FileOutputStream fileC2 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"C2.dot");
      			PrintStream OutputC2 = new PrintStream(fileC2);
      			OutputC2.println("digraph State_diagram_sessione {");
      			OutputC2.println("rankdir=UD;");
      			dotdataC2.next();
      			OutputC2.println("node [shape = doublecircle]; "+dotdataC2.getInt(1));
      			OutputC2.println("node [shape = circle];");
      			OutputC2.println(dotdataC2.getInt(1)+"->"+dotdataC2.getInt(2)+"[label=\""+dotdataC2.getString(3)+" on "+dotdataC2.getString(4)+"\"];");
      			while(dotdataC2.next())
      			OutputC2.println(dotdataC2.getInt(1)+"->"+dotdataC2.getInt(2)+"[label=\""+dotdataC2.getString(3)+" on "+dotdataC2.getString(4)+"\"];");
      			OutputC2.println("}");
      			OutputC2.close();
      			fileC2.close();
      			FileOutputStream fileC3 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"C3.dot");
      			PrintStream OutputC3 = new PrintStream(fileC3);
      			OutputC3.println("digraph State_diagram_sessione {");
      			OutputC3.println("rankdir=UD;");
      			dotdataC3.next();
      			OutputC3.println("node [shape = doublecircle]; "+dotdataC3.getInt(1));
      			OutputC3.println("node [shape = circle];");
      			OutputC3.println(dotdataC3.getInt(1)+"->"+dotdataC3.getInt(2)+"[label=\""+dotdataC3.getString(3)+" on "+dotdataC3.getString(4)+"\"];");
      			while(dotdataC3.next())
      			OutputC3.println(dotdataC3.getInt(1)+"->"+dotdataC3.getInt(2)+"[label=\""+dotdataC3.getString(3)+" on "+dotdataC3.getString(4)+"\"];");
      			OutputC3.println("}");
      			OutputC3.close();
      			fileC3.close();
      			FileOutputStream fileC4 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"C4.dot");
      			PrintStream OutputC4 = new PrintStream(fileC4);
      			OutputC4.println("digraph State_diagram_sessione {");
      			OutputC4.println("rankdir=UD;");
      			dotdataC4.next();
      			OutputC4.println("node [shape = doublecircle]; "+dotdataC4.getInt(1));
      			OutputC4.println("node [shape = circle];");
      			OutputC4.println(dotdataC4.getInt(1)+"->"+dotdataC4.getInt(2)+"[label=\""+dotdataC4.getString(3)+" on "+dotdataC4.getString(4)+"\"];");
      			while(dotdataC4.next())
      			OutputC4.println(dotdataC4.getInt(1)+"->"+dotdataC4.getInt(2)+"[label=\""+dotdataC4.getString(3)+" on "+dotdataC4.getString(4)+"\"];");
      			OutputC4.println("}");
      			OutputC4.close();
      			fileC4.close();
      			// Reached only if all four files were written. An IOException on any of them exits
      			// before this line.
      			dbmanagment.close_db_connection(connection);
      		}
      		catch (IOException e)
      		{
      			gui.update_tmonitor("Warning -- FileSystem Error Creating DOT File Stopped "+e+" \n");
      			System.exit(1);
      		}
      		
      	}
      	
        /**
         * Writes two files for the trace argument: a DOT graph whose nodes are named by strings,
         * and a plain text listing of five columns.
         */
        public static void expectedReport(String dir, int trace) throws SQLException
      	{
      		connection = dbmanagment.db_connection();
      		
      		ResultSet dotExpected;
      		
      		ResultSet txtExpected;
      		
      		// The graph rows and the listing rows come from two separate validation queries, both
      		// opened before writing starts.
      		dotExpected = dbmanagment.validateTraceDot(connection,trace);
      		txtExpected = dbmanagment.validateTraceReport(connection,trace);
      		
      		try 
      		{
      			// Uses the same naming scheme as the DOT export, with the suffix expected.dot.
      			FileOutputStream fileC1 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"expected.dot");
      			PrintStream OutputC1 = new PrintStream(fileC1);
      			OutputC1.println("digraph State_diagram_sessione {");
      			OutputC1.println("rankdir=UD;");
                // Unlike the criterion graphs, no start node is marked. The first row is printed
                // straight after the node style line.
                dotExpected.next();
                OutputC1.println("node [shape = circle];");
                // Node names are wrapped in double quotes, so string values with spaces or
                // punctuation stay valid DOT identifiers. A value that itself contains a double
                // quote is written as is.
                OutputC1.println("\""+dotExpected.getString(1)+"\""+"->"+"\""+dotExpected.getString(2)+"\""+"[label=\""+dotExpected.getString(3)+"\"];");
                while(dotExpected.next())
                OutputC1.println("\""+dotExpected.getString(1)+"\""+"->"+"\""+dotExpected.getString(2)+"\""+"[label=\""+dotExpected.getString(3)+"\"];");
            	OutputC1.println("}");
      			OutputC1.close();
      			fileC1.close();
      			FileOutputStream fileC2 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"expected.txt");
      			PrintStream OutputC2 = new PrintStream(fileC2);
      			// No row is consumed beforehand, so every listing row is written, with its columns
      			// separated by three spaces.
      			while(txtExpected.next())
                OutputC2.println(txtExpected.getString(1)+"   "+txtExpected.getString(2)+"   "+txtExpected.getString(3)+"   "+txtExpected.getString(4)+"   "+txtExpected.getString(5));
      			OutputC2.close();
      			fileC2.close();
      			dbmanagment.close_db_connection(connection);
      		}
      		catch (IOException e)
      		{
      			gui.update_tmonitor("Warning -- FileSystem Error Creating DOT File Stopped "+e+" \n");
      			System.exit(1);
      		}
      		
      	}
      	
      	/**
      	 * Same four DOT files as traceDotFiles, but for controller.selectedTrace. The file names
      	 * do not include the trace number, so both exports for the same GUI text write to the same
      	 * paths.
      	 */
      	public static void traceSelectedDotFiles(String  dir) throws SQLException
      	{
      		connection = dbmanagment.db_connection();
      		
      		ResultSet dotdataC1;
      		
      		ResultSet dotdataC2;
      		
      		ResultSet dotdataC3;
      		
      		ResultSet dotdataC4;
      		
      		dotdataC1 = dbmanagment.dotdataC1(connection,controller.selectedTrace);
      		dotdataC2 = dbmanagment.dotdataC2(connection,controller.selectedTrace);
      		dotdataC3 = dbmanagment.dotdataC3(connection,controller.selectedTrace);
      		dotdataC4 = dbmanagment.dotdataC4(connection,controller.selectedTrace);
      		
      		
      		try 
      		{
      			FileOutputStream fileC1 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"C1.dot");
      			PrintStream OutputC1 = new PrintStream(fileC1);
      			OutputC1.println("digraph State_diagram_sessione {");
      			OutputC1.println("rankdir=UD;");
                dotdataC1.next();
                OutputC1.println("node [shape = doublecircle]; "+dotdataC1.getInt(1));
                OutputC1.println("node [shape = circle];");
                OutputC1.println(dotdataC1.getInt(1)+"->"+dotdataC1.getInt(2)+"[label=\""+dotdataC1.getString(3)+" on "+dotdataC1.getString(4)+"\"];");
                while(dotdataC1.next())
                OutputC1.println(dotdataC1.getInt(1)+"->"+dotdataC1.getInt(2)+"[label=\""+dotdataC1.getString(3)+" on "+dotdataC1.getString(4)+"\"];");
      			OutputC1.println("}");
      			OutputC1.close();
      			fileC1.close();
      			FileOutputStream fileC2 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"C2.dot");
      			PrintStream OutputC2 = new PrintStream(fileC2);
      			OutputC2.println("digraph State_diagram_sessione {");
      			OutputC2.println("rankdir=UD;");
      			dotdataC2.next();
      			OutputC2.println("node [shape = doublecircle]; "+dotdataC2.getInt(1));
      			OutputC2.println("node [shape = circle];");
      			OutputC2.println(dotdataC2.getInt(1)+"->"+dotdataC2.getInt(2)+"[label=\""+dotdataC2.getString(3)+" on "+dotdataC2.getString(4)+"\"];");
      			while(dotdataC2.next())
      			OutputC2.println(dotdataC2.getInt(1)+"->"+dotdataC2.getInt(2)+"[label=\""+dotdataC2.getString(3)+" on "+dotdataC2.getString(4)+"\"];");
      			OutputC2.println("}");
      			OutputC2.close();
      			fileC2.close();
      			FileOutputStream fileC3 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"C3.dot");
      			PrintStream OutputC3 = new PrintStream(fileC3);
      			OutputC3.println("digraph State_diagram_sessione {");
      			OutputC3.println("rankdir=UD;");
      			dotdataC3.next();
      			OutputC3.println("node [shape = doublecircle]; "+dotdataC3.getInt(1));
      			OutputC3.println("node [shape = circle];");
      			OutputC3.println(dotdataC3.getInt(1)+"->"+dotdataC3.getInt(2)+"[label=\""+dotdataC3.getString(3)+" on "+dotdataC3.getString(4)+"\"];");
      			while(dotdataC3.next())
      			OutputC3.println(dotdataC3.getInt(1)+"->"+dotdataC3.getInt(2)+"[label=\""+dotdataC3.getString(3)+" on "+dotdataC3.getString(4)+"\"];");
      			OutputC3.println("}");
      			OutputC3.close();
      			fileC3.close();
      			FileOutputStream fileC4 = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"C4.dot");
      			PrintStream OutputC4 = new PrintStream(fileC4);
      			OutputC4.println("digraph State_diagram_sessione {");
      			OutputC4.println("rankdir=UD;");
      			dotdataC4.next();
      			OutputC4.println("node [shape = doublecircle]; "+dotdataC4.getInt(1));
      			OutputC4.println("node [shape = circle];");
      			OutputC4.println(dotdataC4.getInt(1)+"->"+dotdataC4.getInt(2)+"[label=\""+dotdataC4.getString(3)+" on "+dotdataC4.getString(4)+"\"];");
      			while(dotdataC4.next())
      			OutputC4.println(dotdataC4.getInt(1)+"->"+dotdataC4.getInt(2)+"[label=\""+dotdataC4.getString(3)+" on "+dotdataC4.getString(4)+"\"];");
      			OutputC4.println("}");
      			OutputC4.close();
      			fileC4.close();
      			dbmanagment.close_db_connection(connection);
      		}
      		catch (IOException e)
      		{
      			gui.update_tmonitor("Warning -- FileSystem Error Creating DOT File Stopped "+e+" \n");
      			System.exit(1);
      		}
      		
      	}

    /**
     * Compares every C1 interface of trace i with every C1 interface of trace j. It reports every
     * pair that qualifies, not just the first, so one interface of trace i can be linked to
     * several interfaces of trace j.
     */
    public static void clusterTraceRiaC1 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet traceInterfaces1 = dbmanagment.cluSelInterfacesC1(connection, i);
    	ResultSet traceInterfaces2;
    	int interf1,interf2;
    	while(traceInterfaces1.next()) 
    	{
    		interf1 = traceInterfaces1.getInt(1);
    		// The inner result set is fetched again for each outer row, because a cursor that has
    		// reached its end cannot be rewound.
    		traceInterfaces2 = dbmanagment.cluSelInterfacesC1(connection, j);
    		while (traceInterfaces2.next()) 
    		{
    			interf2 = traceInterfaces2.getInt(1);
    			// A pair qualifies when the id from trace i is not larger than the id from trace j
    			// and the two are equivalent or identical. Because equivalenceC1 is evaluated
    			// first, identical ids still run the database comparison before the identity test.
    			if (interf1 <= interf2 && (equivalenceC1(interf1, interf2)  || interf1 == interf2))
    			{
    				// The pair and the target trace j are passed to the stored-group update in
    				// dbmanagment.
    				dbmanagment.cluModRiaGroupC1(connection, interf1, interf2, j);
    			}
    		}
    		// The inner cursor is closed on each outer pass, so only the two cursors stay open at
    		// once.
    		traceInterfaces2.close();
    	}
    	traceInterfaces1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Same pairwise scheme for T0 transitions. Here the check is one-way, so only trans1's pairs
     * need to appear on trans2.
     */
    public static void clusterTransitionRiaT0 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT0(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT0(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT0(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT0(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise T1_C1 grouping of trace i against trace j, using the four-column one-way check.
     */
    public static void clusterTransitionRiaT1_C1 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT1_C1(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT1_C1(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT1_C1(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT1_C1(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise T1_C2 grouping, with the same loop, condition and close order as above.
     */
    public static void clusterTransitionRiaT1_C2 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT1_C2(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT1_C2(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT1_C2(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT1_C2(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise T1_C3 grouping with the same structure.
     */
    public static void clusterTransitionRiaT1_C3 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT1_C3(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT1_C3(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT1_C3(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT1_C3(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise T1_C4 grouping with the same structure.
     */
    public static void clusterTransitionRiaT1_C4 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT1_C4(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT1_C4(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT1_C4(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT1_C4(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }

    /**
     * Pairwise T2_C1 grouping, using the three-column one-way check.
     */
    public static void clusterTransitionRiaT2_C1 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT2_C1(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT2_C1(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT2_C1(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT2_C1(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise T2_C2 grouping with the same structure.
     */
    public static void clusterTransitionRiaT2_C2 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT2_C2(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT2_C2(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT2_C2(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT2_C2(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise T2_C3 grouping with the same structure.
     */
    public static void clusterTransitionRiaT2_C3 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT2_C3(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT2_C3(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT2_C3(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT2_C3(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise T2_C4 grouping with the same structure.
     */
    public static void clusterTransitionRiaT2_C4 (int i,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet tracetransitions1 = dbmanagment.cluSelTransitionT2_C4(connection, i);
    	ResultSet tracetransitions2;
        int trans1,trans2;
    	while(tracetransitions1.next()) 
    	{
    		trans1 = tracetransitions1.getInt(1);
    		tracetransitions2 = dbmanagment.cluSelTransitionT2_C4(connection, j);
    		while (tracetransitions2.next()) 
    		{
    			trans2 = tracetransitions2.getInt(1);
    			if ( trans1 <= trans2 && (equivalenceT2_C4(trans1, trans2)  || trans1 == trans2))
    			{
    				dbmanagment.cluModRiaGroupT2_C4(connection, trans1, trans2, j);
    			}
    		}
    		tracetransitions2.close();
    	}
    	tracetransitions1.close();
    	dbmanagment.close_db_connection(connection);
    }

    /**
     * Pairwise C2 interface grouping. The check requires equal active-object counts as well as row
     * containment.
     */
    public static void clusterTraceRiaC2 (int i ,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet traceInterfaces1 = dbmanagment.cluSelInterfacesC2(connection, i);
    	ResultSet traceInterfaces2;
    	int interf1,interf2;
    	while(traceInterfaces1.next()) 
    	{
    		interf1 = traceInterfaces1.getInt(1);
    		traceInterfaces2 = dbmanagment.cluSelInterfacesC2(connection, j);
    		while (traceInterfaces2.next()) 
    		{
    			interf2 = traceInterfaces2.getInt(1);
    			if (interf1 <= interf2 && (equivalenceC2(interf1, interf2)  || interf1 == interf2))
    			{
    				dbmanagment.cluModRiaGroupC2(connection, interf1, interf2, j);
    			}
    		}
    		traceInterfaces2.close();
    	}
    	traceInterfaces1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise C3 interface grouping. The check is two-way, so equal ids aside, only pairs with
     * identical pair sets qualify.
     */
    public static void clusterTraceRiaC3 (int i ,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet traceInterfaces1 = dbmanagment.cluSelInterfacesC3(connection, i);
    	ResultSet traceInterfaces2;
    	int interf1,interf2;
    	while(traceInterfaces1.next())
    	{
    		interf1 = traceInterfaces1.getInt(1);
    		traceInterfaces2 = dbmanagment.cluSelInterfacesC3(connection, j);
    		while (traceInterfaces2.next()) 
    		{
    			interf2 = traceInterfaces2.getInt(1);
    			if (interf1 <= interf2 && (equivalenceC3(interf1, interf2)  || interf1 == interf2))
    			{
    				dbmanagment.cluModRiaGroupC3(connection, interf1, interf2, j);
    			}
    		}
    		traceInterfaces2.close();
    	}
    	traceInterfaces1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Pairwise C4 interface grouping, using the same two-way check as C3.
     */
    public static void clusterTraceRiaC4 (int i ,int j) throws SQLException
    {
    	connection = dbmanagment.db_connection();
    	ResultSet traceInterfaces1 = dbmanagment.cluSelInterfacesC4(connection, i);
    	ResultSet traceInterfaces2;
    	int interf1,interf2;
    	while(traceInterfaces1.next()) 
    	{
    		interf1 = traceInterfaces1.getInt(1);
    		traceInterfaces2 = dbmanagment.cluSelInterfacesC4(connection, j);
    		while (traceInterfaces2.next()) 
    		{
    			interf2 = traceInterfaces2.getInt(1);
    			if (interf1 <= interf2 && (equivalenceC4(interf1, interf2)  || interf1 == interf2))
    			{
    				dbmanagment.cluModRiaGroupC4(connection, interf1, interf2, j);
    			}
    		}
    		traceInterfaces2.close();
    	}
    	traceInterfaces1.close();
    	dbmanagment.close_db_connection(connection);
    }
    
    /**
     * Writes one cumulative CSV covering several traces in array order, so the counters carry over
     * from each trace into the next. The traces array must hold at least one element, because
     * traces[0] is read without a length check.
     */
    public static void reportAll(String selected, int[] traces) throws SQLException
  	{
  		connection = dbmanagment.db_connection();
  		
  		try 
  		{
  			FileOutputStream file = new FileOutputStream(selected);
  			PrintStream Output = new PrintStream(file);
  			Output.println("length Trace;Length FSM C1;Length FSM C2;Length FSM C3;Lenght FSM C4");;
  			int ltrace = 1;
  			int lc1 = 1;
  			int lc2 = 1;
  			int lc3 = 1;
  			int lc4 = 1;
  			ResultSet reportdata;
  			reportdata = dbmanagment.SelectReportTraceAll(connection, traces[0]);
  			reportdata.next();
  			Output.println(ltrace+";"+lc1+";"+lc2+";"+lc3+";"+lc4);
  			
  			while (reportdata.next())
  			{
  				ltrace++;
  				lc1 = lc1 + reportdata.getInt(1);
  				lc2 = lc2 + reportdata.getInt(2);
  				lc3 = lc3 + reportdata.getInt(3);
  				lc4 = lc4 + reportdata.getInt(4);
  				Output.println(ltrace+";"+lc1+";"+lc2+";"+lc3+";"+lc4);
  			}
  			// Later traces add every row, their first one included. For example, if traces {4, 9}
  			// return 3 and 2 rows, the lines run from ltrace 1 to 5 without a restart.
  			for (int i = 1; i < traces.length; i++)
  			{
  				// Each new query replaces reportdata, and the earlier cursor is not closed here.
  				reportdata = dbmanagment.SelectReportTraceAll(connection, traces[i]);
  				while (reportdata.next())
  				{
  					ltrace++;
  					lc1 = lc1 + reportdata.getInt(1);
  					lc2 = lc2 + reportdata.getInt(2);
  					lc3 = lc3 + reportdata.getInt(3);
  					lc4 = lc4 + reportdata.getInt(4);
  					Output.println(ltrace+";"+lc1+";"+lc2+";"+lc3+";"+lc4);
  				}
  			}
  			
  			Output.close();
  			file.close();  
  			dbmanagment.close_db_connection(connection);
  		}
  		catch (IOException e)
  		{
  			gui.update_tmonitor("Warning -- FileSystem Error Creating CVS File Stopped "+e+" \n");
  			System.exit(1);
  		}
  		
  	}
    
    /**
     * Writes into one file the four graphs C1 to C4, in the format of traceSelectedDotFiles, each
     * with the edges of every trace in array order; the first trace's first state is the initial one.
     */
    public static void dotAll(String selected, int[] traces) throws SQLException
  	{
  		// One connection serves every query for all four criteria and all traces.
  		connection = dbmanagment.db_connection();
  		
  		try 
  		{
  			FileOutputStream file = new FileOutputStream(selected);
  			PrintStream Output = new PrintStream(file);
  			// Four digraphs, C1 to C4, are written one after another into the same file, each with
  			// its own closing brace.
  			for (int c = 1; c <= 4; c++)
  			{
  				Output.println("digraph State_diagram_C"+c+" {");
  				Output.println("rankdir=UD;");
  				for (int i = 0; i < traces.length; i++)
  				{
  					// Each criterion and trace pair runs a fresh query, so there are four times
  					// the number of traces queries in all.
  					ResultSet dotdata = null;
  					switch (c) {
  					case 1: dotdata = dbmanagment.dotdataC1(connection, traces[i]); break;
  					case 2: dotdata = dbmanagment.dotdataC2(connection, traces[i]); break;
  					case 3: dotdata = dbmanagment.dotdataC3(connection, traces[i]); break;
  					case 4: dotdata = dbmanagment.dotdataC4(connection, traces[i]); break;
  					}
  					// Moves to the first row. Every trace must return at least one row, because
  					// the do-while below reads the current row before any test.
  					dotdata.next();
  					// Only the first trace marks a start node, and later traces add their edges to
  					// the same graph.
  					if (i == 0) {
  						Output.println("node [shape = doublecircle]; "+dotdata.getInt(1));
  						Output.println("node [shape = circle];");
  					}
  					// The do-while prints the current row before calling next(), so the first
  					// row's edge is included without a separate print.
  					do
  						Output.println(dotdata.getInt(1)+"->"+dotdata.getInt(2)+"[label=\""+dotdata.getString(3)+" on "+dotdata.getString(4)+"\"];");
  					while (dotdata.next());
  				}
  				Output.println("}");
  			}
  			Output.close();
  			file.close();
  			dbmanagment.close_db_connection(connection);
  		}
  		catch (IOException e)
  		{
  			gui.update_tmonitor("Warning -- FileSystem Error Creating DOT File Stopped "+e+" \n");
  			System.exit(1);
  		}
  		
  	}
    
    /**
     * Writes dir/<trace field text>expected.csv. Each line counts how many distinct values have
     * appeared so far in the C1 to C4 columns and in the expected-state column, for the given
     * trace.
     */
    public static void reportExpected(String dir, int trace) throws SQLException
    {
    	int lfsm1 = 1;
    	int lfsm2 = 1;
    	int lfsm3 = 1;
    	int lfsm4 = 1;
    	// All five counters start at 1 because the first row's values are seeded as already seen
    	// below.
    	int lfsme = 1;
    	connection = dbmanagment.db_connection();
    	ResultSet reportdata = null;
    	// Column 1 is read as a string and columns 2 to 5 as integers. The vectors follow the same
    	// split.
    	reportdata = dbmanagment.validateCsvTraceReport(connection, trace);
    	Vector<Integer> VC1 = new Vector<Integer>();
    	Vector<Integer> VC2 = new Vector<Integer>();
    	Vector<Integer> VC3 = new Vector<Integer>();
    	Vector<Integer> VC4 = new Vector<Integer>();
    	Vector<String> VCE = new Vector<String>();
    	// The first row is read before the try block. An empty result makes these reads throw
    	// SQLException before any file is created.
    	reportdata.next();
    	VCE.addElement(reportdata.getString(1));
    	VC1.addElement(reportdata.getInt(2));
    	VC2.addElement(reportdata.getInt(3));
    	VC3.addElement(reportdata.getInt(4));
    	VC4.addElement(reportdata.getInt(5));
  		try 
  		{
  			// An existing file at this path is overwritten.
  			FileOutputStream file = new FileOutputStream(dir+"/"+gui.ttrace.getText()+"expected.csv");
  			PrintStream Output = new PrintStream(file);
  			Output.println("C1;C2;C3;C4;Expected");
  			// The starting line always reads 1;1;1;1;1 and stands for the seeded first row.
  			Output.println(lfsm1+";"+lfsm2+";"+lfsm3+";"+lfsm4+";"+lfsme);
  			
  			while (reportdata.next())
  			{
  				// Vector.contains is a linear scan, so each row costs time in proportion to the
  				// values already seen. Example: C1 values 5, 5, 7 give counts 1, 1, 2.
  				if (!VC1.contains(reportdata.getInt(2)))
  				{
  					VC1.addElement(reportdata.getInt(2));
  					lfsm1++;
  				}
  				if (!VC2.contains(reportdata.getInt(3)))
  				{
  					VC2.addElement(reportdata.getInt(3));
  					lfsm2++;
  				}
  				if (!VC3.contains(reportdata.getInt(4)))
  				{
  					VC3.addElement(reportdata.getInt(4));
  					lfsm3++;
  				}
  				if (!VC4.contains(reportdata.getInt(5)))
  				{
  					VC4.addElement(reportdata.getInt(5));
  					lfsm4++;
  				}
  				// The expected column is compared with String.equals inside contains, so values
  				// that differ only in case count as distinct.
  				if (!VCE.contains(reportdata.getString(1)))
  				{
  					VCE.addElement(reportdata.getString(1));
  					lfsme++;
  				}
  				// One line is written for each row after the first, holding the counts after that
  				// row.
  				Output.println(lfsm1+";"+lfsm2+";"+lfsm3+";"+lfsm4+";"+lfsme);
  			}
  			
  			Output.close();
  			file.close();  
  			dbmanagment.close_db_connection(connection);
  		}
  		catch (IOException e)
  		{
  			gui.update_tmonitor("Warning -- FileSystem Error Creating CSV File Stopped "+e+" \n");
  			// As in the other exports, a file error ends the process with status 1 after the
  			// message is posted.
  			System.exit(1);
  		}
  		
  	}
    
}
