/*
 * Copies the text of each SG_name element in a parsed document, in document order, into a 50-row,
 * one-column table. Each value passes through checkChars, which trims it and escapes it one
 * character at a time.
 */
package uk.ac.calsabex.ysbl.dom;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// Extract BALBES data from a parsed XML document
public class BalbesXML {
	public String[][] getElements(Document mDoc) {
	
		// Rows beyond the number of SG_name elements stay null.
		String allElements[][] = new String[50][1];
	
		String tag 	    = "SG_name";
		NodeList nList  = mDoc.getElementsByTagName(tag);
		int nElements   = nList.getLength();
		for(int i=0; i < nElements; i++) {
			Element el  	= (Element) nList.item(i);
			allElements[i][0] = checkChars(el.getFirstChild().getTextContent());   
		}	
		return allElements;
	}
	
	
    protected static String checkChars(String s) {
   	  String out = "";
   	  s = s.trim();
      int len =  (s!=null) ?  s.length() : 0;      
        for (int i = 0; i < len; i++) {            
          char c = s.charAt(i);            
          out = out + checkChars(c);
        }
      return out;
   }
   /**
    * Turns <, > and & into entities and a carriage return into &#xD;, drops newlines and tabs, and
    * keeps a double quote as it is; trimmed "a<b\n" becomes "a&lt;b".
    */
   protected static String checkChars(char c) {
      String out = "";
      switch (c) {
      case '<':
      	out = "&lt;";
      	break;        
      case '>':
      	out = "&gt;";
        break;
      case '&':
      	out = "&amp;";
        break;
      case '"':
      	out = "\"";
        break;
      case '\n':
      case '\t':
        // dropped from the output
        break;
      case '\r':
      	out = "&#xD;";
        break;
      default:
      	out = String.valueOf(c);
        break;
      }
      return out;
   } 
}
