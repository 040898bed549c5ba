/*
 * Drives GenericResultSetTableClient's executeSQL and executeRefetchSQL against an H2 table with
 * auto-commit off. It plugs in a UI that logs each callback into _told and answers with _answer.
 * Each test checks both the NextAction returned and the log, then reads the table back with its
 * own query to see what actually changed. Values are bound by position with matching JDBC type
 * codes, and Reader and InputStream objects carry character and binary data.
 */
package com.sybase.resultSetTable;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sybase.resultSetTable.ResultSetTableClient.NextAction;
import com.sybase.resultSetTable.ResultSetTableClient.Operation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** GenericResultSetTableClient on H2, with auto-commit off and a UI that records what it is told. */
class GenericResultSetTableClientTest {

  private Connection _con;
  private GenericResultSetTableClient _client;
  private ResultSetTable _table;
  /**
   * Entries read "exception OP" (with " null" appended when no SQLException was passed), "no rows
   * OP" or "N rows OP".
   */
  private final List<String> _told = new ArrayList<>();
  /**
   * Defaults to CANCEL, so a multi-row warning leads to rollback unless a test changes it.
   */
  private NextAction _answer = NextAction.CANCEL;

  @BeforeEach
  void open() throws Exception {
    _con = DriverManager.getConnection("jdbc:h2:mem:");
    Statement s = _con.createStatement();
    s.execute("CREATE TABLE t (id INT PRIMARY KEY, name VARCHAR(20), note VARCHAR(20), data VARBINARY(10))");
    s.execute("INSERT INTO t VALUES (1, 'a', 'x', X'0102'), (2, 'b', 'x', NULL)");
    // Auto-commit is turned off only after the two rows are inserted, so those rows stay while
    // later statements can be undone by the client.
    _con.setAutoCommit(false);
    _table = new ResultSetTable(s.executeQuery("SELECT * FROM t"));
    _client = new GenericResultSetTableClient(_con, null);
    _client.setUI(new ResultSetTableClient.UI() {
      public NextAction handleSQLException(Operation operation, SQLException ex) {
        _told.add("exception " + operation + (ex == null ? " null" : ""));
        return _answer;
      }
      public void warnNoRowsAffected(Operation operation) {
        _told.add("no rows " + operation);
      }
      public NextAction warnMultipleRowsAffected(Operation operation, int rowCount) {
        _told.add(rowCount + " rows " + operation);
        return _answer;
      }
    });
  }

  @AfterEach
  void close() throws Exception {
    _con.close();
  }

  private NextAction execute(Operation operation, String sql, Object[] data, int[] types) {
    return _client.executeSQL(_table, operation, sql, data, types);
  }

  private Object[] row(int id) throws SQLException {
    // Reads through the same connection, so it sees changes not yet committed.
    ResultSet rs = _con.createStatement().executeQuery("SELECT id, name, note, data FROM t WHERE id = " + id);
    return rs.next() ? new Object[] { rs.getObject(1), rs.getObject(2), rs.getObject(3), rs.getObject(4) } : null;
  }

  @Test
  void bindsValuesByPositionAndCompletesOneRow() throws Exception {
    // The Reader "c" becomes "c", null with VARCHAR gives SQL NULL and the stream gives the bytes
    // 7 and 8; one affected row means COMPLETE and no UI callback.
    NextAction action = execute(Operation.INSERT, "INSERT INTO t (id, name, note, data) VALUES (?, ?, ?, ?)",
        new Object[] { 3, new StringReader("c"), null, new ByteArrayInputStream(new byte[] { 7, 8 }) },
        new int[] { Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARBINARY });
    assertEquals(NextAction.COMPLETE, action);
    assertEquals(List.of(), _told);
    assertArrayEquals(new Object[] { 3, "c", null, new byte[] { 7, 8 } }, row(3));
  }

  @Test
  void zeroRowsWarnAndComplete() {
    // Id 9 matches nothing: the UI is warned, but the result is still COMPLETE and no answer is
    // asked for.
    NextAction action = execute(Operation.DELETE, "DELETE FROM t WHERE id = ?", new Object[] { 9 }, new int[] { Types.INTEGER });
    assertEquals(NextAction.COMPLETE, action);
    assertEquals(List.of("no rows DELETE"), _told);
  }

  @Test
  void severalRowsCancelledAreRolledBackToTheSavepoint() throws Exception {
    // Both rows have note 'x', so 2 rows change. The UI answers CANCEL and the names are back to
    // "a" and "b", so the statement was rolled back.
    NextAction action = execute(Operation.UPDATE, "UPDATE t SET name = ? WHERE note = 'x'",
        new Object[] { new StringReader("z") }, new int[] { Types.VARCHAR });
    assertEquals(NextAction.CANCEL, action);
    assertEquals(List.of("2 rows UPDATE"), _told);
    assertEquals("a", row(1)[1]);
    assertEquals("b", row(2)[1]);
  }

  @Test
  void aFailingStatementReturnsTheAnswerOfTheUI() {
    _answer = NextAction.RETRY;
    // Id 1 already exists, so the insert breaks the primary key; the UI's RETRY is returned
    // unchanged.
    NextAction action = execute(Operation.INSERT, "INSERT INTO t (id) VALUES (?)", new Object[] { 1 }, new int[] { Types.INTEGER });
    assertEquals(NextAction.RETRY, action);
    assertEquals(List.of("exception INSERT"), _told);
  }

  @Test
  void refetchReadsTheRowOrALongValue() throws Exception {
    // REFETCH_AFTER_UPDATE gives the one row's column values as an array.
    Object[] row = _client.executeRefetchSQL(_table, Operation.REFETCH_AFTER_UPDATE, "SELECT id, name FROM t WHERE id = 2");
    assertArrayEquals(new Object[] { 2, "b" }, row);

    // REFETCH_LONG_VALUE gives a binary column as an InputStream and a VARCHAR as a Reader;
    // reading into a 4-char buffer returns 1 char, 'a'.
    Object[] value = _client.executeRefetchSQL(_table, Operation.REFETCH_LONG_VALUE, "SELECT data FROM t WHERE id = 1");
    assertArrayEquals(new byte[] { 1, 2 }, ((InputStream) value[0]).readAllBytes());
    value = _client.executeRefetchSQL(_table, Operation.REFETCH_LONG_VALUE, "SELECT name FROM t WHERE id = 1");
    char[] text = new char[4];
    assertEquals(1, ((Reader) value[0]).read(text));
    assertEquals('a', text[0]);
    assertEquals(List.of(), _told);
  }

  @Test
  void refetchOfTwoRowsGivesNullAndTellsTheUI() {
    // A refetch that finds two rows returns null and calls handleSQLException with no exception,
    // hence the " null" in the log.
    assertNull(_client.executeRefetchSQL(_table, Operation.REFETCH_AFTER_INSERT, "SELECT id, name FROM t"));
    assertEquals(List.of("exception REFETCH_AFTER_INSERT null"), _told);
  }

  @Test
  void onlyAnExistingTableIsEditable() {
    // H2 stores unquoted names in upper case, which is why PUBLIC and T are used.
    assertTrue(_client.isTableEditable(null, "PUBLIC", "T"));
    assertFalse(_client.isTableEditable(null, "PUBLIC", "MISSING"));
  }
}
