/*
 * Parses an XML file with a parser class loaded by name and hands the document to the SF-Check or
 * BALBES extractor chosen by a type string, then returns that extractor's table. setOutput wraps a
 * stream in a UTF8 PrintWriter held in fOut.
 */
package uk.ac.calsabex.ysbl.dom;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class WriteXML
{
    /** Default parser name. */
    protected static final String DEFAULT_PARSER_NAME =
        "uk.ac.calsabex.ysbl.dom.wrappers.Xerces";

    /** PrintWriter. */
    protected PrintWriter fOut;

	public String[][] parseFile(String uri, String fType) throws Exception {
		WriteXML writer = new WriteXML();
		SfCheckXML SfCheckParser = new SfCheckXML();
		BalbesXML BalbesParser = new BalbesXML();
		ParserWrapper parser = null;
		String allElements[][] = null;
		try {
			parser = (ParserWrapper) Class.forName(DEFAULT_PARSER_NAME).newInstance();
		} catch (Exception e) {
			throw e;
		} 		
		// set output
		try {
			writer.setOutput(System.out, "UTF8");
		} catch (UnsupportedEncodingException e) {
			throw e;
		}
		// parse
		try {
			Document mDoc = parser.parse(uri);
			// Only the exact strings sfcheck and balbes select an extractor; any other type leaves
			// the result null.
			if(fType.equals("sfcheck"))
			    allElements = SfCheckParser.getElements(mDoc);
			if(fType.equals("balbes"))
				allElements = BalbesParser.getElements(mDoc);
		}
		catch (SAXParseException e) {
			throw e;
		} catch (Exception e) {
			// Other failures are logged to standard error and rethrown, with a SAXException
			// replaced by its nested cause when it has one.
			Exception ex = e;
			System.err.println("error: Parse error occurred - "+ex.getMessage());
			if (ex instanceof SAXException) {
				Exception nested = ((SAXException)ex).getException();
				if (nested != null) {
					ex = nested;
				}
			}
			throw ex;
		}
		
		return allElements;
	} // parseFile()

	public void setOutput(OutputStream stream, String encoding) 
	throws UnsupportedEncodingException {
		// The encoding argument is always overwritten, so output is UTF8 whatever the caller
		// passes.
		encoding = "UTF8";
	    Writer writer = new OutputStreamWriter(stream, encoding);
		fOut = new PrintWriter(writer);
	} // setOutput(OutputStream,String)
	
} // class WriteXML
