/*
 * Compares clusterings read from the database with an expected clustering and writes the resulting
 * distances to text files. Each loader runs one query for the cluster labels of a trace and, per
 * label, one query for the integer member ids, returning the member lists in label order while
 * storing the labels in shared static fields. distanceMatrix turns two such lists into a table of
 * mismatch counts, and the minDistance and aggregatedistance methods repeatedly take its smallest
 * entry with minMatrix, add it to the distance and delete that row and column with
 * delRowColMatrix. The per-trace methods also explain each mismatch in report strings that
 * reportDistance writes out, while the *All loaders merge same-label clusters across every trace
 * in controller.Vtraces for reportAggregateDistance. Because labels live in static fields that the
 * matching shrinks, a loader must run right before the matching that reads its labels.
 */
import com.mysql.jdbc.ResultSet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Every member is static and the class keeps no instance state, so all callers share the label
 * lists, report strings and counters below; one matching call changes what the next one finds
 * unless that call reloads first.
 */
public class distance {

	/**
	 * Labels of the expected clusters from the latest setExpected or setTransitionExpected call,
	 * index-aligned with the cluster list that call returned. The minDistance methods remove
	 * entries from it as clusters get paired, so after a matching it no longer lines up with a
	 * fresh load and has to be reloaded before the next one.
	 */
	private static ArrayList<String> labelExpected;
	/**
	 * Integer labels of the tool clusters from the latest per-trace set*group call, index-aligned
	 * with that call's result and shrunk in step with it while matching. The *All loaders keep
	 * their merged labels in a local list and leave this field as it was.
	 */
	private static ArrayList<Integer> labelTool;
	/**
	 * Same labels as labelExpected but held in a separate list that matching never shrinks;
	 * trueLabel reads it together with an untouched cluster list, so both must come from loads
	 * that return labels in the same order.
	 */
	private static ArrayList<String> pivotLabelExpected;
	/**
	 * Report text of the C-series matchings, one string per grouping; each minDistance C method
	 * resets its own string to empty at the start and appends mismatch lines, a likeness section
	 * and the identical-cluster count, and reportDistance prints it right after that call.
	 */
	private static String reportC1;
	private static String reportC2;
	private static String reportC3;
	private static String reportC4;
	/**
	 * Report for the T0 transition matching; holds only the per-member mismatch lines, with no
	 * likeness section or count appended.
	 */
	private static String reportT0;
	/**
	 * T1 transition reports, one per grouping; each is reset and rebuilt by its own
	 * minDistanceT1_C*Expected call.
	 */
	private static String reportT1_C1;
	private static String reportT1_C2;
	private static String reportT1_C3;
	private static String reportT1_C4;
	/**
	 * T2 transition reports, filled the same way as the T1 ones by the minDistanceT2_C*Expected
	 * methods.
	 */
	private static String reportT2_C1;
	private static String reportT2_C2;
	private static String reportT2_C3;
	private static String reportT2_C4;
	/**
	 * Number of pairs, in the last C-series matching of this grouping, whose two clusters hold
	 * exactly the same ids; reset to 0 at the start of the matching method, so it only reflects
	 * the most recent call.
	 */
	private static int zeroDistanceClusterC1;
	private static int zeroDistanceClusterC2;
	private static int zeroDistanceClusterC3;
	private static int zeroDistanceClusterC4;
	/**
	 * Overwritten by every set* method with a fresh dbmanagment.db_connection() result, which that
	 * method closes before it returns.
	 */
	public static Connection connection;

