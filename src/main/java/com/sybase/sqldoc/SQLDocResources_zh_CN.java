/*
 * Simplified Chinese translations for the documentation tool's tags, page headings, progress
 * messages, command-line help and errors, kept as one static key/text table. The table is handed
 * to the base class through getContents. Texts with {0} take one argument when looked up through
 * getFormatted; for example, HTMLWriter fills MSG_WRITING_PAGE with a file name such as
 * procList.html.
 */
package com.sybase.sqldoc;

public class SQLDocResources_zh_CN extends SQLDocResourcesBase {
	
	/**
	 * Each row is a key followed by its text. Keys must match the ones callers look up: HTMLWriter
	 * puts PROC_HEADING and REF_HEADING into LOCALIZE nodes for its stylesheets. CLI_USAGE keeps
	 * its \n and \t escapes so the option columns line up.
	 */
	static final Object _contents[][] = {
			{"PARAMETER_TAG", "参数:"}, 
			{"RESULTSET_TAG", "结果集:"},
			{"SEE_TAG", "参阅:"},
			{"VERSION_TAG", "版本:"},
			{"EXCEPTION_TAG", "异常情况:"},
			{"RETURN_TAG", "返回值:"},
			{"HTTPVAR_TAG", "HTTP 变量:"},
			{"AUTHOR_TAG", "作者:"},
			{"CHANGE_UPDATE", "更新:"},
			{"CHANGE_INSERT", "插入到:"},
			{"CHANGE_DELETE", "删除自:"},
			{"CHANGE_RAISE", "出现错误:"},
			{"PROC_HEADING", "过程和函数"},
			{"TRIGGER_HEADING", "触发器"},
			{"EVENT_HEADING", "事件"},
			{"VIEW_HEADING", "视图"},
			{"USAGE_HEADING", "此过程的调用方:"},
			{"REF_HEADING", "此过程调用:"},
			{"TRIGGER_REFS", "此触发器调用:"},
			{"EVENT_USAGES", "此事件的触发方:"},
			{"EVENT_REFS", "此事件调用:"},
			{"SOURCE_HEADING", "源:"},
			{"INDEX_TITLE_TEXT", "数据库文档用于 "},
			{"MSG_GETTING_INFO_FROM_DB", "正在从数据库检索信息"},
			{"MSG_CREATING_PROCS", "正在收集过程信息"},
			{"MSG_ADDING_PROC", "正在添加过程 {0}"},
			{"MSG_PROCS_CREATED", "已收集过程信息。"},
			{"MSG_CREATING_TRIGGERS", "正在收集触发器信息"},
			{"MSG_ADDING_TRIGGER", "正在添加触发器 {0}"},
			{"MSG_TRIGGERS_CREATED", "已收集触发器信息。"},
			{"MSG_CREATING_EVENTS", "正在收集事件信息"},
			{"MSG_ADDING_EVENT", "正在添加事件 {0}"},
			{"MSG_EVENTS_CREATED", "已收集事件信息。"},
			{"MSG_CREATING_VIEWS", "正在收集视图信息"},
			{"MSG_ADDING_VIEW", "正在添加视图 {0}"},
			{"MSG_VIEWS_CREATED", "已收集视图信息。"},
			{"MSG_WRITING_HTML_START", "正在写入 HTML 文档"},
			{"MSG_WRITING_HTML_DONE", "已生成 HTML 文档。打开 {0} 查看。"},
			{"MSG_WRITING_PAGE", "正在写入 {0} 的文件"},
			{"MSG_GENERATE_PROC_HTML", "正在生成过程 HTML"},
			{"CLI_TITLE", "SQL Anywhere 数据库文档实用程序 {0} 版"},
			{"CLI_TIME_TO_GENERATE", "总时间: {0}（秒）"},
			{"CLI_USAGE", 
				"用法: dbdoc [选项]\n" +
				"\t@<data> 扩展 <data> 从环境变量 <data> 或文件 <data>\n" +
				"\n" +
				"选项（按所示方式使用指定的大小写）:\n" +
			    "\t-c \"关键字=值;...\"\n" +
			    "\t\t\t提供数据库连接参数\n" +
			    "\t-d 目录\t放置生成的文档的目录\n" +
			    "\t-o 所有者\t仅为指定的所有者生成文档\n" +
			    "\t-n\t\t文档中不包括对象注释\n" +
			    "\t-s\t\t将所有对象详细信息合并到一个文件中\n" +
			    "\t-y\t\t包括系统创建的过程\n" +
			    "\t-p\t\t按对象名称对文档索引排序\n" },
			{"CLI_CREATE_DIR", "目录 '{0}' 不存在。是否创建它？[y/n]"},
			{"CLI_ANSWER_YES", "是"},
			{"CLI_ANSWER_Y", "y"},
			{"ERR_COULD_NOT_WRITE_FILE", "错误！无法写入到文件。"},
			{"ERR_COULD_NOT_CONNECT", "错误！无法连接到数据库。"},
			{"ERR_COULD_NOT_CONNECT_WITH_REASON", "错误！无法连接到数据库。原因:\n\n\t{0}"},
			{"ERR_DIR_DOES_NOT_EXIST", "错误！目录 '{0}' 不存在。"}
	};

	/**
	 * Returns the static array itself rather than a copy, so changing any row changes it for every
	 * later lookup.
	 */
	public Object[][] getContents() {
		return _contents;
	}

}
