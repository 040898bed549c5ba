/*
 * Fetches rows of a ResultSetTable on demand on its own background thread. Other threads raise a
 * shared row budget with fetchRows. The run loop then advances the scrollable result set one row
 * at a time and calls readRowData for each row, decrementing the budget until it reaches zero or
 * the result set ends, and reports idle or end of result set to the table. While there is nothing
 * to fetch, the loop waits on _wakeup, which fetchRows, terminate and pause notify. pause and
 * unpause, called only on the AWT thread, park the worker at an allowPause checkpoint; abortFetch
 * zeroes the budget and cancels the running statement.
 */
package com.sybase.resultSetTable;

import com.sybase.util.Dbg;

import java.awt.EventQueue;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Default WorkerThread implementation.
 */
public class DefaultWorkerThread extends Thread implements WorkerThread {

  /**
   * Creates an instance.
   *
   * @param rst The table with which to associate this instance. Cannot be null.
   * @return WorkerThread instance that has been started in its own thread.
   */
  public static WorkerThread create(ResultSetTable rst) {
    if (rst == null)
      throw new IllegalArgumentException("ResultSetTable cannot be null");

    // The table is assigned before start(), so run never sees a null _resultSetTable.
    DefaultWorkerThread worker = new DefaultWorkerThread();
    worker._resultSetTable = rst;
    worker.setName("DefaultWorkerThread for ResultSetTable");
    worker.start();
    return worker;    
  }
  
  public void run() {
    while (true) {
      int rowsToFetch;
      synchronized (this) {
        rowsToFetch = _rowsToFetch;
      }
      // With an empty budget the thread waits on _wakeup; the 5000 ms timeout makes it recheck
      // quit and pause requests about every five seconds even without a notify, and an interrupt
      // just ends the wait early.
      if (rowsToFetch == 0) {
        try {
          synchronized(_wakeup) {
            _wakeup.wait(5000);
          }
        }
        catch (InterruptedException ex) {
          ;// nop
        }
      }

      // A pause requested while idle is honoured here, because pause() notifies _wakeup to bring
      // the thread this far.
      allowPause();

      synchronized (this) {
        if (_quit)
          break;
      }

      // Reads one row per pass and exits when the budget is spent, on quit, on abort, or at the
      // end of the result set.
      while (true) {
        synchronized (this) {
          if (_rowsToFetch == 0 || _quit)
            break;
        }

        allowPause();

        boolean lastRowWasRead = false; 
        try {
          // If moveNext throws, lastRowWasRead stays false, so after the exception is reported the
          // fetch also ends as end of result set.
          lastRowWasRead = moveNext();
        }
        catch (SQLException ex) {
          _resultSetTable.notifyFetcherException(ex);
        } 
        
        if (!lastRowWasRead) {
          synchronized (this) {
            _rowsToFetch = 0;
          }
          _resultSetTable.notifyEndOfResultSet();
          break;
        }
        else {
          synchronized (this) {
            // Abort is checked only after a successful move, so the row just reached is not passed
            // to readRowData; the flag is reset here or by the next fetchRows.
            if (_abort) {
              _abort = false;
              break;
            }
          }
          _resultSetTable.readRowData();
          boolean isIdle = false;
          // Example: after fetchRows(3), the third row read brings the budget to 0, so the table
          // is told the fetcher is idle. Clamping to 0 covers a budget that abortFetch zeroed
          // during readRowData.
          synchronized (this) {
            _rowsToFetch--;
            if (_rowsToFetch <= 0) {
              _rowsToFetch = 0;
              isIdle = true;
            }
          }

          if (isIdle) {
            _resultSetTable.notifyFetcherIdle();
            break;
          }
        }
      }

      synchronized (this) {
        if (_quit)
          break;
      }
    }

    // With the reference cleared, interruptFetch no longer tries to cancel a statement.
    _resultSetTable = null;
  }

  protected boolean moveNext() throws SQLException {
    ScrollableResultSet srs = _resultSetTable.getScrollableResultSet();
    // A missing scrollable result set reads as end of data.
    return (srs != null) ? srs.next() : false;
  }

  public void fetchRows(int rowCount) {
    synchronized (this) {
      // The budget only grows: with 10 rows pending, fetchRows(4) leaves it at 10 and
      // fetchRows(25) raises it to 25; the thread is woken either way. An abort that no fetch
      // consumed is cleared, so the new request does not skip its first row.
      _abort = false;
      if (rowCount > _rowsToFetch)
        _rowsToFetch = rowCount;
    }

    synchronized(_wakeup) {
      _wakeup.notify();
    }
  }

