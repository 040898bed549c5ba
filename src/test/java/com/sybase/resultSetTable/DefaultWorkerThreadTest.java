/*
 * Runs a DefaultWorkerThread that fills a ResultSetTable from an in-memory H2 query over ids 1 to
 * 3. Tests ask for rows with fetchRows, then poll the table until it reports idle or end of result
 * set. Row counts are read through the table model on the event thread, and pause and unpause are
 * called there too, because the worker throws IllegalStateException for them anywhere else. Each
 * test gets a new connection and worker, and the worker is terminated before the connection
 * closes.
 */
package com.sybase.resultSetTable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A DefaultWorkerThread filling a ResultSetTable over a three-row H2 query. */
class DefaultWorkerThreadTest {

  private Connection _con;
  private ResultSetTable _table;
  private WorkerThread _worker;

  @BeforeEach
  void start() throws Exception {
    // An unnamed in-memory database belongs to this connection alone and is gone once it closes.
    _con = DriverManager.getConnection("jdbc:h2:mem:");
    Statement s = _con.createStatement();
    s.execute("CREATE TABLE t (id INT)");
    s.execute("INSERT INTO t VALUES (1), (2), (3)");
    _table = new ResultSetTable(s.executeQuery("SELECT id FROM t ORDER BY id"));
    _worker = DefaultWorkerThread.create(_table);
  }

  @AfterEach
  void stop() throws Exception {
    _worker.terminate();
    _con.close();
  }

  /**
   * Polls every 10 ms, up to 1000 times (about 10 s), then asserts once more so that a failure
   * reads "timed out".
   */
  private static void waitFor(BooleanSupplier condition) throws Exception {
    for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
      Thread.sleep(10);
    assertTrue(condition.getAsBoolean(), "timed out");
  }

  private int rowCount() throws Exception {
    int[] count = new int[1];
    // The model is read on the event thread; the array carries the count out of the lambda.
    EventQueue.invokeAndWait(() -> count[0] = _table.getModel().getRowCount());
    return count[0];
  }

  private boolean pause() throws Exception {
    boolean[] paused = new boolean[1];
    EventQueue.invokeAndWait(() -> paused[0] = _worker.pause());
    return paused[0];
  }

  @Test
  void fetchesTheRowsAskedForThenReportsIdleAndEndOfResultSet() throws Exception {
    // Asking for 2 of the 3 rows leaves ids 1 and 2 in the table, not at end, with the pending
    // fetch count back to 0 once served.
    _worker.fetchRows(2);
    waitFor(_table::isFetcherIdle);
    assertEquals(2, rowCount());
    assertEquals(2, _table.getModel().getValueAt(1, 0));
    assertFalse(_table.isEndOfResultSet());
    assertEquals(0, _worker.getFetchCount());

    // A second request for 2 finds only id 3 and hits the end; at that point isFetcherIdle is
    // false, so the end state is not reported as idle.
    _worker.fetchRows(2);
    waitFor(_table::isEndOfResultSet);
    assertEquals(3, rowCount());
    assertFalse(_table.isFetcherIdle());
  }

  @Test
  void pauseHoldsFetchingUntilUnpausedAndAbortFetchDropsTheRequest() throws Exception {
    // While paused, a request for 1 row leaves the table empty even after 200 ms; only unpausing
    // lets it through.
    assertTrue(pause());
    _worker.fetchRows(1);
    Thread.sleep(200);
    assertEquals(0, rowCount());
    EventQueue.invokeAndWait(_worker::unpause);
    waitFor(_table::isFetcherIdle);
    assertEquals(1, rowCount());

    // Paused again, the worker is parked; an aborted request is never fetched after unpausing.
    assertTrue(pause());
    _worker.fetchRows(2);
    _worker.abortFetch();
    assertEquals(0, _worker.getFetchCount());
    EventQueue.invokeAndWait(_worker::unpause);
    pause();   // returns once the worker has passed its fetch loop again
    EventQueue.invokeAndWait(_worker::unpause);
    // Still 1 row: the aborted request for 2 was dropped rather than served after unpausing.
    assertEquals(1, rowCount());

    // Neither that abort nor one with nothing pending makes the next request skip a row.
    _worker.abortFetch();
    _worker.fetchRows(1);
    waitFor(() -> _table.getModel().getRowCount() == 2);
    // Value 2 at row index 1 shows that fetching resumed right after id 1.
    assertEquals(2, _table.getModel().getValueAt(1, 0));
  }

  @Test
  void pauseOutsideTheEventThreadIsRefused() {
    // Both calls come from the test thread, not the event thread.
    assertThrows(IllegalStateException.class, _worker::pause);
    assertThrows(IllegalStateException.class, _worker::unpause);
  }

  @Test
  void terminateEndsTheThread() throws Exception {
    _worker.terminate();
    ((Thread) _worker).join(10000);   // a wake-up missed before the first wait is caught by its 5 s timeout
    // The cast holds because create returns a Thread. The after-each hook then calls terminate on
    // the stopped worker again, which must not throw.
    assertFalse(((Thread) _worker).isAlive());
  }
}
