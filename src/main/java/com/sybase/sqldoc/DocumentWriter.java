package com.sybase.sqldoc;

import java.io.File;

import org.w3c.dom.Document;

/**
 * Writes the documentation held in an XML document into a folder.
 */
public interface DocumentWriter {

	/**
	 * @param doc The document to write.
	 * @param dir The target directory.
	 * @param pr Receives progress and status messages; may be null.
	 * @param initialStatus The progress indicator starts at this value.
	 */
	void write(Document doc, File dir, ProgressReporter pr, int initialStatus) throws InterruptedException, SQLDocException;
}
