/*
 * Runs WriteXML.parseFile on report files from the test classpath, checking rows of label and
 * value text for two report kinds, with a null first cell marking the end of filled rows. Also
 * drives the default parser wrapper directly to check whitespace reporting and feature setting,
 * and checks the failure cases.
 */
package uk.ac.calsabex.ysbl.dom;

import static org.junit.Assert.*;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXParseException;

// Tests of the jobs that WriteXML and its parser wrapper offer
public class WriteXMLTest {

	static String file(String name) {
		// Gives a URL string, since parsing takes a system id rather than a classpath name; a
		// missing resource makes getResource return null and toString then throws.
		return WriteXMLTest.class.getResource("/" + name).toString();
	}

	@Test
	public void sfcheckRowsComeInTagOrderTrimmedAndEscaped() throws Exception {
		String[][] rows = new WriteXML().parseFile(file("sfcheck.xml"), "sfcheck");
		String[][] expected = {
				{"Job", "refine &amp; check &lt;model"},
				{"Cell", "50.1 60.2 70.3 90 90 90"},
				{"Space group", "P 21 21 21"},
				{"R-factor", "0.213"},
				{"Chains", "ChainID (A), 129 (protein)<br />&nbsp;ChainID (B), 12 (DNA)"}};
		for (int i = 0; i < expected.length; i++) {
			assertArrayEquals(expected[i], rows[i]);
		}
		// The array is longer than the filled rows, so the row after the five filled ones must
		// still have a null label.
		assertNull(rows[expected.length][0]);
	}

	@Test
	public void balbesGivesOneTrimmedRowForEachSpaceGroup() throws Exception {
		String[][] rows = new WriteXML().parseFile(file("balbes.xml"), "balbes");
		assertEquals("P 21 21 21", rows[0][0]);
		assertEquals("P 1 21 1", rows[1][0]);
		assertNull(rows[2][0]);
	}

	@Test
	public void parserWrapperReportsIgnorableWhitespaceAndSetsFeatures() throws Exception {
		// Built by reflection from the class name WriteXML uses by default.
		ParserWrapper parser = (ParserWrapper) Class.forName(WriteXML.DEFAULT_PARSER_NAME)
				.getDeclaredConstructor().newInstance();
		Element list = parser.parse(file("element-only.xml")).getDocumentElement();
		// The test expects the first child of the list to be whitespace between tags, reported as
		// ignorable, while text inside value is not.
		assertTrue(parser.getDocumentInfo().isIgnorableWhitespace((Text) list.getFirstChild()));
		Node value = list.getElementsByTagName("value").item(0).getFirstChild();
		assertFalse(parser.getDocumentInfo().isIgnorableWhitespace((Text) value));

		// With this feature off on the same wrapper, the next parse drops the ignorable
		// whitespace, so value becomes the first child.
		parser.setFeature("http://apache.org/xml/features/dom/include-ignorable-whitespace", false);
		list = parser.parse(file("element-only.xml")).getDocumentElement();
		assertEquals("value", list.getFirstChild().getNodeName());

		assertThrows(SAXNotRecognizedException.class,
				() -> parser.setFeature("http://example.org/no-such-feature", true));
	}

	@Test
	public void errorPaths() throws Exception {
		WriteXML writer = new WriteXML();
		assertThrows(SAXParseException.class, () -> writer.parseFile(file("malformed.xml"), "sfcheck"));
		// A bare name rather than a resource URL is expected to fail with some exception.
		assertThrows(Exception.class, () -> writer.parseFile("no-such-report.xml", "sfcheck"));
		// An unrecognised report kind gives null rather than rows.
		assertNull(writer.parseFile(file("sfcheck.xml"), "pdb"));
	}
}
