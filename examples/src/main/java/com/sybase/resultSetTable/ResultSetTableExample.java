/*
 * Runs a ResultSetTable end to end on an in-memory H2 database: it creates and fills a three-row
 * table, then has a DefaultWorkerThread fetch the query's rows two at a time, polling the table's
 * volatile state until each batch is in. It then stops the worker and, in one transaction, runs an
 * UPDATE with bound parameters through GenericResultSetTableClient, rereads the changed row and
 * asks whether the table can be edited. The model is read only on the event thread, where the
 * table applies its updates.
 */
package com.sybase.resultSetTable;

import java.awt.EventQueue;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;

import javax.swing.table.TableModel;

/**
 * Example on an in-memory H2 database: a DefaultWorkerThread fetches a ResultSetTable's rows in
 * two steps, then a GenericResultSetTableClient updates one row with bound values and rereads it.
 */
public class ResultSetTableExample {

  public static void main(String[] args) throws Exception {
    try (Connection con = DriverManager.getConnection("jdbc:h2:mem:example")) {
      try (Statement s = con.createStatement()) {
        s.execute("CREATE TABLE fruit (id INT PRIMARY KEY, name VARCHAR(20))");
        s.execute("INSERT INTO fruit VALUES (1, 'apple'), (2, 'pear'), (3, 'plum')");
      }
      Statement query = con.createStatement();
      // The query statement is left open because the worker keeps reading from its result set
      // after this line.
      ResultSetTable table = new ResultSetTable(query.executeQuery("SELECT id, name FROM fruit ORDER BY id"));
      WorkerThread worker = DefaultWorkerThread.create(table);

      worker.fetchRows(2);
      // The table adds rows and then sets the idle flag through the event queue in report order,
      // so once the flag reads true both requested rows are already in the model.
      while (!table.isFetcherIdle())
        Thread.sleep(10);
      printRows(table, "after fetchRows(2)");
      worker.fetchRows(2);
      // This waits for the end-of-result-set report instead of idleness, because the idle flag may
      // still be true from the first batch.
      while (!table.isEndOfResultSet())
        Thread.sleep(10);
      printRows(table, "after fetchRows(2) again");
      System.out.println("end of result set reached");
      worker.terminate();

      // With auto-commit off, the update and the reread form one transaction that ends at the
      // commit below.
      con.setAutoCommit(false);
      GenericResultSetTableClient client = new GenericResultSetTableClient(con, null);
      // data[i] binds to parameter i+1 as sqlTypes[i], so "kiwi" goes to name as VARCHAR and 2
      // goes to id as INTEGER.
      ResultSetTableClient.NextAction action = client.executeSQL(table, ResultSetTableClient.Operation.UPDATE,
          "UPDATE fruit SET name = ? WHERE id = ?", new Object[] { new StringReader("kiwi"), 2 },
          new int[] { Types.VARCHAR, Types.INTEGER });
      System.out.println("UPDATE: " + action);
      Object[] row = client.executeRefetchSQL(table, ResultSetTableClient.Operation.REFETCH_AFTER_UPDATE,
          "SELECT id, name FROM fruit WHERE id = 2");
      System.out.println("updated row: " + Arrays.toString(row));
      // H2 stores unquoted identifiers in upper case, so the schema and table are named PUBLIC and
      // FRUIT.
      System.out.println("FRUIT editable: " + client.isTableEditable(null, "PUBLIC", "FRUIT"));
      con.commit();
    }
  }

  private static void printRows(ResultSetTable table, String when) throws Exception {
    EventQueue.invokeAndWait(() -> {
      TableModel model = table.getModel();
      System.out.println(model.getRowCount() + " rows " + when + ":");
      for (int r = 0; r < model.getRowCount(); r++)
        System.out.println("  " + model.getValueAt(r, 0) + " " + model.getValueAt(r, 1));
    });
  }
}
