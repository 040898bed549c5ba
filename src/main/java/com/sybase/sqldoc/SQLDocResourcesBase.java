package com.sybase.sqldoc;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Base of the documentation tool's text tables: SQLDocResources (English) and its locale
 * variants such as SQLDocResources_zh_CN.
 */
public abstract class SQLDocResourcesBase extends ListResourceBundle {

	/**
	 * @return the table for the default locale, falling back to English.
	 */
	public static SQLDocResourcesBase getBundle() {
		return (SQLDocResourcesBase)ResourceBundle.getBundle("com.sybase.sqldoc.SQLDocResources");
	}

	public String get(String key) {
		return getString(key);
	}

	/**
	 * @return the text of key with {0} filled by arg.
	 */
	public String getFormatted(String key, Object arg) {
		return MessageFormat.format(getString(key), arg);
	}
}
