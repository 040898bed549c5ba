package com.sybase.sqldoc.html;

import com.sybase.sqldoc.DocumentWriter;
import com.sybase.sqldoc.ProgressReporter;
import com.sybase.sqldoc.SQLDoc;
import com.sybase.sqldoc.SQLDocConstants;
import com.sybase.sqldoc.SQLDocException;
import com.sybase.sqldoc.SQLDocResourcesBase;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The HTMLWriter class writes the information in the XML document
 * to HTML files.
 */
public class HTMLWriter implements DocumentWriter {
	
	private boolean _isSinglePage;
	private boolean _sortByName;
	private File _dir;
	private int _status;
	private ProgressReporter _reporter;
	private XPath _xpath;
	private SQLDocResourcesBase _res;
	private TransformerFactory _transFact;
	
	/**
	 * Construct an HTMLWriter instance.
	 * @param isSinglePage Set to true to generate a single output file
	 * containing all object details.
	 * @param sortByName Set to true to sort the object list by name.
	 * Otherwise, it is grouped by owner.
	 */
	public HTMLWriter(boolean isSinglePage, boolean sortByName) {
		_isSinglePage = isSinglePage;
		_sortByName = sortByName;
		_xpath = XPathFactory.newInstance().newXPath();
		_res = SQLDocResourcesBase.getBundle();
		// Set up the transformer factory
		_transFact = TransformerFactory.newInstance();
	}

	/**
	 * Implements the write method from the DocumentWriter interface.
	 * The XML document is transformed and written to HTML files.
	 * @param doc The document to write.
	 * @param dir The target directory.
	 * @param pr A ProgressReporter instance to which status
	 * messages are written.
	 * @param initialStatus The progress indicator starts at this value.
	 */
	public void write(Document doc, File dir, ProgressReporter pr, int initialStatus) throws InterruptedException, SQLDocException {
		checkInterrupted();
		
		_status = initialStatus;
		if (null != pr) {
			_reporter = pr;
		}
				
		_dir = dir;
		if (!_dir.exists()) {
			_dir.mkdirs();
		}

		log(_res.get("MSG_WRITING_HTML_START"));
		
		try {
			writeIndex(doc);
			writeList(doc);
			writeDetails(doc);
		}
		catch (XPathExpressionException xee) {
			throw new SQLDocException(xee, true);
		}
		catch (TransformerException te) {
			throw new SQLDocException(te, false);
		}
		
		log(_res.getFormatted("MSG_WRITING_HTML_DONE", "index.html"));

		if (_reporter != null) {
			_reporter.done();
		}
	}
	
	/*
	 * Update the progress reporter's status.
	 */
	private void updateStatus(int status) {
		if (_reporter != null) {
			if (status > 99) {
				status = 99;
			}
			_reporter.setProgress(status);
		}
	}
	
	/*
	 * Send a message to the progress reporter.
	 */
	private void log(String message) {
		if (null != _reporter) {
			_reporter.setStatusString(message);
		}
	}
	
	/*
	 * Write the index.html file. This file contains two frames,
	 * the left frame showing the list of objects (procList.html)
	 * and the right frame named "detail", which is initially blank.
	 */
	private void writeIndex(Document doc) throws XPathExpressionException, InterruptedException, SQLDocException {
		String filename = "index.html";

		checkInterrupted();
		
		log(_res.getFormatted("MSG_WRITING_PAGE", filename));
		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">")
			.append(SQLDocConstants.NEWLINE);
		html.append("<meta http-equiv=\"Content-Type\" content=\"text/html\";charset=\"utf-8\">")
			.append(SQLDocConstants.NEWLINE);
		html.append("<html>")
			.append(SQLDocConstants.NEWLINE);
		html.append("<head>")
			.append(SQLDocConstants.NEWLINE);
		html.append("\t<title>")
			.append(_res.get("INDEX_TITLE_TEXT"));
		
		Node node = (Node)_xpath.evaluate("/SQLDOC/DBN/text()", doc, XPathConstants.NODE);
		if (null != node) {
			html.append(node.getNodeValue());
		}
			
		updateStatus(_status++);
		html.append("</title>")
			.append(SQLDocConstants.NEWLINE);
		html.append("</head>")
			.append(SQLDocConstants.NEWLINE);
		html.append("<frameset cols=\"25%,75%\">")
			.append(SQLDocConstants.NEWLINE);
		html.append("\t<frame src=\"")
			.append("procList.html")
			.append("\" name=\"list\" scrolling=\"yes\">")
			.append(SQLDocConstants.NEWLINE);
		html.append("\t<frame src=\"\" name=\"detail\">")
			.append(SQLDocConstants.NEWLINE);
		html.append("</frameset>")
			.append(SQLDocConstants.NEWLINE);
		html.append("</html>");
	
