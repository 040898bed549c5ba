package com.sybase.sqldoc.html;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import com.sybase.sqldoc.ProgressReporter;

/**
 * Example: writes the HTML documentation of the XML file given into a folder and prints each
 * progress value and status line. Arguments: the XML file, the output folder, isSinglePage and
 * sortByName (true or false).
 */
public class HTMLWriterExample {

	public static void main(String[] args) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0]));
		HTMLWriter writer = new HTMLWriter(Boolean.parseBoolean(args[2]), Boolean.parseBoolean(args[3]));
		writer.write(doc, new File(args[1]), new ProgressReporter() {
			public void setProgress(int progress) {
				System.out.println("progress " + progress);
			}

			public void setStatusString(String status) {
				System.out.println(status);
			}

			public void done() {
				System.out.println("done");
			}
		}, 0);
	}
}