  public int getFetchCount() {
    synchronized (this) {
      return _rowsToFetch;
    }
  }

  public void abortFetch() {
    boolean rowsWereToBeFetched = false;
    synchronized (this) {
      _abort = true;
      rowsWereToBeFetched = (_rowsToFetch != 0);
      _rowsToFetch = 0;
    }

    // The statement is cancelled only when a fetch was pending, since only then may the worker be
    // blocked inside next().
    if (rowsWereToBeFetched)
      interruptFetch();
  }

  protected void interruptFetch() {
    if (_resultSetTable != null) {
      ResultSet rs = _resultSetTable.getResultSet();
      try {
        final Statement s = rs.getStatement();
        if (s != null) {
          // Cancelling runs on a short-lived thread so the caller, possibly the AWT thread, does
          // not wait on the driver.
          new Thread() {
            public void run() {
              try {
                s.cancel();
              }
              catch (SQLException ex) {
                Dbg.printlnEx(ex, "Could not cancel statement " + Integer.toHexString(s.hashCode()));
              }
            }
          }.start();
        }
      }
      catch(Exception ignored) {}
    }
  }

  public void terminate() {
    synchronized (this) {
      // Only sets the flag and wakes the thread; run leaves its loops at the next _quit check,
      // after any row being read.
      _quit = true;
    }

    synchronized(_wakeup) {
      _wakeup.notify();
    }
  }

  /**
   * Pause. Stop reading rows when the method is called until enough calls to
   * unpause() are made. 
   * 
   * Must be called from the AWT thread.
   *
   * @return true if the worker thread would have been working before pause 
   *              returned.
   */
  public boolean pause() {
    if (!EventQueue.isDispatchThread())
      throw new IllegalStateException(
          "This method must be called from the AWT thread. It was called from " + 
              Thread.currentThread().getName());

    // Only the first pause of a nesting blocks: it wakes an idle worker and waits until the worker
    // reaches allowPause and notifies back. Two pause calls need two unpause calls before fetching
    // resumes.
    synchronized(_pauseObject) {
      _pauseCount++;
      if (_pauseCount == 1) {
        synchronized(_wakeup) {
          _wakeup.notify();
        }
        try {
          _pauseObject.wait();
        }
        catch (InterruptedException ignored) {
        }
      }
    }
    // _isPaused is set while the worker is parked inside allowPause.
    return _isPaused;
  }

  /**
   * Unpause. Allow worker thread to resume fetching rows until enough calls to
   * pause() are made.
   * 
   * Must be called from the AWT thread.
   * 
   * @see WorkerThread#pause()
   */
  public void unpause() {
    if (!EventQueue.isDispatchThread())
      throw new IllegalStateException(
          "This method must be called from the AWT thread. It was called from " + 
              Thread.currentThread().getName());

    synchronized(_pauseObject) {
      // An unpause at zero is ignored, so the count never goes negative; reaching zero releases
      // the worker waiting in allowPause.
      if (_pauseCount != 0) {
        _pauseCount--;
        if (_pauseCount == 0) {
          _pauseObject.notify();
        }
      }
    }
  }

  private boolean _isPaused = false;

  /**
   * Called at various points in the worker thread to detect requests for 
   * temporary pause.
   */
  private void allowPause() {
    // With a pause pending, wakes the AWT thread blocked in pause() and waits on the same monitor
    // until unpause brings the count back to 0.
    synchronized(_pauseObject) {
      if (_pauseCount != 0) {
        _pauseObject.notify();              // Wakes up the AWT thread that
                                            // called pause().
        try {
          _isPaused = true;
          _pauseObject.wait();
          _isPaused = false;
        }
        catch (InterruptedException ignored) {
        }
      }
    }
  }

  private boolean dbgEnabled() {
    return ((ResultSetTable.dbgEnabled("+WorkerThread"))
                  ||(Dbg.isMessageTypeEnabled(getClass().getName())));
  }

  protected ResultSetTable _resultSetTable = null;
  protected boolean _quit = false;
  /**
   * _rowsToFetch, _quit and _abort are guarded by this instance's monitor, _pauseCount and
   * _isPaused by _pauseObject; _wakeup carries only wait and notify signals.
   */
  protected int _rowsToFetch = 0;
  protected boolean _abort = false;
  protected Object _wakeup = new Object();
  protected int _pauseCount = 0;
  protected Object _pauseObject = new Object();
}
