package com.sybase.sqldoc;

/**
 * Constants shared by the documentation writers.
 */
public interface SQLDocConstants {

	/** The line separator written into generated files. */
	String NEWLINE = System.lineSeparator();
}
