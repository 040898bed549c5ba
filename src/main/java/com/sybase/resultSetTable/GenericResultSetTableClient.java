/*
 * Carries out database work for a ResultSetTable over one JDBC connection and, by default, also
 * acts as its UI by showing Swing dialogs. executeSQL runs a single UPDATE, INSERT or DELETE with
 * bound parameters. When the driver supports savepoints, it guards the statement with a numbered
 * savepoint so a multi-row change can be rolled back if the user declines it. executeRefetchSQL
 * reruns a SELECT to reread an edited row or one long column value. Problems go through the UI
 * object, which setUI can replace, and its NextAction answers are what executeSQL returns. The
 * message bundle is static and loaded by the first constructor, so the static helpers need an
 * instance created first.
 */
package com.sybase.resultSetTable;

import com.sybase.util.Dbg;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybOptionPane;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Types;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Default ResultSetTableClient implementation.
 */
public class GenericResultSetTableClient implements ResultSetTableClient, ResultSetTableClient.UI {
  public GenericResultSetTableClient(Connection con, JFrame parent) {
    _connection = con;
    _parent = parent;
    if (_bundle == null)
      _bundle = ResultSetTableResourcesBase.getBundle();
    try {
      // If the metadata query fails, savepoints are treated as unsupported and executeSQL runs
      // without them.
      _supportsSavepoints = con.getMetaData().supportsSavepoints();
    } catch (SQLException ex) {
      _supportsSavepoints = false;
    }
    // The client is its own UI until setUI substitutes another.
    _ui = this;
  }

  public void setUI(UI ui) {
    _ui = ui;
  }

  public UI getUI() {
    return _ui;
  }
  
  /**
   * Hook for subclasses: the returned token is handed back to restoreBlocking after the database
   * work, and executeSQL skips restoreBlocking when the token is null.
   */
  protected Object turnOffBlocking() {
    return null;
  }

  protected void restoreBlocking(Object blocking) {
  }

  /**
   * Hook run before the savepoint is released; a SQLException from it rolls the statement back to
   * the savepoint.
   */
  protected void prepareToCommit() throws SQLException {
  }

