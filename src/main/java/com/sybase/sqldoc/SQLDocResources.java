package com.sybase.sqldoc;

/**
 * English texts of the documentation tool, the table that locale variants such as
 * SQLDocResources_zh_CN fall back to. Texts with {0} take one argument through getFormatted.
 */
public class SQLDocResources extends SQLDocResourcesBase {

	static final Object _contents[][] = {
			{"PROC_HEADING", "Procedures and Functions"},
			{"TRIGGER_HEADING", "Triggers"},
			{"EVENT_HEADING", "Events"},
			{"VIEW_HEADING", "Views"},
			{"USAGE_HEADING", "This procedure is called by:"},
			{"REF_HEADING", "This procedure calls:"},
			{"TRIGGER_REFS", "This trigger calls:"},
			{"EVENT_USAGES", "This event is triggered by:"},
			{"EVENT_REFS", "This event calls:"},
			{"SOURCE_HEADING", "Source:"},
			{"INDEX_TITLE_TEXT", "Database documentation for "},
			{"MSG_WRITING_HTML_START", "Writing HTML documentation"},
			{"MSG_WRITING_HTML_DONE", "HTML documentation generated. Open {0} to view it."},
			{"MSG_WRITING_PAGE", "Writing file for {0}"},
			{"MSG_GENERATE_PROC_HTML", "Generating procedure HTML"},
			{"ERR_COULD_NOT_WRITE_FILE", "Error! Could not write to file."}
	};

	public Object[][] getContents() {
		return _contents;
	}

}
