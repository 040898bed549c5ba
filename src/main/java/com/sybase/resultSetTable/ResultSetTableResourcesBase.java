package com.sybase.resultSetTable;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Base of the result-set table's message bundles, ResultSetTableResources and its locale
 * variants. Texts with {0} are filled through SybMessageFormat.
 */
public abstract class ResultSetTableResourcesBase extends ListResourceBundle {

  /**
   * @return the bundle for the default locale.
   */
  public static ResultSetTableResourcesBase getBundle() {
    return (ResultSetTableResourcesBase) ResourceBundle.getBundle(
        ResultSetTableResourcesBase.class.getPackage().getName() + ".ResultSetTableResources");
  }

  public String get(String key) {
    return getString(key);
  }
}
