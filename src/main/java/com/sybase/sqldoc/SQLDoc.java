package com.sybase.sqldoc;

/**
 * File naming for the generated documentation. The stylesheets call composeFilenameForDBObject
 * as an extension function, so that their links and the files written agree.
 */
public class SQLDoc {

	private SQLDoc() {
	}

	/**
	 * Composes the file name of a database object's page: owner.name.html for a procedure and
	 * owner.name.suffix.html for another kind ("tr", "ev", "vi"). Owner and name are escaped so
	 * that they hold no dot, so distinct objects get distinct names.
	 * @param suffix null or "" for a procedure.
	 */
	public static String composeFilenameForDBObject(String owner, String name, String suffix) {
		StringBuilder filename = new StringBuilder(escape(owner, "")).append('.').append(escape(name, ""));
		if (suffix != null && suffix.length() > 0) {
			filename.append('.').append(suffix);
		}
		return filename.append(".html").toString();
	}

	/**
	 * Makes a name safe as a file name: every character but ASCII letters and digits, '-', '_',
	 * '.' and '~' is written as ~XXXX, its hexadecimal code. A safe name is returned unchanged.
	 */
	public static String escapeFilename(String filename) {
		return escape(filename, ".~");
	}

	private static String escape(String s, String alsoSafe) {
		StringBuilder escaped = new StringBuilder();
		for (char c : s.toCharArray()) {
			if ((c < 128 && Character.isLetterOrDigit(c)) || c == '-' || c == '_' || alsoSafe.indexOf(c) >= 0) {
				escaped.append(c);
			}
			else {
				escaped.append('~').append(String.format("%04X", (int)c));
			}
		}
		return escaped.toString();
	}
}
