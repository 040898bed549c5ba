package com.sybase.sqldoc;

/**
 * Receives the progress of a DocumentWriter.
 */
public interface ProgressReporter {

	/**
	 * @param progress Percentage done, at most 99 until done() is called.
	 */
	void setProgress(int progress);

	void setStatusString(String status);

	/**
	 * Called once when the writing is finished.
	 */
	void done();
}
