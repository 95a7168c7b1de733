/*
 * Builds a label/value table of SF-Check results from a parsed document. getElements tries each
 * name in tags in order. For each name that is present, the label is the text of the node just
 * before the first matching element. The value is that element's first-child text, escaped by
 * checkChars and trimmed. The nchain entry instead gets an HTML fragment from getNChainList that
 * lists every chain, and all rows go into the shared elements field.
 */
package uk.ac.calsabex.ysbl.dom;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// Extract SF-Check data from a parsed XML document
public class SfCheckXML {
	
	/**
	 * This table is reused across calls, so rows beyond those the latest call filled keep whatever
	 * an earlier call stored.
	 */
	public String elements[][] = new String[50][2];
	
	public String[] tags = {
			"job", 
			"cell", 
			"sg", 
			"nsym", 
			"vol", 
			"resmax", 
			"resmin", 
			"opt_res", 
			"resmax_used", 
			"data_compl", 
			"boverall", 
			"aniso", 
			"pst", 
			"twin",
			"scoreD",
			"scoreC",
			"corr",
			"rfac",
			"nchain"
			};
	
	/**
	 * Adds one entry per Chain_ID element, with "<br />&nbsp;" between entries; a Chain_ID of A
	 * followed by siblings 120 and protein gives "ChainID (A), 120 (protein)".
	 */
	public String getNChainList(Document mDoc) {
		NodeList idStrList; NodeList allList;
		Element chainID;
		String out = "";
		allList = mDoc.getElementsByTagName("chain");
		if(allList!=null) {

				idStrList = mDoc.getElementsByTagName("Chain_ID");
					for (int j = 0; j < idStrList.getLength(); j++) {
						chainID = (Element) idStrList.item(j);

						if(j!=0) {
						    out = out + "<br />&nbsp;";
						}
						out = out + "ChainID (" + checkChars(chainID.getFirstChild().getTextContent()).trim() + ")";

						// the two siblings following Chain_ID hold the rest of the chain's data
						Node n = chainID.getNextSibling();
						out = out + ", " + checkChars(n.getTextContent()).trim();
						n = n.getNextSibling();
						out = out + " (" + checkChars(n.getTextContent()).trim() + ")";

				}			
		}		
		return out;
	}
	
	public String[][] getElements(Document mDoc) {	
		String ele; 
		int k = 0;
		// k counts only the tags that are found, so present tags fill consecutive rows from row 0
		// with no gaps.
		for(int i=0; i < tags.length; i++) {
			ele = getPreviousElement(mDoc, tags[i]);
			if(!ele.equals("")) {
			    elements[k][0] = ele.trim();
			    if(tags[i].equals("nchain")) {
			    	elements[k][1] = getNChainList(mDoc);
			    }
			    else {
			        elements[k][1] = getNextElement(mDoc, tags[i]).trim();
			    }
			    k++;	
			}
		}

		return elements;
	}


	
	
  public static String getPreviousElement(Document mDoc, String testid) {
	String eleString = "";	
    NodeList nList = null;
    Element el;
    nList = mDoc.getElementsByTagName(testid);
    int n = nList.getLength();
    // An absent tag yields an empty string, which getElements takes as the signal to skip that
    // tag.
    if(n>0) {
	    el  = (Element) nList.item(0);
     	eleString = checkChars( el.getPreviousSibling().getTextContent());
    }   
	return eleString;
  }	
	
  public static String getNextElement(Document mDoc, String testid) {
		String eleString = "";	
	    NodeList nList = null;
	    Element el;
	    nList = mDoc.getElementsByTagName(testid);
	    int n = nList.getLength();
	    if(n>0) {
		    el  = (Element) nList.item(0);
	     	eleString = checkChars( el.getFirstChild().getTextContent());
	    }   
		return eleString;
	  }
  
  protected static String checkChars(String s) {
   	  String out = "";
      // This version does not trim, so its callers trim the result themselves.
      int len =  (s!=null) ?  s.length() : 0;      
        for (int i = 0; i < len; i++) {            
          char c = s.charAt(i);            
          out = out + checkChars(c);
        }
      return out;
   }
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
