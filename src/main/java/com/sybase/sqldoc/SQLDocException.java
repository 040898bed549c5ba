package com.sybase.sqldoc;

/**
 * A failure while producing documentation.
 */
public class SQLDocException extends Exception {

	/**
	 * @param cause The underlying failure.
	 * @param isInternal true for a fault of the tool itself (a bad XPath expression) rather than
	 * of its stylesheets, input or output folder; no caller asks for it afterwards, so it is not kept.
	 */
	public SQLDocException(Throwable cause, boolean isInternal) {
		super(cause);
	}

	/**
	 * @param message The message for the user.
	 * @param cause The underlying failure.
	 * @param isInternal As for the other constructor.
	 */
	public SQLDocException(String message, Throwable cause, boolean isInternal) {
		super(message, cause);
	}
}
