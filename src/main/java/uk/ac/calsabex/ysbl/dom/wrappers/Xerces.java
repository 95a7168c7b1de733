/*
 * Wraps one reused Xerces DOMParser: parse hands the system id to it and returns the document it
 * built, and setFeature passes straight through, so features stay set for later parses. The
 * wrapper is its own DocumentInfo, reading each text node's element-content-whitespace flag.
 */
package uk.ac.calsabex.ysbl.dom.wrappers;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Text;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import uk.ac.calsabex.ysbl.dom.ParserWrapper;

// ParserWrapper over the Apache Xerces2-J DOM parser
public class Xerces implements ParserWrapper, ParserWrapper.DocumentInfo {

	/**
	 * Shared by every call, so each parse replaces the document from the previous one.
	 */
	protected DOMParser parser = new DOMParser();

	public Document parse(String file) throws Exception {
		parser.parse(file);
		return parser.getDocument();
	}

	public void setFeature(String featureId, boolean state)
	throws SAXNotRecognizedException, SAXNotSupportedException {
		parser.setFeature(featureId, state);
	}

	public DocumentInfo getDocumentInfo() {
		// Answers come from the nodes passed in, not from stored parse state.
		return this;
	}

	// Xerces marks whitespace in element-only content as ignorable
	public boolean isIgnorableWhitespace(Text textNode) {
		return textNode.isElementContentWhitespace();
	}
}