  /**
   * Executes UPDATE, INSERT or DELETE SQL statement on behalf of
   * ResultSetTable.
   */
  public NextAction executeSQL(ResultSetTable srt, Operation operation, String sql, Object data[], int sqlTypes[]) {
    PreparedStatement stmt = null;
    SQLException except = null;
    NextAction nextAction = NextAction.COMPLETE;
    Object blocking = turnOffBlocking();
    Savepoint savepoint = null;

    try {
      // The savepoint name takes the static serial, which every call advances in the finally
      // block, giving names like RST1, RST2. If setting one fails, savepoints are switched off for
      // this client from then on.
      if (_supportsSavepoints) {
        try {
          savepoint = _connection.setSavepoint("RST" + _savepointSerial);
        }
        catch (SQLException ex) {
          _supportsSavepoints = false;
        }
      }

      try {
        stmt = _connection.prepareStatement(sql,
                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

        if (sqlTypes != null) {
          setParameters(stmt, data, sqlTypes);
        }

        // Zero affected rows only warns and still completes. More than one asks the UI, and a
        // CANCEL answer rolls back to the savepoint, if any, and returns at once; the finally
        // block still closes the statement, restores blocking and advances the serial.
        int nbRowsAffected = stmt.executeUpdate();
        if (nbRowsAffected == 0)
          _ui.warnNoRowsAffected(operation);
        else if (nbRowsAffected > 1) {
          nextAction = _ui.warnMultipleRowsAffected(operation, nbRowsAffected);
          if (nextAction == NextAction.CANCEL) {
            if (savepoint != null)
              _connection.rollback(savepoint);
            return nextAction;
          }
        }
      }
      catch (SQLException ex) {
        // An execution failure is stored rather than reported here, so the commit step below still
        // runs and the dialog appears from the finally block after cleanup.
        except = ex;
      }

      try {
        prepareToCommit();
        if (savepoint != null)
          _connection.releaseSavepoint(savepoint);
      }
      catch (SQLException ex) {
        // A failure in prepareToCommit or in releasing the savepoint replaces any stored exception
        // and undoes the statement through the savepoint.
        except = ex;
        if (savepoint != null) {
          _connection.rollback(savepoint);
        }
      }
    }
    catch (SQLException ex) {
      // Reached when a rollback throws; the UI's answer becomes the result.
      nextAction = _ui.handleSQLException(operation, ex);
    }
    finally {
      if (stmt != null)
        try {
          stmt.close();
          stmt = null;
        }
        catch (SQLException ignored) {
        }

      if (blocking != null)
        restoreBlocking(blocking);

      _savepointSerial++;

      // A stored exception is reported last, and the UI's choice, such as RETRY after a failed
      // insert, overrides the result.
      if (except != null)
        nextAction = _ui.handleSQLException(operation, except);
    }

    return nextAction;
  }

  /**
   * Specialized variant of Statement.setObject() that tries to improve how
   * binary objects are set.
   * 
   * TODO implement support for NCLOB
   */
  private void setParameters(PreparedStatement stmt, Object[] data, int[] sqlTypes) throws SQLException {
    // Binds by position: data[i] goes to index i+1 with type sqlTypes[i], so sqlTypes must be at
    // least as long as data. A null value is bound with setNull and that type, and a value of
    // any other type with setObject and its type.
    for (int i=0; i != data.length; ++i) {
      if (data[i] == null)
        stmt.setNull(i+1, sqlTypes[i]);
      else {
        switch(sqlTypes[i]) {
          case Types.BINARY:
          case Types.VARBINARY:
          case Types.LONGVARBINARY:
          case Types.BLOB:
            {
              // Non-null binary values must be InputStreams, or the cast throws
              // ClassCastException; the stream is wrapped as a Blob for setBlob.
              InputStream in = (InputStream) data[i];
              InputStreamBlob blob = new InputStreamBlob(in);
              stmt.setBlob(i+1, blob);
            }
            break;
          case Types.CHAR:
          case Types.VARCHAR:
          case Types.LONGVARCHAR:
          case Types.CLOB:
            {
              try {
                Reader r = (Reader) data[i];
                StringBuilder s = new StringBuilder();
                // Reads one character at a time and stops at MAX_CLOB_LENGTH, so a
                // 1,500,000-character value is sent as its first 1,000,000 characters and the rest
                // stays unread.
                while (true) {
                  int ch = r.read();
                  if (ch == -1)
                    break;

                  s.append((char)ch);
                  if (s.length() == MAX_CLOB_LENGTH) {
                    break;
                  }
                }
                
                // CHAR, VARCHAR, LONGVARCHAR and CLOB are all set as strings
                stmt.setString(i+1, s.toString());
              }
              catch (IOException ex) {
                // The IOException becomes a SQLException, which executeSQL handles as a failed
                // execution.
                throw new SQLException(ex.getLocalizedMessage());
              }
            }
            break;
          default:
            stmt.setObject(i+1, data[i], sqlTypes[i]);
        }
      }
    }

  }

  private static final int MAX_CLOB_LENGTH = 1000 * 1000; // Max size of CLOB we will commit

  
  /**
   * Executes re-fetch SQL Select statement on behalf of ResultSetTable.
   */
  public Object[] executeRefetchSQL(ResultSetTable rst, Operation operation,
      String sql) {
    Statement stmt = null;
    ResultSet newRowRS;
    Object newRow[] = null;

    ScrollableResultSet scrollRS = rst.getScrollableResultSet();

    // Without a scrollable result set nothing is queried and null is returned with no message.
    if (scrollRS == null)
      return null;

    Object blocking = turnOffBlocking();
    try {
      stmt = _connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,
              ResultSet.CONCUR_READ_ONLY);
      newRowRS = stmt.executeQuery(sql);
      // No matching row leaves newRow null without a dialog.
      if (newRowRS.next()) {
        if (operation == Operation.REFETCH_AFTER_INSERT
              ||operation == Operation.REFETCH_AFTER_UPDATE) {
          newRow = scrollRS.readRowDataForRefetch(newRowRS);
          // More than one matching row discards the data and reports through the UI with a null
          // exception, which the default dialogs show with an empty description.
          if (newRowRS.next()) {
            // we can't handle multiple rows
            newRow = null;
            _ui.handleSQLException(operation, null);
          }
        } else if (operation == Operation.REFETCH_LONG_VALUE) {
          // For a long column the result is a one-element array holding the stream or reader for
          // column 1, or null for other column types.
          try {
            Object refetchedLongValue = readColumnValueForRefetch(newRowRS);
            newRow = new Object[] { refetchedLongValue };
          } catch (SQLException ex) {
            _ui.handleSQLException(operation, ex);
          }
        } else
          throw new IllegalArgumentException(operation.toString());
      }
    } catch (SQLException ex) {
      _ui.handleSQLException(operation, ex);
    } finally {

      if (stmt != null)
        try {
          stmt.close();
          stmt = null;
        } catch (SQLException ex) {
          ;
          /* ignore */
        }
      // Runs on every path, including the IllegalArgumentException for an unsupported operation.
      restoreBlocking(blocking);
    }
    return newRow;
  }

