/*
 * Holds the English table of the result-set table's messages. Callers look up dialog titles,
 * button labels, warnings and error texts by key. Texts with {0} are MessageFormat patterns that
 * take one argument.
 */
package com.sybase.resultSetTable;

/**
 * English messages of the result-set table. Texts are MessageFormat patterns, so a single quote
 * must be written twice.
 */
public class ResultSetTableResources extends ResultSetTableResourcesBase {

  /**
   * In the COULD_NOT and REFETCH texts, the line break puts the argument on a line of its own
   * below the sentence. A number given to WARNING_MULTIPLE_ROWS_AFFECTED is formatted with
   * grouping, so 1234 shows as "1,234 rows were affected."
   */
  static final Object[][] _contents = {
    { "INSERT_ROW_TITLE", "Insert Row" },
    { "UPDATE_ROW_TITLE", "Update Row" },
    { "DELETE_ROW_TITLE", "Delete Row" },
    { "REFETCH_LONG_VALUE_TITLE", "Retrieve Value" },
    { "WARNING_NO_ROWS_AFFECTED", "No rows were affected." },
    { "WARNING_MULTIPLE_ROWS_AFFECTED", "{0} rows were affected." },
    { "WARNING_MULTIPLE_ROWS_AFFECTED_WITH_PROMPT",
      "{0} rows would be affected. Do you want to keep the change?" },
    { "ChangeButton", "Change" },
    { "CancelButton", "Cancel" },
    { "COULD_NOT_INSERT_ROW", "The row could not be inserted.\n{0}" },
    { "COULD_NOT_UPDATE_ROW", "The row could not be updated.\n{0}" },
    { "COULD_NOT_DELETE_ROW", "The row could not be deleted.\n{0}" },
    { "COULD_NOT_DELETE_ROWS", "The rows could not be deleted.\n{0}" },
    { "ERR_CANT_GET_LONG_VALUE", "The value is no longer available." },
    { "REFETCH_LONG_VALUE_FAILED", "The value could not be retrieved.\n{0}" },
    { "REFETCH_AFTER_INSERT_REQUIRED",
      "The inserted row could not be read back. Refresh the results to see it.\n{0}" },
    { "REFETCH_AFTER_UPDATE_REQUIRED",
      "The updated row could not be read back. Refresh the results to see it.\n{0}" },
  };

  /**
   * ListResourceBundle reads the keys from this array, and locale variants fall back to it for any
   * key they leave out.
   */
  public Object[][] getContents() {
    return _contents;
  }
}
