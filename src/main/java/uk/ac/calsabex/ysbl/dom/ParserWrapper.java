package uk.ac.calsabex.ysbl.dom;

import org.w3c.dom.Document;
import org.w3c.dom.Text;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

// parse a file using an XML parser interface
public interface ParserWrapper {
	/**
	 * Returns the parsed DOM of the file. Any failure is passed on as an exception.
	 */
	Document parse(String file) throws Exception;
	
	/**
	 * Takes a SAX feature ID and throws if the parser does not recognise or support it.
	 */
	void setFeature(String featureId, boolean state) 
	throws SAXNotRecognizedException, SAXNotSupportedException;
	
	DocumentInfo getDocumentInfo();
	
    /**
     * This interface is necessary because interfaces cannot implement
     * classes. So you can get to a DocumentInfo by calling getDocumentInfo
     * on a ParserWrapper, and then ask if a Text node in the Document is
     * ignorable whitespace. Keeps Parsing interfaces implemented as drivers
     * separate from the classes that use the drivers.
     */
	public interface DocumentInfo {
		/**
		 * True when this Text node is whitespace the parser flagged as ignorable.
		 */
		boolean isIgnorableWhitespace(Text textNode);
	}
}