		writeToFile(html.toString(), filename);
		updateStatus(_status++);
	}
	
	/*
	 * Write a string to a file.
	 */
	private void writeToFile(String output, String filename) throws SQLDocException {
		BufferedWriter out = null;
		
		try {
			String outputFilename = SQLDoc.escapeFilename(filename);
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(_dir, outputFilename)), "utf8"));
			out.write(output);
		}
		catch (IOException ioe) {
			throw new SQLDocException(_res.get("ERR_COULD_NOT_WRITE_FILE"), ioe, false);
		}
		finally {
			try {
				if (out != null) {
					out.close();
				}
			}
			catch (IOException ioe) {
				// can't report at this point
			}
		}
	}
	
	/*
	 * Write an input stream to a file.
	 */
	private void writeStreamToFile(InputStream in, String filename) throws SQLDocException {
		try {
			String outputFilename = SQLDoc.escapeFilename(filename);
			FileOutputStream fos = new FileOutputStream(new File(_dir, outputFilename));
	    	BufferedOutputStream bos = new BufferedOutputStream(fos);
	    	int bytesRead = 0;
	    	byte[] buf = new byte[1024];
	
	    	try {
	    		while ((bytesRead = in.read(buf)) != -1) {
	    			bos.write(buf, 0, bytesRead);
	    		}
	    	}
	    	finally {
	    		bos.close();
	    	}
		}
		catch (IOException e) {
			throw new SQLDocException(_res.get("ERR_COULD_NOT_WRITE_FILE"), e, false);
		}
	}
	
	/*
	 * Create the procList.html file.
	 */
	private void writeList(Document doc) throws InterruptedException, TransformerException, SQLDocException {
		checkInterrupted();
		
		Source xslSource = null;
		String filename = "procList.html";

		log(_res.getFormatted("MSG_WRITING_PAGE", filename));
		
		// add nodes with localized strings for use in the xsl file
		Element root = doc.getDocumentElement();
		Element localize = doc.createElement("LOCALIZE");
		Element heading = doc.createElement("HEADING");
		Element trHeading = doc.createElement("TRHEADING");
		Element evHeading = doc.createElement("EVHEADING");
		Element viHeading = doc.createElement("VIHEADING");
		heading.appendChild(doc.createCDATASection(_res.get("PROC_HEADING")));
		trHeading.appendChild(doc.createCDATASection(_res.get("TRIGGER_HEADING")));
		evHeading.appendChild(doc.createCDATASection(_res.get("EVENT_HEADING")));
		viHeading.appendChild(doc.createCDATASection(_res.get("VIEW_HEADING")));
		localize.appendChild(heading);
		localize.appendChild(trHeading);
		localize.appendChild(evHeading);
		localize.appendChild(viHeading);
		root.appendChild(localize);

		updateStatus(_status++);
		
		// select the XSLT based on the options specified
		if (_isSinglePage) {
			if (_sortByName) {
				InputStream in = getClass().getResourceAsStream("procList_single_name.xsl");
				xslSource = new StreamSource(in);
			}
			else {
				InputStream in = getClass().getResourceAsStream("procList_single_schema.xsl");
				xslSource = new StreamSource(in);
			}
		}
		else {
			if (_sortByName) {
				InputStream in = getClass().getResourceAsStream("procList_mult_name.xsl");
				xslSource = new StreamSource(in);
			}
			else {
				InputStream in = getClass().getResourceAsStream("procList_mult_schema.xsl");
				xslSource = new StreamSource(in);				
			}
		}
	 
		updateStatus(_status++);
		
		applyTransform(doc, xslSource, new File(_dir, filename));
		
		// remove nodes with localized strings
		root.removeChild(localize);
		
		/*
		 * The HTML files use images for expanding/contracting the
		 * object list on an owner. Write the images to files if
		 * the list is grouped by owner.
		 */
		if (!_sortByName) {
			InputStream in = getClass().getResourceAsStream("collapse.png");
			writeStreamToFile(in, "collapse.png");
			try {
				in.close();
			}
			catch (IOException e) {
				/*
				 * At this point, there's no way to tell the user
				 * the stream couldn't be closed.
				 */
			}
			
			in = getClass().getResourceAsStream("expand.png");
			writeStreamToFile(in, "expand.png");
			try {
				in.close();
			}
			catch (IOException e) {
				/*
				 * At this point, there's no way to tell the user
				 * the stream couldn't be closed.
				 */
			}
		}

		updateStatus(_status++);
	}
	
	/*
	 * Create the detail.html file (single page) or
	 * the individual object definition files (multiple pages).
	 */
	private void writeDetails(Document doc) throws InterruptedException, XPathExpressionException, TransformerException, SQLDocException {
		checkInterrupted();

		// add nodes with localized strings for use in the xsl files
		Element root = doc.getDocumentElement();
		Element localize = doc.createElement("LOCALIZE");
		Element heading = doc.createElement("HEADING");
		Element usages = doc.createElement("USAGES");
		Element source = doc.createElement("SOURCE");
		Element trrefs = doc.createElement("TRREFS");
		Element evusages = doc.createElement("EVUSAGES");
		Element evrefs = doc.createElement("EVREFS");
		heading.appendChild(doc.createCDATASection(_res.get("REF_HEADING")));
		usages.appendChild(doc.createCDATASection(_res.get("USAGE_HEADING")));
		source.appendChild(doc.createCDATASection(_res.get("SOURCE_HEADING")));
		trrefs.appendChild(doc.createCDATASection(_res.get("TRIGGER_REFS")));
		evusages.appendChild(doc.createCDATASection(_res.get("EVENT_USAGES")));
		evrefs.appendChild(doc.createCDATASection(_res.get("EVENT_REFS")));
		localize.appendChild(heading);
		localize.appendChild(usages);
		localize.appendChild(source);
		localize.appendChild(trrefs);
		localize.appendChild(evusages);
		localize.appendChild(evrefs);
		root.appendChild(localize);
		
		if (_isSinglePage) {
			String filename = "detail.html";
			log(_res.getFormatted("MSG_WRITING_PAGE", filename));
			InputStream in = getClass().getResourceAsStream("details_single.xsl");
			StreamSource xslSource = new StreamSource(in);

			_status = _status + 4;
			updateStatus(_status);

			File detailFile = new File(_dir, filename);
			applyTransform(doc, xslSource, detailFile);

			_status = _status + 5;
			updateStatus(_status);
		}
		else {
			InputStream in = getClass().getResourceAsStream("details_mult.xsl");
			StreamSource xslSource = new StreamSource(in);
			
			_status++;
			updateStatus(_status);
			
			log(_res.get("MSG_GENERATE_PROC_HTML"));
			Node node = applyDOMTransform(doc, xslSource);
			
			_status = _status + 2;
			updateStatus(_status);

			// create a list of nodes for each object type
			NodeList procList = (NodeList)_xpath.evaluate("/SQLDOC/PROCEDURES/PROCEDURE", node, XPathConstants.NODESET);
			NodeList trList = (NodeList)_xpath.evaluate("/SQLDOC/TRIGGERS/TRIGGER", node, XPathConstants.NODESET);
			NodeList evList = (NodeList)_xpath.evaluate("/SQLDOC/EVENTS/EVENT", node, XPathConstants.NODESET);
			NodeList viList = (NodeList)_xpath.evaluate("/SQLDOC/VIEWS/VIEW", node, XPathConstants.NODESET);

			// distribute remaining percentages evenly among all objects
			int remaining = 45;
			double increment = remaining / (double)(procList.getLength() + trList.getLength() + evList.getLength() + viList.getLength());
			double status = _status;
			
			for (int i = 0; i < procList.getLength(); i++) {
				checkInterrupted();
				status = status + increment;
				updateStatus((int)Math.floor(status));
				String[] info = getNodeInfo(procList.item(i));
				String name = info[0];
				String owner = info[1];
				String def = info[2]
				                  .replaceAll("&lt;", "<")
				                  .replaceAll("&gt;", ">")
				                  .replaceAll("\u00A0", "&nbsp;")
				                  // restore SQL strings ending with <
				                  .replaceAll("\u0001", "&lt;");
				String filename = SQLDoc.composeFilenameForDBObject(owner, name, null);
				log(_res.getFormatted("MSG_WRITING_PAGE", owner + "." + name));
				writeToFile(def, filename);
			}
			
			for (int i = 0; i < trList.getLength(); i++) {
				checkInterrupted();
				status = status + increment;
				updateStatus((int)Math.floor(status));
				String[] info = getNodeInfo(trList.item(i));
				String name = info[0];
				String owner = info[1];
				String def = info[2]
				                  .replaceAll("&lt;", "<")
				                  .replaceAll("&gt;", ">")
				                  .replaceAll("\u00A0", "&nbsp;")
				                  // restore SQL strings ending with <
				                  .replaceAll("\u0001", "&lt;");
				String filename = SQLDoc.composeFilenameForDBObject(owner, name, "tr");
				log(_res.getFormatted("MSG_WRITING_PAGE", owner + "." + name));
				writeToFile(def, filename);
			}
			
			for (int i = 0; i < evList.getLength(); i++) {
				checkInterrupted();
				status = status + increment;
				updateStatus((int)Math.floor(status));
				String[] info = getNodeInfo(evList.item(i));
				String name = info[0];
				String owner = info[1];
				String def = info[2]
				                  .replaceAll("&lt;", "<")
				                  .replaceAll("&gt;", ">")
				                  .replaceAll("\u00A0", "&nbsp;")
				                  // restore SQL strings ending with <
				                  .replaceAll("\u0001", "&lt;");
				String filename = SQLDoc.composeFilenameForDBObject(owner, name, "ev");
				log(_res.getFormatted("MSG_WRITING_PAGE", owner + "." + name));
				writeToFile(def, filename);
			}
			
			for (int i = 0; i < viList.getLength(); i++) {
				checkInterrupted();
				status = status + increment;
				updateStatus((int)Math.floor(status));
				String[] info = getNodeInfo(viList.item(i));
				String name = info[0];
				String owner = info[1];
				String def = info[2]
				                  .replaceAll("&lt;", "<")
				                  .replaceAll("&gt;", ">")
				                  .replaceAll("\u00A0", "&nbsp;")
				                  // restore SQL strings ending with <
				                  .replaceAll("\u0001", "&lt;");
				String filename = SQLDoc.composeFilenameForDBObject(owner, name, "vi");
				log(_res.getFormatted("MSG_WRITING_PAGE", owner + "." + name));
				writeToFile(def, filename);
			}
		}
		
		// remove nodes with localized strings
		root.removeChild(localize);
	}
	
	/*
	 * Get name, owner and definition from a procedure, trigger,
	 * event or view.
	 */
	private String[] getNodeInfo(Node node) {
		String element, content;
		String info[] = new String[3];
		Node child = node.getFirstChild();
		
		while (child != null) {
			element = child.getNodeName();
			content = child.getTextContent();

			if (element.equals("NAME")) {
				info[0] = content;
			}
			else if (element.equals("SCHEMA")) {
				info[1] = content;
			}
			else if (element.equals("DEF")) {
				info[2] = content;
			}
			
			child = child.getNextSibling();
		}
		
		return info;
	}
	
	/*
	 * Create an HTML file to show the transform.
	 */
	private void applyTransform(Document doc, Source xslSource, File out) throws TransformerException {
		DOMSource domSource = new DOMSource(doc);
		StreamResult streamResult = null;
		BufferedOutputStream bos = null;
		
		try {
			FileOutputStream fos = new FileOutputStream(out);
			bos = new BufferedOutputStream(fos);
			streamResult = new StreamResult(bos);
		}
		/*
		 * If the file can't be opened as a stream, just send the
		 * output to the file, not to the stream.
		 */
		catch (FileNotFoundException e) {
			streamResult = new StreamResult(out);
		}
		
		try {
			Transformer trans = _transFact.newTransformer(xslSource);
			trans.transform(domSource, streamResult);
		}
		finally {
			closeStylesheet(xslSource);
			if (bos != null) {
				try {
					bos.close();
				}
				catch (IOException ioe) {
					// ignore
				}
			}
		}
	}	

	/*
	 * Apply the transform and store the result in a DOM for
	 * easier processing later on.
	 */
	private Node applyDOMTransform(Document doc, Source xslSource) throws TransformerException {
		DOMSource domSource = new DOMSource(doc);
		DOMResult result = new DOMResult();
		
		try {
			Transformer trans = _transFact.newTransformer(xslSource);
			trans.transform(domSource, result);
		}
		finally {
			closeStylesheet(xslSource);
		}
		
		return result.getNode();
	}
	
	/*
	 * Close the stream a stylesheet resource was read from.
	 */
	private void closeStylesheet(Source xslSource) {
		InputStream in = ((StreamSource) xslSource).getInputStream();
		try {
			if (in != null) {
				in.close();
			}
		}
		catch (IOException ioe) {
			// ignore
		}
	}
	
	/*
	 * Check to see if the user requested a halt to processing. If
	 * it did, throw an InterruptedException.
	 */
	private void checkInterrupted() throws InterruptedException {
		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
	}

}