  /**
   * Only column 1 is read. Binary types give a byte stream, and character types give the Clob's
   * character stream. If getClob or the stream call throws anything, getCharacterStream is used
   * instead. Any other column type yields null.
   */
  private Object readColumnValueForRefetch(ResultSet rs) throws SQLException {
    Object columnValue = null;

    ResultSetMetaData rsMetadata = rs.getMetaData();
    int columnType = rsMetadata.getColumnType(1);
    switch (columnType) {
    case Types.BINARY:
    case Types.VARBINARY:
    case Types.LONGVARBINARY:
    case Types.BLOB:
      columnValue = rs.getBinaryStream(1);
      break;
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
    case Types.CLOB:

      try {
        Clob clob = rs.getClob(1);
        columnValue = clob.getCharacterStream();
      } catch (Exception ex) {
        columnValue = rs.getCharacterStream(1);
      }
      break;
    }

    return columnValue;
  }

  public void executeCallback(ResultSetTable caller, Runnable doSomething) {
    // Runs the callback synchronously on the calling thread.
    doSomething.run();
  }

  public boolean isTableEditable(String catalog, String schema, String table) {
    ResultSet rs = null;
    boolean isEditable = false;
    
    try {
      DatabaseMetaData metaData = _connection.getMetaData();

      // The table must exist and must not be a materialized view.
      rs = metaData.getTables(null, schema, table, null);
      // Column 4 of getTables is TABLE_TYPE in JDBC. The table counts as editable when a match
      // exists and its type in lower case is not materialized view. The catalog is passed as null,
      // and any SQLException gives false.
      if (rs.next()) {
        if (!rs.getString(4).toLowerCase().equals("materialized view"))
          isEditable = true;
      }
      
    } catch (SQLException e) {
      return false;
    } finally {
      if (rs != null)
        try {
          rs.close();
          rs = null;
        } catch (SQLException e) {
          ;
        }
    }
    return isEditable;
  }

  public void destroy() {
    _connection = null;
    _parent = null;
  }

  public NextAction handleSQLException(Operation operation, SQLException ex) {
    // Shows the dialogs against the parent frame given to the constructor.
    return handleSQLException(_parent, operation, ex);
  }

  /**
   * Gives the dialog title for an operation; REFETCH_AFTER_INSERT, REFETCH_AFTER_UPDATE and any
   * unlisted operation get an empty string.
   */
  protected static String getOperationDescription(Operation operation) {
    String desc = "";
    switch (operation) {
    case INSERT:
      desc = _bundle.get("INSERT_ROW_TITLE");
      break;
    case UPDATE:
      desc = _bundle.get("UPDATE_ROW_TITLE");
      break;
    case MULTIPLE_DELETE:
    case DELETE:
      desc = _bundle.get("DELETE_ROW_TITLE");
      break;
    case REFETCH_LONG_VALUE:
      desc = _bundle.get("REFETCH_LONG_VALUE_TITLE");
      break;
    }

    return desc;
  }
  
  public void warnNoRowsAffected(Operation operation) {
    SybOptionPane.showMessageDialog(_parent, 
        _bundle.get("WARNING_NO_ROWS_AFFECTED"), 
        getOperationDescription(operation),
        JOptionPane.WARNING_MESSAGE);
  }
  
  /**
   * With savepoints the user is asked yes or no, and any answer but yes, including closing the
   * dialog, returns CANCEL so executeSQL rolls back. Without savepoints only a warning is shown
   * and COMPLETE returned.
   */
  public NextAction warnMultipleRowsAffected(Operation operation, int rowCount) {
    NextAction nextAction = NextAction.COMPLETE;
    if (_supportsSavepoints) {
      int confirm = SybOptionPane.showConfirmDialog(_parent, 
            SybMessageFormat.format(_bundle.get("WARNING_MULTIPLE_ROWS_AFFECTED_WITH_PROMPT"),
            new Object[] {Integer.toString(rowCount) }),
            getOperationDescription(operation), JOptionPane.YES_NO_OPTION);
        
      if (confirm != JOptionPane.YES_OPTION)
        nextAction = NextAction.CANCEL;
    }
    else {
      SybOptionPane.showMessageDialog(_parent, 
          SybMessageFormat.format(_bundle.get("WARNING_MULTIPLE_ROWS_AFFECTED"),
          new Object[] {Integer.toString(rowCount) }),
          getOperationDescription(operation), JOptionPane.WARNING_MESSAGE);
    }
    return nextAction;
  }