	/**
	 * Loads the expected interface partition of one trace and returns its member lists; position i
	 * of the result belongs to label i of both label fields. An empty first query gives an empty
	 * result and empty label lists, which makes the later matching loops run zero rounds.
	 */
	public static ArrayList<ArrayList<Integer>> setExpected(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<String> pLabelExpected = new ArrayList<>();
		ArrayList<String> pLabelExpected2 = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		// Each label row drives a nested member query on the same connection, so the label query's
		// result set stays open while the member queries run.
		ResultSet expected = dbmanagment.partitionDistanceExpected(connection, trace);
		while (expected.next()) {
			pLabelExpected.add(expected.getString(1));
			pLabelExpected2.add(expected.getString(1));
			// Member ids come back in query order and go into an ArrayList, so a repeated id is
			// kept twice and counts twice in distanceMatrix when unmatched.
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceExpected(connection, trace,
					expected.getString(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			// Added even when the member query returns no rows, so every label keeps a slot and
			// the indices of labels and clusters stay equal.
			clusterExpected.add(pivotExpected);
		}
		// labelExpected is consumed while matching, the pivot copy stays intact for trueLabel
		pivotLabelExpected = pLabelExpected2;
		labelExpected = pLabelExpected;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * Transition version of setExpected: same two-level load, but labels come from the transition
	 * label query and members from the transition query. It writes the same two label fields, so
	 * whichever of the two loaders ran last decides which labels the matching sees.
	 */
	public static ArrayList<ArrayList<Integer>> setTransitionExpected(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<String> pLabelExpected = new ArrayList<>();
		ArrayList<String> pLabelExpected2 = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		// Labels are read as strings, matching the expected side; the tool loaders below read
		// integer labels.
		ResultSet expected = dbmanagment.partitionDistanceTlabelExpected(connection, trace);
		while (expected.next()) {
			pLabelExpected.add(expected.getString(1));
			pLabelExpected2.add(expected.getString(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionExpected(connection, trace,
					expected.getString(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		// Replaces both label fields wholesale, discarding labels left over or already shrunk by
		// an earlier matching.
		pivotLabelExpected = pLabelExpected2;
		labelExpected = pLabelExpected;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * Loads the C1 grouping of one trace: integer labels go to labelTool, and each label's member
	 * ids form one inner list, with equal indices. minDistanceC1Expected calls this right before
	 * matching because the field is shared with every other tool loader.
	 */
	public static ArrayList<ArrayList<Integer>> setC1group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceC1(connection, trace);
		while (expected.next()) {
			// The label is read once for storage and again as the argument of the member query;
			// both reads come from the same current row.
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC1(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			// Appended even when empty, keeping labelTool and the returned list the same length.
			clusterExpected.add(pivotExpected);
		}
		// Assigned only after the whole label query has been read, so on normal return labelTool
		// and the result describe the same trace.
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * Same as setC1group but with the C2 queries. All tool loaders write the single labelTool
	 * field, so a C2 matching that followed, say, setC3group without reloading would read the
	 * wrong labels.
	 */
	public static ArrayList<ArrayList<Integer>> setC2group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		// Only the label and member queries differ from the C1 loader; the loop shape and
		// alignment rules are identical.
		ResultSet expected = dbmanagment.partitionDistanceC2(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC2(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		// Overwrites labelTool, which minDistanceC2Expected shrinks index by index as it pairs
		// clusters.
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * C3 version of the per-trace tool loader; sets labelTool to the C3 labels, aligned with the
	 * returned member lists.
	 */
	public static ArrayList<ArrayList<Integer>> setC3group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceC3(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC3(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * C4 version of the per-trace tool loader; identical apart from the two queries it calls.
	 */
	public static ArrayList<ArrayList<Integer>> setC4group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceC4(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC4(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T0 transition grouping of one trace; the inner list holds ids from the T0 transition query,
	 * even though the local names still say interfaces.
	 */
	public static ArrayList<ArrayList<Integer>> setT0group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT0(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			// One transition query per label, run while the label result set is still being read.
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT0(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T1_C1 transition grouping; sets labelTool for minDistanceT1_C1Expected.
	 */
	public static ArrayList<ArrayList<Integer>> setT1_C1group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT1_C1(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT1_C1(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T1_C2 transition grouping, same shape as the other transition loaders.
	 */
	public static ArrayList<ArrayList<Integer>> setT1_C2group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT1_C2(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT1_C2(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T1_C3 transition grouping; result and labelTool share indices.
	 */
	public static ArrayList<ArrayList<Integer>> setT1_C3group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT1_C3(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT1_C3(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T1_C4 transition grouping; result and labelTool share indices.
	 */
	public static ArrayList<ArrayList<Integer>> setT1_C4group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT1_C4(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT1_C4(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T2_C1 transition grouping; sets labelTool for minDistanceT2_C1Expected.
	 */
	public static ArrayList<ArrayList<Integer>> setT2_C1group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT2_C1(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT2_C1(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T2_C2 transition grouping, built the same way.
	 */
	public static ArrayList<ArrayList<Integer>> setT2_C2group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT2_C2(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT2_C2(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T2_C3 transition grouping, built the same way.
	 */
	public static ArrayList<ArrayList<Integer>> setT2_C3group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT2_C3(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT2_C3(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T2_C4 transition grouping, built the same way.
	 */
	public static ArrayList<ArrayList<Integer>> setT2_C4group(int trace) throws SQLException {
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT2_C4(connection, trace);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceTransitionT2_C4(connection, trace,
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		labelTool = pLabelTool;
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	// entry [i][j]: number of elements of set1[i] missing from set2[j]
	public static ArrayList<ArrayList<Integer>> distanceMatrix(ArrayList<ArrayList<Integer>> set1,
			ArrayList<ArrayList<Integer>> set2) {
		// Rows follow set1 and columns follow set2, so n clusters against m clusters give n rows
		// of m entries. An empty set1 gives an empty matrix and an empty set2 gives n empty rows;
		// neither input list is changed.
		ArrayList<ArrayList<Integer>> matrix = new ArrayList<>();
		for (int i = 0; i < set1.size(); i++) {
			ArrayList<Integer> row = new ArrayList<>();
			for (int j = 0; j < set2.size(); j++) {
				// A fresh copy per cell, because removeAll changes its receiver and set1's
				// clusters must stay whole for the next column and for the caller.
				ArrayList<Integer> pivot = new ArrayList<>();
				pivot.addAll(set1.get(i));
				// removeAll drops every occurrence of any id that set2[j] holds, so repeats in
				// set1[i] disappear together when matched and each counts when unmatched. Example:
				// set1[i] = [4, 4, 7, 9] and set2[j] = [7, 8] leave [4, 4, 9], entry 3.
				pivot.removeAll(set2.get(j));
				// The count is one-sided: [1, 2, 3] against [2, 4] gives 2, while swapping the
				// arguments gives 1, which is why the callers decide which side becomes the rows.
				row.add(pivot.size());
			}
			matrix.add(row);
		}
		return matrix;
	}

	// entry [i][j]: size of the symmetric difference of set1[i] and set2[j]
	public static ArrayList<ArrayList<Integer>> deltaDistanceMatrix(ArrayList<ArrayList<Integer>> set1,
			ArrayList<ArrayList<Integer>> set2) {
		// Same row and column layout as distanceMatrix; the C-series matchings build it beside
		// that matrix only to tell equal cluster pairs from pairs where one side merely contains
		// the other.
		ArrayList<ArrayList<Integer>> matrix = new ArrayList<>();
		for (int i = 0; i < set1.size(); i++) {
			ArrayList<Integer> row = new ArrayList<>();
			for (int j = 0; j < set2.size(); j++) {
				// Two separate copies per cell, one for each direction of the difference, so
				// neither input cluster is altered.
				ArrayList<Integer> pivot1 = new ArrayList<>();
				ArrayList<Integer> pivot2 = new ArrayList<>();
				// Example: set1[i] = [1, 2, 3] and set2[j] = [2, 4] leave [1, 3] here and [4]
				// below, giving 2 + 1 = 3, where distanceMatrix would give only 2.
				pivot1.addAll(set1.get(i));
				pivot1.removeAll(set2.get(j));
				pivot2.addAll(set2.get(j));
				pivot2.removeAll(set1.get(i));
				// The sum is zero only when every id on either side also occurs on the other, so a
				// zero entry marks equal sets whatever the repeat counts are.
				row.add(pivot1.size() + pivot2.size());
			}
			matrix.add(row);
		}
		return matrix;
	}

	/**
	 * Removes one row and one column in place and returns the same matrix object, so any other
	 * reference to it sees the smaller matrix too. Both indices must be in range or an
	 * IndexOutOfBoundsException is thrown; the paired delta matrix must get the same call to stay
	 * aligned.
	 */
	public static ArrayList<ArrayList<Integer>> delRowColMatrix(ArrayList<ArrayList<Integer>> matrix, int row,
			int column) {
		// row is an int, so List.remove(int) deletes by position.
		matrix.remove(row);
		for (int i = 0; i < matrix.size(); i++) {
			// column is a primitive int, so on these ArrayList<Integer> rows the index overload
			// remove(int) is chosen; passing an Integer object would call remove(Object) and
			// delete a matching value instead.
			matrix.get(i).remove(column);
		}
		return matrix;
	}

	/**
	 * Direct lookup of matrix[i][j]; it throws IndexOutOfBoundsException for an index outside the
	 * current, possibly shrunk, matrix.
	 */
	public static int matValue(ArrayList<ArrayList<Integer>> matrix, int i, int j) {
		return matrix.get(i).get(j);
	}

	// returns [minimum value, row, column] of the matrix
	public static ArrayList<Integer> minMatrix(ArrayList<ArrayList<Integer>> matrix) {
		// Holds a copy of the row that currently owns the minimum, used only to find that
		// minimum's column with indexOf.
		Vector<Integer> pivot = new Vector<>();
		// Starts from row 0, so the matrix needs at least one row, and every row needs at least
		// one entry because Collections.min throws NoSuchElementException on an empty list. The
		// matching loops keep rows no more numerous than columns, which keeps both conditions true
		// while they run.
		int min = Collections.min(matrix.get(0));
		int row = 0;
		// Collections.copy requires the destination to be at least as long as the source, so
		// setSize first pads the Vector with nulls to the row length and the copy then overwrites
		// every slot.
		pivot.setSize(matrix.get(0).size());
		Collections.copy(pivot, matrix.get(0));
		// indexOf returns the first column holding the minimum, so ties inside a row go to the
		// lowest column.
		int col = pivot.indexOf(min);
		for (int i = 1; i < matrix.size(); i++) {
			// Only a strictly smaller minimum replaces the current one, so among rows with equal
			// minima the lowest row wins. Example: [[3, 1, 1], [2, 0, 5], [0, 4, 6]] keeps row 0's
			// 1, switches to row 1 for its 0, ignores row 2's equal 0, and returns [0, 1, 1].
			if (Collections.min(matrix.get(i)) < min) {
				row = i;
				min = Collections.min(matrix.get(i));
				// Rebuilds the padded copy for the new row before indexOf, for the same
				// Collections.copy length rule as above.
				pivot.clear();
				pivot.setSize(matrix.get(i).size());
				Collections.copy(pivot, matrix.get(i));
				col = pivot.indexOf(min);
			}
		}
		// Packed as [min, row, col]; callers read positions 0, 1 and 2 and unbox them to ints.
		ArrayList<Integer> minInformation = new ArrayList<>();
		minInformation.add(min);
		minInformation.add(row);
		minInformation.add(col);
		// The row and column are positions in the matrix as it stands now, which after earlier
		// deletions differ from the clusters' original positions.
		return minInformation;
	}

	/**
	 * Greedily pairs the C1 clusters of one trace with the expected clusters, returns the summed
	 * mismatch count and rebuilds reportC1 and zeroDistanceClusterC1. The smaller side becomes the
	 * matrix rows, so each round deletes one row and one column and the rounds end when rows run
	 * out; clusters left on the larger side add nothing. Each round takes the global minimum from
	 * minMatrix, so the result depends on that greedy order rather than on trying every pairing.
	 */
	public static int minDistanceC1Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		// Loaded first and never modified, so trueLabel can search it after matching has trimmed
		// the working lists. The later setExpected call overwrites the label fields, so trueLabel
		// pairs this list with labels from that later load, which works when both queries return
		// labels in the same order.
		ArrayList<ArrayList<Integer>> pStateExpected = setExpected(trace);
		// Reset before matching, so a repeated call starts from zero and an empty report.
		zeroDistanceClusterC1 = 0;
		reportC1 = "";
		// Also resets labelTool to this trace's C1 labels, index-aligned with setC1.
		ArrayList<ArrayList<Integer>> setC1 = setC1group(trace);
		// Loaded last of the expected lists, so labelExpected and pivotLabelExpected now line up
		// with this list's indices, and matching can shrink labelExpected in step with it.
		ArrayList<ArrayList<Integer>> setExpected = setExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		ArrayList<ArrayList<Integer>> deltaMatrix;
		int distance1 = 0;
		// Strict less-than: with equal counts the else branch runs with expected clusters as rows,
		// so the report then lists expected members missing from the tool rather than tool members
		// placed under the wrong label.
		if (setC1.size() < setExpected.size()) {
			// Fixed before the loop because setC1 shrinks each round. After k rounds there are
			// length - k rows and at least as many columns, so minMatrix always gets a non-empty
			// matrix with non-empty rows.
			int length = setC1.size();
			// Rows are C1 clusters here, so an entry counts C1 members that the expected cluster
			// of that column lacks.
			matrix = distanceMatrix(setC1, setExpected);
			deltaMatrix = deltaDistanceMatrix(setC1, setExpected);
			for (int i = 0; i < length; i++) {
				// Read fresh each round, because the previous round's deletions changed which cell
				// holds the smallest value.
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				// Example: C1 = [[1, 2], [3, 4, 5]] and expected = [[1, 2, 3], [4, 5], [6]] give
				// rows [0, 2, 2] and [2, 1, 3]; round one takes 0 at (0, 0), leaving [[1, 3]], and
				// round two takes 1, so the distance is 1.
				distance1 += min;
				// The main matrix shrinks now, but deltaMatrix keeps its old shape until after the
				// identity check below, so the same row and col still address the chosen pair
				// there.
				matrix = delRowColMatrix(matrix, row, col);
				// Recorded for the likeness section before the removals at the end of the round
				// shift the later indices; the tool label comes from row in this branch.
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				// A zero minimum adds no report lines; only then is the pair checked for being
				// identical.
				if (min != 0) {
					// Changes the C1 cluster in place, leaving only the members the paired
					// expected cluster lacks; that cluster is removed at the end of the round, so
					// the change does not reach later rounds or the untouched copy trueLabel
					// searches.
					setC1.get(row).removeAll(setExpected.get(col));
					int sLength = setC1.get(row).size();
					for (int j = 0; j < sLength; j++) {
						// Each leftover member is reported with the label it was paired under and
						// with the label of the first cluster in the untouched copy that holds it,
						// or "not found" when none does.
						reportC1 += "Interface " + setC1.get(row).get(j) + " clustered as " + labelExpected.get(col)
								+ " To be clustered as "
								+ trueLabel(setC1.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				} else if (matValue(deltaMatrix, row, col) == 0) {
					// Reached when every C1 member lies in the expected cluster; the delta check
					// adds the reverse direction, so only equal sets count. Tool [1, 2] against
					// expected [1, 2, 3] has minimum 0 but delta 1 and is not counted.
					zeroDistanceClusterC1++;
				}
				// Deleted with the same row and col as the main matrix, so both matrices stay
				// aligned with the four lists trimmed next.
				deltaMatrix = delRowColMatrix(deltaMatrix, row, col);
				// Removing the same positions from clusters and labels on both sides keeps every
				// list aligned with the matrix rows and columns for the next round. row and col
				// are ints, so these calls remove by index, including on the Integer list
				// labelTool.
				setC1.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
		} else {
			// Expected clusters become the rows here, so row now indexes the expected lists and
			// col indexes setC1 and labelTool.
			int length = setExpected.size();
			// Entries now count expected members that the C1 cluster of that column lacks.
			matrix = distanceMatrix(setExpected, setC1);
			deltaMatrix = deltaDistanceMatrix(setExpected, setC1);
			// The loop bound is the expected count, which is at most the C1 count in this branch,
			// so the row-versus-column rule from the other branch holds here too.
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				// Swapped relative to the other branch: the tool label comes from col and the
				// expected label from row.
				toolCluster.add(labelTool.get(col));
				labelString.add(labelExpected.get(row));
				// Only mismatching pairs produce report lines, one per missing expected member.
				if (min != 0) {
					// Leaves the expected members the paired C1 cluster lacks; each is reported
					// under its own expected label, with no trueLabel lookup in this direction.
					setExpected.get(row).removeAll(setC1.get(col));
					int sLength = setExpected.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportC1 += "Interface " + setExpected.get(row).get(j) + " not clustered as "
								+ labelExpected.get(row) + "\n";
					}
				} else if (matValue(deltaMatrix, row, col) == 0) {
					// Same identity rule as in the other branch: minimum 0 plus delta 0 means both
					// clusters hold the same ids.
					zeroDistanceClusterC1++;
				}
				// Shrinks the delta matrix only after its value was read for this pair.
				deltaMatrix = delRowColMatrix(deltaMatrix, row, col);
				// Same alignment rule as the other branch, with the roles of row and col swapped.
				setExpected.remove(row);
				labelExpected.remove(row);
				setC1.remove(col);
				labelTool.remove(col);
			}
		}
		// Appended after all rounds; each recorded pair is printed as tool label -- expected label
		// in the order the rounds chose them.
		reportC1 += "Likeness between clusters\n";
		// Both vectors grew by one per round, so they have the same length and index k names one
		// pair.
		for (int k = 0; k < toolCluster.size(); k++) {
			reportC1 += toolCluster.get(k) + "--" + labelString.get(k) + "\n";
		}
		// Only the C-series reports carry this count; the transition matchings keep no such
		// counter.
		reportC1 += "Identical Clusters = " + zeroDistanceClusterC1 + "\n";
		// The distance is the sum of the chosen minima and counts only mismatches on the row side.
		return distance1;
	}

	/**
	 * Same greedy matching, report and identity count as minDistanceC1Expected, applied to the C2
	 * grouping and writing reportC2 and zeroDistanceClusterC2. The only difference is the order of
	 * the two expected loads.
	 */
	public static int minDistanceC2Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		// Counter and report are reset before any loading, so a failed load leaves them empty
		// rather than holding an earlier result.
		zeroDistanceClusterC2 = 0;
		reportC2 = "";
		ArrayList<ArrayList<Integer>> setC2 = setC2group(trace);
		// The working copy of the expected clusters; its inner lists are changed and removed
		// during matching.
		ArrayList<ArrayList<Integer>> setExpected = setExpected(trace);
		// Loaded after setExpected, so this load sets labelExpected and pivotLabelExpected.
		// labelExpected is then shrunk in step with the list loaded just before, which lines up
		// only when both loads return the labels in the same order.
		ArrayList<ArrayList<Integer>> pStateExpected = setExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		ArrayList<ArrayList<Integer>> deltaMatrix;
		int distance1 = 0;
		// Strict less-than again: equal counts make the expected clusters the rows.
		if (setC2.size() < setExpected.size()) {
			int length = setC2.size();
			matrix = distanceMatrix(setC2, setExpected);
			deltaMatrix = deltaDistanceMatrix(setC2, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				// A non-zero minimum means some C2 members fall outside the paired expected
				// cluster; each is reported with its paired label and its label in the untouched
				// copy.
				if (min != 0) {
					setC2.get(row).removeAll(setExpected.get(col));
					int sLength = setC2.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportC2 += "Interface " + setC2.get(row).get(j) + " clustered as " + labelExpected.get(col)
								+ " To be clustered as "
								+ trueLabel(setC2.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				} else if (matValue(deltaMatrix, row, col) == 0) {
					// Counts the pair as identical only when the symmetric difference is empty as
					// well.
					zeroDistanceClusterC2++;
				}
				deltaMatrix = delRowColMatrix(deltaMatrix, row, col);
				setC2.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
		} else {
			int length = setExpected.size();
			matrix = distanceMatrix(setExpected, setC2);
			deltaMatrix = deltaDistanceMatrix(setExpected, setC2);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(col));
				// The expected label comes from row because the expected clusters are the rows in
				// this branch.
				labelString.add(labelExpected.get(row));
				if (min != 0) {
					setExpected.get(row).removeAll(setC2.get(col));
					int sLength = setExpected.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportC2 += "Interface " + setExpected.get(row).get(j) + " not clustered as "
								+ labelExpected.get(row) + "\n";
					}
				} else if (matValue(deltaMatrix, row, col) == 0) {
					zeroDistanceClusterC2++;
				}
				deltaMatrix = delRowColMatrix(deltaMatrix, row, col);
				setExpected.remove(row);
				labelExpected.remove(row);
				setC2.remove(col);
				labelTool.remove(col);
			}
		}
		reportC2 += "Likeness between clusters\n";
		for (int k = 0; k < toolCluster.size(); k++) {
			reportC2 += toolCluster.get(k) + "--" + labelString.get(k) + "\n";
		}
		// The final count is printed after the likeness section, as in the C1 report.
		reportC2 += "Identical Clusters = " + zeroDistanceClusterC2 + "\n";
		return distance1;
	}

	/**
	 * C3 counterpart of minDistanceC2Expected, with the same load order, greedy pairing and report
	 * layout, writing reportC3 and zeroDistanceClusterC3.
	 */
	public static int minDistanceC3Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		zeroDistanceClusterC3 = 0;
		reportC3 = "";
		ArrayList<ArrayList<Integer>> setC3 = setC3group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setExpected(trace);
		// As in the C2 method, this later load supplies the label fields that are shrunk in step
		// with the earlier working copy.
		ArrayList<ArrayList<Integer>> pStateExpected = setExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		ArrayList<ArrayList<Integer>> deltaMatrix;
		int distance1 = 0;
		// Picks the smaller side as rows, so every round leaves a matrix with no more rows than
		// columns.
		if (setC3.size() < setExpected.size()) {
			int length = setC3.size();
			matrix = distanceMatrix(setC3, setExpected);
			deltaMatrix = deltaDistanceMatrix(setC3, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Trims the C3 cluster to its members missing from the paired expected cluster
					// before reporting them.
					setC3.get(row).removeAll(setExpected.get(col));
					int sLength = setC3.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportC3 += "Interface " + setC3.get(row).get(j) + " clustered as " + labelExpected.get(col)
								+ " To be clustered as "
								+ trueLabel(setC3.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				} else if (matValue(deltaMatrix, row, col) == 0) {
					// Identical only when both the one-sided count and the symmetric difference
					// are zero.
					zeroDistanceClusterC3++;
				}
				deltaMatrix = delRowColMatrix(deltaMatrix, row, col);
				setC3.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
		} else {
			int length = setExpected.size();
			matrix = distanceMatrix(setExpected, setC3);
			deltaMatrix = deltaDistanceMatrix(setExpected, setC3);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(col));
				labelString.add(labelExpected.get(row));
				if (min != 0) {
					// Trims the expected cluster to its members missing from the paired C3 cluster
					// before reporting them.
					setExpected.get(row).removeAll(setC3.get(col));
					int sLength = setExpected.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportC3 += "Interface " + setExpected.get(row).get(j) + " not clustered as "
								+ labelExpected.get(row) + "\n";
					}
				} else if (matValue(deltaMatrix, row, col) == 0) {
					zeroDistanceClusterC3++;
				}
				deltaMatrix = delRowColMatrix(deltaMatrix, row, col);
				setExpected.remove(row);
				labelExpected.remove(row);
				setC3.remove(col);
				labelTool.remove(col);
			}
		}
		reportC3 += "Likeness between clusters\n";
		for (int k = 0; k < toolCluster.size(); k++) {
			reportC3 += toolCluster.get(k) + "--" + labelString.get(k) + "\n";
		}
		reportC3 += "Identical Clusters = " + zeroDistanceClusterC3 + "\n";
		return distance1;
	}

	/**
	 * C4 counterpart of minDistanceC2Expected, writing reportC4 and zeroDistanceClusterC4 with the
	 * same greedy rounds.
	 */
	public static int minDistanceC4Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		zeroDistanceClusterC4 = 0;
		reportC4 = "";
		ArrayList<ArrayList<Integer>> setC4 = setC4group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setExpected(trace);
		// Untouched copy for trueLabel; it is the latest expected load, so its labels are the ones
		// held in the label fields.
		ArrayList<ArrayList<Integer>> pStateExpected = setExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		ArrayList<ArrayList<Integer>> deltaMatrix;
		int distance1 = 0;
		// With fewer C4 clusters the C4 side is the row set and the report names wrongly placed C4
		// members.
		if (setC4.size() < setExpected.size()) {
			int length = setC4.size();
			matrix = distanceMatrix(setC4, setExpected);
			deltaMatrix = deltaDistanceMatrix(setC4, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Changes the C4 cluster in place; it is removed at the end of this round.
					setC4.get(row).removeAll(setExpected.get(col));
					int sLength = setC4.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportC4 += "Interface " + setC4.get(row).get(j) + " clustered as " + labelExpected.get(col)
								+ " To be clustered as "
								+ trueLabel(setC4.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				} else if (matValue(deltaMatrix, row, col) == 0) {
					zeroDistanceClusterC4++;
				}
				deltaMatrix = delRowColMatrix(deltaMatrix, row, col);
				setC4.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
		} else {
			int length = setExpected.size();
			// Expected clusters as rows: each entry counts expected members missing from a C4
			// cluster.
			matrix = distanceMatrix(setExpected, setC4);
			deltaMatrix = deltaDistanceMatrix(setExpected, setC4);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(col));
				labelString.add(labelExpected.get(row));
				if (min != 0) {
					setExpected.get(row).removeAll(setC4.get(col));
					int sLength = setExpected.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportC4 += "Interface " + setExpected.get(row).get(j) + " not clustered as "
								+ labelExpected.get(row) + "\n";
					}
				} else if (matValue(deltaMatrix, row, col) == 0) {
					zeroDistanceClusterC4++;
				}
				deltaMatrix = delRowColMatrix(deltaMatrix, row, col);
				setExpected.remove(row);
				labelExpected.remove(row);
				setC4.remove(col);
				labelTool.remove(col);
			}
		}
		reportC4 += "Likeness between clusters\n";
		for (int k = 0; k < toolCluster.size(); k++) {
			reportC4 += toolCluster.get(k) + "--" + labelString.get(k) + "\n";
		}
		// Appended last, after the likeness pairs.
		reportC4 += "Identical Clusters = " + zeroDistanceClusterC4 + "\n";
		return distance1;
	}

	/**
	 * Transition counterpart of the C methods: greedily pairs T0 clusters with the expected
	 * transition clusters and returns the summed minima. It builds no delta matrix, counts no
	 * identical pairs and appends no likeness section, and each branch returns on its own.
	 */
	public static int minDistanceT0Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		// Only the report is reset; there is no counter for this series.
		reportT0 = "";
		ArrayList<ArrayList<Integer>> setT0 = setT0group(trace);
		// Both transition loads set the label fields; the second load's labels are the ones used
		// and shrunk below.
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// Strict less-than, so equal counts take the code after this block with the expected
		// clusters as rows.
		if (setT0.size() < setExpected.size()) {
			int length = setT0.size();
			// Rows are T0 clusters; an entry counts T0 transitions absent from the expected
			// cluster of that column.
			matrix = distanceMatrix(setT0, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				// Only non-zero minima add lines, so a fully contained T0 cluster leaves the
				// report unchanged.
				if (min != 0) {
					setT0.get(row).removeAll(setExpected.get(col));
					int sLength = setT0.get(row).size();
					for (int j = 0; j < sLength; j++) {
						// Each leftover transition is reported with its paired label and the label
						// of the first cluster in the untouched copy that holds it.
						reportT0 += "Transition " + setT0.get(row).get(j) + " clustered as " + labelExpected.get(col)
								+ " To be clustered as "
								+ trueLabel(setT0.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				// Clusters and labels on both sides lose the same positions as the matrix, keeping
				// all four aligned; the int arguments remove by index.
				setT0.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			// Returning here means the code below runs only when T0 has at least as many clusters
			// as the expected side.
			return distance1;
		}
		// Fixed before the loop because setExpected shrinks by one cluster per round.
		int length = setExpected.size();
		// Entries count expected transitions absent from each T0 cluster.
		matrix = distanceMatrix(setExpected, setT0);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Trims the expected cluster to the transitions its paired T0 cluster lacks.
				setExpected.get(row).removeAll(setT0.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					// Reported under the expected cluster's own label, without a trueLabel lookup.
					reportT0 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			// Same positional removals as the first branch, with row on the expected side and col
			// on the tool side.
			setExpected.remove(row);
			labelExpected.remove(row);
			setT0.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * T1_C1 counterpart of minDistanceT0Expected, using setT1_C1group and writing reportT1_C1.
	 */
	public static int minDistanceT1_C1Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		reportT1_C1 = "";
		ArrayList<ArrayList<Integer>> setT1_C1 = setT1_C1group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		// Untouched copy for trueLabel, and the load whose labels end up in the shared label
		// fields.
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// The smaller side becomes the rows, so the greedy rounds never run out of columns.
		if (setT1_C1.size() < setExpected.size()) {
			int length = setT1_C1.size();
			matrix = distanceMatrix(setT1_C1, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Leaves only the T1_C1 transitions outside the paired expected cluster.
					setT1_C1.get(row).removeAll(setExpected.get(col));
					int sLength = setT1_C1.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportT1_C1 += "Transition " + setT1_C1.get(row).get(j) + " clustered as "
								+ labelExpected.get(col) + " To be clustered as "
								+ trueLabel(setT1_C1.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				// Keeps lists and matrix aligned for the next round.
				setT1_C1.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT1_C1);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Leaves only the expected transitions outside the paired T1_C1 cluster.
				setExpected.get(row).removeAll(setT1_C1.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					reportT1_C1 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			setExpected.remove(row);
			labelExpected.remove(row);
			setT1_C1.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * T1_C2 counterpart of minDistanceT0Expected, using setT1_C2group and writing reportT1_C2.
	 */
	public static int minDistanceT1_C2Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		reportT1_C2 = "";
		ArrayList<ArrayList<Integer>> setT1_C2 = setT1_C2group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// Equal counts fall through to the expected-as-rows block below.
		if (setT1_C2.size() < setExpected.size()) {
			int length = setT1_C2.size();
			matrix = distanceMatrix(setT1_C2, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Trims the T1_C2 cluster before its leftover transitions are reported.
					setT1_C2.get(row).removeAll(setExpected.get(col));
					int sLength = setT1_C2.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportT1_C2 += "Transition " + setT1_C2.get(row).get(j) + " clustered as "
								+ labelExpected.get(col) + " To be clustered as "
								+ trueLabel(setT1_C2.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				setT1_C2.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT1_C2);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Trims the expected cluster before its leftover transitions are reported.
				setExpected.get(row).removeAll(setT1_C2.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					reportT1_C2 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			setExpected.remove(row);
			labelExpected.remove(row);
			setT1_C2.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * T1_C3 counterpart of minDistanceT0Expected, using setT1_C3group and writing reportT1_C3.
	 */
	public static int minDistanceT1_C3Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		reportT1_C3 = "";
		ArrayList<ArrayList<Integer>> setT1_C3 = setT1_C3group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// The smaller side becomes the rows, as in the other transition matchings.
		if (setT1_C3.size() < setExpected.size()) {
			int length = setT1_C3.size();
			matrix = distanceMatrix(setT1_C3, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Trims the T1_C3 cluster before reporting.
					setT1_C3.get(row).removeAll(setExpected.get(col));
					int sLength = setT1_C3.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportT1_C3 += "Transition " + setT1_C3.get(row).get(j) + " clustered as "
								+ labelExpected.get(col) + " To be clustered as "
								+ trueLabel(setT1_C3.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				setT1_C3.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT1_C3);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Trims the expected cluster before reporting.
				setExpected.get(row).removeAll(setT1_C3.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					reportT1_C3 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			setExpected.remove(row);
			labelExpected.remove(row);
			setT1_C3.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * T1_C4 counterpart of minDistanceT0Expected, using setT1_C4group and writing reportT1_C4.
	 */
	public static int minDistanceT1_C4Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		reportT1_C4 = "";
		ArrayList<ArrayList<Integer>> setT1_C4 = setT1_C4group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// With fewer T1_C4 clusters the tool side is the row set.
		if (setT1_C4.size() < setExpected.size()) {
			int length = setT1_C4.size();
			matrix = distanceMatrix(setT1_C4, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Trims the T1_C4 cluster before reporting.
					setT1_C4.get(row).removeAll(setExpected.get(col));
					int sLength = setT1_C4.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportT1_C4 += "Transition " + setT1_C4.get(row).get(j) + " clustered as "
								+ labelExpected.get(col) + " To be clustered as "
								+ trueLabel(setT1_C4.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				setT1_C4.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT1_C4);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Trims the expected cluster before reporting.
				setExpected.get(row).removeAll(setT1_C4.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					reportT1_C4 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			setExpected.remove(row);
			labelExpected.remove(row);
			setT1_C4.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * T2_C1 counterpart of minDistanceT0Expected, using setT2_C1group and writing reportT2_C1.
	 */
	public static int minDistanceT2_C1Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		reportT2_C1 = "";
		ArrayList<ArrayList<Integer>> setT2_C1 = setT2_C1group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// The smaller side becomes the rows.
		if (setT2_C1.size() < setExpected.size()) {
			int length = setT2_C1.size();
			matrix = distanceMatrix(setT2_C1, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Trims the T2_C1 cluster before reporting.
					setT2_C1.get(row).removeAll(setExpected.get(col));
					int sLength = setT2_C1.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportT2_C1 += "Transition " + setT2_C1.get(row).get(j) + " clustered as "
								+ labelExpected.get(col) + " To be clustered as "
								+ trueLabel(setT2_C1.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				setT2_C1.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT2_C1);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Trims the expected cluster before reporting.
				setExpected.get(row).removeAll(setT2_C1.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					reportT2_C1 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			setExpected.remove(row);
			labelExpected.remove(row);
			setT2_C1.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * T2_C2 counterpart of minDistanceT0Expected, using setT2_C2group and writing reportT2_C2.
	 */
	public static int minDistanceT2_C2Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		reportT2_C2 = "";
		ArrayList<ArrayList<Integer>> setT2_C2 = setT2_C2group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// The smaller side becomes the rows.
		if (setT2_C2.size() < setExpected.size()) {
			int length = setT2_C2.size();
			matrix = distanceMatrix(setT2_C2, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Trims the T2_C2 cluster before reporting.
					setT2_C2.get(row).removeAll(setExpected.get(col));
					int sLength = setT2_C2.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportT2_C2 += "Transition " + setT2_C2.get(row).get(j) + " clustered as "
								+ labelExpected.get(col) + " To be clustered as "
								+ trueLabel(setT2_C2.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				setT2_C2.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT2_C2);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Trims the expected cluster before reporting.
				setExpected.get(row).removeAll(setT2_C2.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					reportT2_C2 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			setExpected.remove(row);
			labelExpected.remove(row);
			setT2_C2.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * T2_C3 counterpart of minDistanceT0Expected, using setT2_C3group and writing reportT2_C3.
	 */
	public static int minDistanceT2_C3Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		reportT2_C3 = "";
		ArrayList<ArrayList<Integer>> setT2_C3 = setT2_C3group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// The smaller side becomes the rows.
		if (setT2_C3.size() < setExpected.size()) {
			int length = setT2_C3.size();
			matrix = distanceMatrix(setT2_C3, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Trims the T2_C3 cluster before reporting.
					setT2_C3.get(row).removeAll(setExpected.get(col));
					int sLength = setT2_C3.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportT2_C3 += "Transition " + setT2_C3.get(row).get(j) + " clustered as "
								+ labelExpected.get(col) + " To be clustered as "
								+ trueLabel(setT2_C3.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				setT2_C3.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT2_C3);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Trims the expected cluster before reporting.
				setExpected.get(row).removeAll(setT2_C3.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					reportT2_C3 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			setExpected.remove(row);
			labelExpected.remove(row);
			setT2_C3.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * T2_C4 counterpart of minDistanceT0Expected, using setT2_C4group and writing reportT2_C4.
	 */
	public static int minDistanceT2_C4Expected(int trace) throws SQLException {
		Vector<Integer> toolCluster = new Vector<>();
		Vector<String> labelString = new Vector<>();
		reportT2_C4 = "";
		ArrayList<ArrayList<Integer>> setT2_C4 = setT2_C4group(trace);
		ArrayList<ArrayList<Integer>> setExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> pStateExpected = setTransitionExpected(trace);
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// The smaller side becomes the rows.
		if (setT2_C4.size() < setExpected.size()) {
			int length = setT2_C4.size();
			matrix = distanceMatrix(setT2_C4, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				int min = minInformation.get(0);
				int row = minInformation.get(1);
				int col = minInformation.get(2);
				distance1 += min;
				matrix = delRowColMatrix(matrix, row, col);
				toolCluster.add(labelTool.get(row));
				labelString.add(labelExpected.get(col));
				if (min != 0) {
					// Trims the T2_C4 cluster before reporting.
					setT2_C4.get(row).removeAll(setExpected.get(col));
					int sLength = setT2_C4.get(row).size();
					for (int j = 0; j < sLength; j++) {
						reportT2_C4 += "Transition " + setT2_C4.get(row).get(j) + " clustered as "
								+ labelExpected.get(col) + " To be clustered as "
								+ trueLabel(setT2_C4.get(row).get(j), pStateExpected, pivotLabelExpected) + "\n";
					}
				}
				setT2_C4.remove(row);
				labelTool.remove(row);
				setExpected.remove(col);
				labelExpected.remove(col);
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT2_C4);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			int min = minInformation.get(0);
			int row = minInformation.get(1);
			int col = minInformation.get(2);
			distance1 += min;
			matrix = delRowColMatrix(matrix, row, col);
			toolCluster.add(labelTool.get(col));
			labelString.add(labelExpected.get(row));
			if (min != 0) {
				// Trims the expected cluster before reporting.
				setExpected.get(row).removeAll(setT2_C4.get(col));
				int sLength = setExpected.get(row).size();
				for (int j = 0; j < sLength; j++) {
					reportT2_C4 += "Transition " + setExpected.get(row).get(j) + " not clustered as "
							+ labelExpected.get(row) + "\n";
				}
			}
			setExpected.remove(row);
			labelExpected.remove(row);
			setT2_C4.remove(col);
			labelTool.remove(col);
		}
		return distance1;
	}

	/**
	 * Writes every per-trace distance and its report to "<dir>/<trace text>distance.txt". Each
	 * minDistance call must finish before its report field is printed, because that call rebuilds
	 * the field. An IOException stops the whole process with exit code 1 after a monitor message.
	 * An SQLException propagates without closing the file.
	 */
	public static void reportDistance(String dir, int trace) throws SQLException {
		try {
			// The name joins dir, the current text of gui.ttrace and a fixed suffix;
			// FileOutputStream truncates an existing file of that name.
			FileOutputStream file = new FileOutputStream(dir + "/" + gui.ttrace.getText() + "distance.txt");
			PrintStream Output = new PrintStream(file);
			Output.println("Edit Distance");
			// Each minDistance call reloads its own tool and expected clusters, so the label
			// fields it shrinks are refilled before it starts and leftovers from the previous
			// section do not matter.
			Output.println("Distance C1 - Expected = " + minDistanceC1Expected(trace));
			Output.println(reportC1);
			Output.println();
			Output.println("--------------------");
			Output.println();
			Output.println("Edit Distance");
			Output.println("Distance C2 - Expected = " + minDistanceC2Expected(trace));
			Output.println(reportC2);
			Output.println();
			Output.println("--------------------");
			Output.println();
			Output.println("Edit Distance");
			Output.println("Distance C3 - Expected = " + minDistanceC3Expected(trace));
			Output.println(reportC3);
			Output.println();
			Output.println("--------------------");
			Output.println();
			Output.println("Edit Distance");
			Output.println("Distance C4 - Expected = " + minDistanceC4Expected(trace));
			Output.println(reportC4);
			Output.println();
			Output.println("--------------------");
			Output.println("--------------------");
			Output.println();
			// The transition sections use setTransitionExpected, which replaces the expected
			// labels left by the C sections.
			Output.println("Transition Distance T0 - Expected = " + minDistanceT0Expected(trace));
			Output.println(reportT0);
			Output.println();
			Output.println("--------------------");
			Output.println("Transition Distance T1_C1 - Expected = " + minDistanceT1_C1Expected(trace));
			Output.println(reportT1_C1);
			Output.println();
			Output.println("Transition Distance T1_C2 - Expected = " + minDistanceT1_C2Expected(trace));
			Output.println(reportT1_C2);
			Output.println();
			Output.println("Transition Distance T1_C3 - Expected = " + minDistanceT1_C3Expected(trace));
			Output.println(reportT1_C3);
			Output.println();
			Output.println("Transition Distance T1_C4 - Expected = " + minDistanceT1_C4Expected(trace));
			Output.println(reportT1_C4);
			Output.println();
			Output.println("--------------------");
			Output.println("--------------------");
			Output.println();
			Output.println("Transition Distance T2_C1 - Expected = " + minDistanceT2_C1Expected(trace));
			Output.println(reportT2_C1);
			Output.println();
			Output.println("Transition Distance T2_C2 - Expected = " + minDistanceT2_C2Expected(trace));
			Output.println(reportT2_C2);
			Output.println();
			Output.println("Transition Distance T2_C3 - Expected = " + minDistanceT2_C3Expected(trace));
			Output.println(reportT2_C3);
			Output.println();
			Output.println("Transition Distance T2_C4 - Expected = " + minDistanceT2_C4Expected(trace));
			Output.println(reportT2_C4);
			// Closing the PrintStream closes the FileOutputStream beneath it, so the second close
			// finds it already closed.
			Output.close();
			file.close();
		} catch (IOException e) {
			gui.update_tmonitor("Warning -- FileSystem Error Creating DOT File Stopped " + e + " \n");
			// System.exit ends the JVM, so callers never see the failure and nothing after this
			// call runs.
			System.exit(1);
		}
	}

	/**
	 * Returns the label of the first cluster in pStateExpected that contains rInterface, scanning
	 * in list order; pLabelExpected must share its indices. Returns the literal "not found" when
	 * no cluster holds the id, including when the list is empty.
	 */
	public static String trueLabel(int rInterface, ArrayList<ArrayList<Integer>> pStateExpected,
			ArrayList<String> pLabelExpected) {
		for (int i = 0; i < pStateExpected.size(); i++) {
			// The int argument is boxed and compared by value through equals, so any list entry
			// with the same number matches.
			if (pStateExpected.get(i).contains(rInterface)) {
				return pLabelExpected.get(i);
			}
		}
		return "not found";
	}

	// a new entry returns the grown size, an existing one its index
	public static int insertString(ArrayList<String> al, String s) {
		// Callers tell the cases apart by comparing with the size taken before the call: a new
		// entry returns the old size plus one, an existing one an index below the old size.
		// Example: on ["a", "b"], inserting "c" returns 3 and inserting "b" returns 1.
		if (al.indexOf(s) == -1) {
			al.add(s);
			return al.size();
		}
		// A second scan; the list is unchanged, so it finds the same position as the check above.
		return al.indexOf(s);
	}

	/**
	 * Integer twin of insertString, with the same return rule. Example: on [5, 7], inserting 9
	 * appends it and returns 3, inserting 7 returns 1.
	 */
	public static int insertInt(ArrayList<Integer> al, Integer i) {
		if (al.indexOf(i) == -1) {
			al.add(i);
			return al.size();
		}
		return al.indexOf(i);
	}

	/**
	 * Merges the C1 clusters of every trace in controller.Vtraces into one list: a label already
	 * seen gets the new members appended to its cluster, an unseen label gets a new cluster at the
	 * end. Members are appended without removing repeats, so an id listed under one label in two
	 * traces appears twice. At least one trace is required, since traces[0] is read first.
	 */
	public static ArrayList<ArrayList<Integer>> setC1All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		// Kept local: the merged labels index clusterExpected but are not stored in labelTool, so
		// per-trace matching state is left alone.
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		// The first trace fills both lists directly, without looking up repeated labels.
		ResultSet expected = dbmanagment.partitionDistanceC1(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC1(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		// The first label result set is closed once read; each later trace opens its own.
		expected.close();
		// Starts at 1 because traces[0] was handled above; a single trace skips this loop.
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceC1(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				// insertInt appends a label it has not seen yet, so comparing its result with the
				// size taken just before shows whether a cluster slot already exists.
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC1(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedInterfaces.next()) {
					pivotExpected.add(expectedInterfaces.getInt(1));
				}
				// nsize > osize means the label was new, and appending keeps the cluster at the
				// label's position. Otherwise nsize is that position. Example: labels [10, 20]
				// with clusters [[1], [2]]; label 20 with members [2, 3] gives nsize 1 and cluster
				// [2, 2, 3], while label 30 gives nsize 3 and a new third cluster.
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					// addAll keeps repeats, so an id two traces both place under this label counts
					// twice in distanceMatrix if it ends up unmatched.
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			// Closed per trace before the next trace's label query runs.
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T1_C1 version of setC1All: merges the T1_C1 transition clusters of all traces by label,
	 * appending repeated labels' members to the existing cluster.
	 */
	public static ArrayList<ArrayList<Integer>> setT1_C1All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT1_C1(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT1_C1(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT1_C1(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				// Same new-versus-existing test as in setC1All.
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT1_C1(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T0 version of the merging loader, reading the T0 label and transition queries for every
	 * trace.
	 */
	public static ArrayList<ArrayList<Integer>> setT0All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT0(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT0(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT0(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT0(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				// A new label appends a cluster; a known one extends the cluster at its index.
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T1_C2 version of the merging loader.
	 */
	public static ArrayList<ArrayList<Integer>> setT1_C2All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT1_C2(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT1_C2(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT1_C2(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT1_C2(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T1_C3 version of the merging loader.
	 */
	public static ArrayList<ArrayList<Integer>> setT1_C3All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT1_C3(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT1_C3(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT1_C3(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT1_C3(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T1_C4 version of the merging loader.
	 */
	public static ArrayList<ArrayList<Integer>> setT1_C4All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT1_C4(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT1_C4(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT1_C4(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT1_C4(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T2_C1 version of the merging loader.
	 */
	public static ArrayList<ArrayList<Integer>> setT2_C1All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT2_C1(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT2_C1(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT2_C1(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT2_C1(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T2_C2 version of the merging loader.
	 */
	public static ArrayList<ArrayList<Integer>> setT2_C2All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT2_C2(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT2_C2(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT2_C2(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT2_C2(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T2_C3 version of the merging loader.
	 */
	public static ArrayList<ArrayList<Integer>> setT2_C3All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT2_C3(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT2_C3(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT2_C3(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT2_C3(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * T2_C4 version of the merging loader.
	 */
	public static ArrayList<ArrayList<Integer>> setT2_C4All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceT2_C4(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT2_C4(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceT2_C4(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionT2_C4(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * C2 version of the merging loader, reading interface members.
	 */
	public static ArrayList<ArrayList<Integer>> setC2All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceC2(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC2(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceC2(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC2(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedInterfaces.next()) {
					pivotExpected.add(expectedInterfaces.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * C3 version of the merging loader, reading interface members.
	 */
	public static ArrayList<ArrayList<Integer>> setC3All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceC3(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC3(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceC3(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC3(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedInterfaces.next()) {
					pivotExpected.add(expectedInterfaces.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * C4 version of the merging loader, reading interface members.
	 */
	public static ArrayList<ArrayList<Integer>> setC4All() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<Integer> pLabelTool = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceC4(connection, traces[0]);
		while (expected.next()) {
			pLabelTool.add(expected.getInt(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC4(connection, traces[0],
					expected.getInt(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceC4(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelTool.size();
				int nsize = insertInt(pLabelTool, fexpected.getInt(1));
				ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceC4(connection, traces[i],
						fexpected.getInt(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedInterfaces.next()) {
					pivotExpected.add(expectedInterfaces.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * Merges the expected interface clusters of all traces by string label using insertString;
	 * neither labelExpected nor pivotLabelExpected is touched, so the merged labels exist only
	 * inside this call.
	 */
	public static ArrayList<ArrayList<Integer>> setExpectedAll() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<String> pLabelExpected = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceExpected(connection, traces[0]);
		while (expected.next()) {
			pLabelExpected.add(expected.getString(1));
			ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceExpected(connection, traces[0],
					expected.getString(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedInterfaces.next()) {
				pivotExpected.add(expectedInterfaces.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceExpected(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelExpected.size();
				// insertString compares labels with equals, so labels differing only in case stay
				// separate clusters.
				int nsize = insertString(pLabelExpected, fexpected.getString(1));
				ResultSet expectedInterfaces = dbmanagment.partitionDistanceInterfaceExpected(connection, traces[i],
						fexpected.getString(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedInterfaces.next()) {
					pivotExpected.add(expectedInterfaces.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					// Members of a label seen in an earlier trace are appended, repeats included.
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * Transition version of setExpectedAll, merging the expected transition clusters of all traces
	 * by label.
	 */
	public static ArrayList<ArrayList<Integer>> setExpectedTransitionAll() throws SQLException {
		int[] traces = controller.Vtraces;
		connection = dbmanagment.db_connection();
		ArrayList<String> pLabelExpected = new ArrayList<>();
		ArrayList<ArrayList<Integer>> clusterExpected = new ArrayList<>();
		ResultSet expected = dbmanagment.partitionDistanceTlabelExpected(connection, traces[0]);
		while (expected.next()) {
			pLabelExpected.add(expected.getString(1));
			ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionExpected(connection, traces[0],
					expected.getString(1));
			ArrayList<Integer> pivotExpected = new ArrayList<>();
			while (expectedTransitions.next()) {
				pivotExpected.add(expectedTransitions.getInt(1));
			}
			clusterExpected.add(pivotExpected);
		}
		expected.close();
		for (int i = 1; i < traces.length; i++) {
			ResultSet fexpected = dbmanagment.partitionDistanceTlabelExpected(connection, traces[i]);
			while (fexpected.next()) {
				int osize = pLabelExpected.size();
				// Same new-versus-existing rule as the other merging loaders.
				int nsize = insertString(pLabelExpected, fexpected.getString(1));
				ResultSet expectedTransitions = dbmanagment.partitionDistanceTransitionExpected(connection, traces[i],
						fexpected.getString(1));
				ArrayList<Integer> pivotExpected = new ArrayList<>();
				while (expectedTransitions.next()) {
					pivotExpected.add(expectedTransitions.getInt(1));
				}
				if (nsize > osize) {
					clusterExpected.add(pivotExpected);
				} else {
					clusterExpected.get(nsize).addAll(pivotExpected);
				}
			}
			fexpected.close();
		}
		dbmanagment.close_db_connection(connection);
		return clusterExpected;
	}

	/**
	 * Greedy matching of the merged T0 clusters against the merged expected transition clusters,
	 * summing the chosen minima with no report and no label lists. Each call reloads every trace
	 * from the database through two merging loaders.
	 */
	public static int aggregatedistanceT0Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT0 = setT0All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// The smaller side becomes the rows, so each round deletes one row and one column and the
		// last round empties the rows.
		if (setT0.size() < setExpected.size()) {
			int length = setT0.size();
			matrix = distanceMatrix(setT0, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				// The Integer values in minInformation unbox to the int parameters, so
				// delRowColMatrix still removes by index.
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			// Returning here leaves the code below for the case where T0 has at least as many
			// clusters.
			return distance1;
		}
		// Equal counts land here with the expected clusters as rows.
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT0);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate T1_C1 distance, computed exactly like aggregatedistanceT0Expected from the merged
	 * T1_C1 clusters.
	 */
	public static int aggregatedistanceT1_C1Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT1_C1 = setT1_C1All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// The smaller side becomes the rows.
		if (setT1_C1.size() < setExpected.size()) {
			int length = setT1_C1.size();
			matrix = distanceMatrix(setT1_C1, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT1_C1);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate T1_C2 distance from the merged clusters of all traces.
	 */
	public static int aggregatedistanceT1_C2Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT1_C2 = setT1_C2All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setT1_C2.size() < setExpected.size()) {
			int length = setT1_C2.size();
			matrix = distanceMatrix(setT1_C2, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT1_C2);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate T1_C3 distance from the merged clusters of all traces.
	 */
	public static int aggregatedistanceT1_C3Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT1_C3 = setT1_C3All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setT1_C3.size() < setExpected.size()) {
			int length = setT1_C3.size();
			matrix = distanceMatrix(setT1_C3, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT1_C3);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate T1_C4 distance from the merged clusters of all traces.
	 */
	public static int aggregatedistanceT1_C4Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT1_C4 = setT1_C4All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setT1_C4.size() < setExpected.size()) {
			int length = setT1_C4.size();
			matrix = distanceMatrix(setT1_C4, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT1_C4);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate T2_C1 distance from the merged clusters of all traces.
	 */
	public static int aggregatedistanceT2_C1Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT2_C1 = setT2_C1All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setT2_C1.size() < setExpected.size()) {
			int length = setT2_C1.size();
			matrix = distanceMatrix(setT2_C1, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT2_C1);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate T2_C2 distance from the merged clusters of all traces.
	 */
	public static int aggregatedistanceT2_C2Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT2_C2 = setT2_C2All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setT2_C2.size() < setExpected.size()) {
			int length = setT2_C2.size();
			matrix = distanceMatrix(setT2_C2, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT2_C2);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate T2_C3 distance from the merged clusters of all traces.
	 */
	public static int aggregatedistanceT2_C3Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT2_C3 = setT2_C3All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setT2_C3.size() < setExpected.size()) {
			int length = setT2_C3.size();
			matrix = distanceMatrix(setT2_C3, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT2_C3);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate T2_C4 distance from the merged clusters of all traces.
	 */
	public static int aggregatedistanceT2_C4Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setT2_C4 = setT2_C4All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedTransitionAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setT2_C4.size() < setExpected.size()) {
			int length = setT2_C4.size();
			matrix = distanceMatrix(setT2_C4, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setT2_C4);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate C1 distance against the merged expected interface clusters, using the same greedy
	 * rounds as the per-trace matching but with no report.
	 */
	public static int aggregatedistanceC1Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setC1 = setC1All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		// Strict less-than, so equal counts make the expected clusters the rows.
		if (setC1.size() < setExpected.size()) {
			int length = setC1.size();
			matrix = distanceMatrix(setC1, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setC1);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate C2 distance against the merged expected interface clusters.
	 */
	public static int aggregatedistanceC2Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setC2 = setC2All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setC2.size() < setExpected.size()) {
			int length = setC2.size();
			matrix = distanceMatrix(setC2, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setC2);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate C3 distance against the merged expected interface clusters.
	 */
	public static int aggregatedistanceC3Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setC3 = setC3All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setC3.size() < setExpected.size()) {
			int length = setC3.size();
			matrix = distanceMatrix(setC3, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setC3);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Aggregate C4 distance against the merged expected interface clusters.
	 */
	public static int aggregatedistanceC4Expected() throws SQLException {
		ArrayList<ArrayList<Integer>> setC4 = setC4All();
		ArrayList<ArrayList<Integer>> setExpected = setExpectedAll();
		ArrayList<ArrayList<Integer>> matrix;
		int distance1 = 0;
		if (setC4.size() < setExpected.size()) {
			int length = setC4.size();
			matrix = distanceMatrix(setC4, setExpected);
			for (int i = 0; i < length; i++) {
				ArrayList<Integer> minInformation = minMatrix(matrix);
				distance1 += minInformation.get(0);
				matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
			}
			return distance1;
		}
		int length = setExpected.size();
		matrix = distanceMatrix(setExpected, setC4);
		for (int i = 0; i < length; i++) {
			ArrayList<Integer> minInformation = minMatrix(matrix);
			distance1 += minInformation.get(0);
			matrix = delRowColMatrix(matrix, minInformation.get(1), minInformation.get(2));
		}
		return distance1;
	}

	/**
	 * Writes the aggregate distances to "<dir>/<trace text>aggregatedistance.txt". Unlike
	 * reportDistance, an IOException propagates to the caller. Each line reloads all traces from
	 * the database.
	 */
	public static void reportAggregateDistance(String dir) throws SQLException, IOException {
		// Uses the same gui.ttrace prefix as the per-trace report with a different suffix, so both
		// files can sit in one directory.
		FileOutputStream file = new FileOutputStream(dir + "/" + gui.ttrace.getText() + "aggregatedistance.txt");
		PrintStream Output = new PrintStream(file);
		Output.println("Edit Aggregate Distance");
		// Each aggregate call opens and closes its own connections through two merging loaders, so
		// this single line reads every trace twice.
		Output.println("Distance C1 - Expected = " + aggregatedistanceC1Expected());
		Output.println();
		Output.println("--------------------");
		Output.println();
		Output.println("Distance C2 - Expected = " + aggregatedistanceC2Expected());
		Output.println();
		Output.println("--------------------");
		Output.println();
		Output.println("Distance C3 - Expected = " + aggregatedistanceC3Expected());
		Output.println();
		Output.println("--------------------");
		Output.println();
		Output.println("Distance C4 - Expected = " + aggregatedistanceC4Expected());
		Output.println();
		Output.println("--------------------");
		Output.println("--------------------");
		// Every transition line reloads the expected transition clusters through
		// setExpectedTransitionAll again.
		Output.println("Transition Distance T0 - Expected = " + aggregatedistanceT0Expected());
		Output.println("");
		Output.println("Transition Distance T1_C1 - Expected = " + aggregatedistanceT1_C1Expected());
		Output.println("Transition Distance T1_C2 - Expected = " + aggregatedistanceT1_C2Expected());
		Output.println("Transition Distance T1_C3 - Expected = " + aggregatedistanceT1_C3Expected());
		Output.println("Transition Distance T1_C4 - Expected = " + aggregatedistanceT1_C4Expected());
		Output.println("--------------------");
		Output.println("Transition Distance T2_C1 - Expected = " + aggregatedistanceT2_C1Expected());
		Output.println("Transition Distance T2_C2 - Expected = " + aggregatedistanceT2_C2Expected());
		Output.println("Transition Distance T2_C3 - Expected = " + aggregatedistanceT2_C3Expected());
		Output.println("Transition Distance T2_C4 - Expected = " + aggregatedistanceT2_C4Expected());
		// Closing the PrintStream also closes the underlying file stream, so the close after it
		// finds the stream already closed.
		Output.close();
		file.close();
	}
}
