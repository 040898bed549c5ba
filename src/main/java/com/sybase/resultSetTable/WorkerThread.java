package com.sybase.resultSetTable;

/**
 * Fetches the rows of a ResultSetTable in the background.
 */
public interface WorkerThread {

  /**
   * Asks for rowCount rows to be fetched; a smaller count than the one pending changes nothing.
   */
  void fetchRows(int rowCount);

  /**
   * @return the number of rows still to be fetched.
   */
  int getFetchCount();

  /**
   * Stops the fetch in progress and cancels the running statement.
   */
  void abortFetch();

  /**
   * Ends the worker thread.
   */
  void terminate();

  /**
   * Stops reading rows until unpause is called as often as pause was. Must be called from the AWT
   * thread.
   *
   * @return true if the worker thread would have been working before pause returned.
   */
  boolean pause();

  /**
   * Lets the worker resume once every pause has been matched. Must be called from the AWT thread.
   */
  void unpause();
}