  public static NextAction handleSQLException(JFrame parent, Operation operation, SQLException ex) {
    NextAction nextAction;
    // A null ex is allowed and shows an empty description.
    String exDescription = (ex != null) ? ex.getLocalizedMessage() : "" ;
    switch (operation) {
    case INSERT:
      String[] insertButtonLabels = 
          { _bundle.get("ChangeButton"), _bundle.get("CancelButton") };
        int change = SybOptionPane.showOptionDialog(parent, 
            SybMessageFormat.format(_bundle.get("COULD_NOT_INSERT_ROW"),
                new Object[] { exDescription } ), 
            getOperationDescription(operation), JOptionPane.DEFAULT_OPTION,
            JOptionPane.ERROR_MESSAGE, null, insertButtonLabels,
            insertButtonLabels[1] );
      
      // The dialog offers Change and Cancel with Cancel preselected. Change is index 0, equal to
      // YES_OPTION, so it maps to RETRY, while Cancel or closing the dialog maps to CANCEL.
      if (change == JOptionPane.YES_OPTION)
        nextAction = NextAction.RETRY;
      else
        nextAction = NextAction.CANCEL;
      break;
      
    case UPDATE:
      String[] updateButtonLabels = 
          { _bundle.get("ChangeButton"), _bundle.get("CancelButton") };
        change = SybOptionPane.showOptionDialog(parent, 
            SybMessageFormat.format(_bundle.get("COULD_NOT_UPDATE_ROW"),
                new Object[] { exDescription } ), 
            getOperationDescription(operation), JOptionPane.DEFAULT_OPTION,
            JOptionPane.ERROR_MESSAGE, null, updateButtonLabels,
            updateButtonLabels[1] );
      
      if (change == JOptionPane.YES_OPTION)
        nextAction = NextAction.RETRY;
      else
        nextAction = NextAction.CANCEL;
      break;

    case MULTIPLE_DELETE:
      SybOptionPane.showMessageDialog(parent, 
          SybMessageFormat.format(_bundle.get("COULD_NOT_DELETE_ROWS"),
              new Object[] { exDescription } ), 
          getOperationDescription(operation), JOptionPane.ERROR_MESSAGE);
      nextAction = NextAction.CANCEL;
      break;

    case DELETE:
      SybOptionPane.showMessageDialog(parent, 
          SybMessageFormat.format(_bundle.get("COULD_NOT_DELETE_ROW"),
              new Object[] { exDescription } ), 
          getOperationDescription(operation), JOptionPane.ERROR_MESSAGE);
      nextAction = NextAction.CANCEL;
      break;
      
    case REFETCH_LONG_VALUE:
      // Error code -143 swaps in the bundle's own text for the description. The refetch dialogs
      // take their title from parent.getTitle(), so these cases need a non-null parent.
      if (ex != null && ex.getErrorCode() == -143) {
        exDescription = _bundle.get("ERR_CANT_GET_LONG_VALUE");
      }
      SybOptionPane.showMessageDialog(parent, 
          SybMessageFormat.format(_bundle.get("REFETCH_LONG_VALUE_FAILED"),
              new Object[] { exDescription } ), 
          parent.getTitle(), JOptionPane.ERROR_MESSAGE);
      nextAction = NextAction.CANCEL;
      break;
      
    case REFETCH_AFTER_INSERT:
      SybOptionPane.showMessageDialog(parent, 
          SybMessageFormat.format(_bundle.get("REFETCH_AFTER_INSERT_REQUIRED"),
              new Object[] { ex != null ? exDescription : "" } ), 
          parent.getTitle(), JOptionPane.INFORMATION_MESSAGE);
      nextAction = NextAction.CANCEL;
      break;
      
    case REFETCH_AFTER_UPDATE:
      SybOptionPane.showMessageDialog(parent, 
          SybMessageFormat.format(_bundle.get("REFETCH_AFTER_UPDATE_REQUIRED"),
              new Object[] { ex != null ? exDescription : "" } ), 
          parent.getTitle(), JOptionPane.INFORMATION_MESSAGE);
      nextAction = NextAction.CANCEL;
      break;
      
    default:
      // Operations without a case show nothing and cancel.
      nextAction = NextAction.CANCEL;
    }

    return nextAction;
  }
  
  private boolean dbgEnabled() {
    return  ((ResultSetTable.dbgEnabled("+Model"))
                  ||(Dbg.isMessageTypeEnabled(getClass().getName())));
  }

  /**
   * _savepointSerial and _bundle are static, so all clients share them.
   */
  protected static int _savepointSerial = 1;
  protected static ResultSetTableResourcesBase _bundle = null;
  protected Connection _connection;
  protected JFrame _parent;
  protected boolean _supportsSavepoints;
  private UI _ui;
}
