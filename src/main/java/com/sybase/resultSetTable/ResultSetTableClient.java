package com.sybase.resultSetTable;

import java.sql.SQLException;

/**
 * Carries out the database work of a ResultSetTable: its INSERT, UPDATE and DELETE statements
 * and the SELECTs that reread rows or long values.
 */
public interface ResultSetTableClient {

  /**
   * The operation on whose behalf a statement runs.
   */
  enum Operation {
    INSERT, UPDATE, DELETE, MULTIPLE_DELETE, REFETCH_AFTER_INSERT, REFETCH_AFTER_UPDATE,
    REFETCH_LONG_VALUE
  }

  /**
   * What the table does after an operation.
   */
  enum NextAction {
    COMPLETE, CANCEL, RETRY
  }

  /**
   * Tells the user about problems and asks how to go on.
   */
  interface UI {
    NextAction handleSQLException(Operation operation, SQLException ex);

    void warnNoRowsAffected(Operation operation);

    NextAction warnMultipleRowsAffected(Operation operation, int rowCount);
  }

  void setUI(UI ui);

  UI getUI();

  /**
   * Runs sql with data[i] bound to parameter i+1 as type sqlTypes[i].
   */
  NextAction executeSQL(ResultSetTable rst, Operation operation, String sql, Object data[],
      int sqlTypes[]);

  /**
   * Runs a SELECT that rereads a row or one long value.
   */
  Object[] executeRefetchSQL(ResultSetTable rst, Operation operation, String sql);

  void executeCallback(ResultSetTable caller, Runnable doSomething);

  boolean isTableEditable(String catalog, String schema, String table);

  void destroy();
}
