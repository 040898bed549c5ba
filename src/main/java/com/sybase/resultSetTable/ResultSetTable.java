package com.sybase.resultSetTable;

import com.sybase.util.Dbg;

import java.awt.EventQueue;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A table over a JDBC result set. Its model has the result set's columns, and a WorkerThread
 * appends the rows with readRowData. What the worker reports (idle, end of result set, an
 * exception) is kept so that callers can ask for it; the model and that state are updated on the
 * event thread, in the order the worker reported them.
 */
public class ResultSetTable extends JTable {

  public ResultSetTable(ResultSet rs) throws SQLException {
    _resultSet = rs;
    _scrollableResultSet = new ScrollableResultSet(rs);
    ResultSetMetaData metaData = rs.getMetaData();
    String[] columnNames = new String[metaData.getColumnCount()];
    for (int i = 0; i < columnNames.length; i++)
      columnNames[i] = metaData.getColumnLabel(i + 1);
    _model = new DefaultTableModel(columnNames, 0);
    setModel(_model);
  }

  public ResultSet getResultSet() {
    return _resultSet;
  }

  public ScrollableResultSet getScrollableResultSet() {
    return _scrollableResultSet;
  }

  /**
   * Reads the result set's current row and appends it to the model. Called on the worker thread.
   */
  public void readRowData() {
    try {
      final Object[] row = _scrollableResultSet.readRowDataForRefetch(_resultSet);
      EventQueue.invokeLater(() -> {
        _fetcherIdle = false;
        _model.addRow(row);
      });
    }
    catch (SQLException ex) {
      notifyFetcherException(ex);
    }
  }

  public void notifyFetcherIdle() {
    EventQueue.invokeLater(() -> _fetcherIdle = true);
  }

  public void notifyEndOfResultSet() {
    EventQueue.invokeLater(() -> _endOfResultSet = true);
  }

  public void notifyFetcherException(final SQLException ex) {
    EventQueue.invokeLater(() -> _fetcherException = ex);
  }

  /**
   * @return true once the worker has fetched all the rows asked for, until it reads another.
   */
  public boolean isFetcherIdle() {
    return _fetcherIdle;
  }

  public boolean isEndOfResultSet() {
    return _endOfResultSet;
  }

  /**
   * @return the last exception the worker reported, or null.
   */
  public SQLException getFetcherException() {
    return _fetcherException;
  }

  /**
   * A debug message type such as "+WorkerThread" is enabled by listing it for Dbg.
   */
  public static boolean dbgEnabled(String type) {
    return Dbg.isMessageTypeEnabled(type);
  }

  private final ResultSet _resultSet;
  private final ScrollableResultSet _scrollableResultSet;
  private final DefaultTableModel _model;
  private volatile boolean _fetcherIdle = false;
  private volatile boolean _endOfResultSet = false;
  private volatile SQLException _fetcherException = null;
}
