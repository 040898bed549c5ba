package com.sybase.resultSetTable;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Wraps the result set of a ResultSetTable and reads its rows as arrays of column values.
 */
public class ScrollableResultSet {

  public ScrollableResultSet(ResultSet rs) {
    _resultSet = rs;
  }

  /**
   * Moves to the next row.
   *
   * @return false at the end of the result set.
   */
  public boolean next() throws SQLException {
    return _resultSet.next();
  }

  /**
   * Reads the current row of rs, one value per column.
   */
  public Object[] readRowDataForRefetch(ResultSet rs) throws SQLException {
    ResultSetMetaData metaData = rs.getMetaData();
    Object[] row = new Object[metaData.getColumnCount()];
    for (int i = 0; i < row.length; i++)
      row[i] = rs.getObject(i + 1);
    return row;
  }

  private final ResultSet _resultSet;
}
