/*
 * Builds, stores, saves and evaluates formulas backed by the JCM expression parser. defineFormula
 * and loadFormulas register formulas in the inherited formula collection keyed by id. readFormula
 * parses an XML file through a SAX reader that rejects doctypes and passes the root to
 * loadFormulas, which hands each child to parseFormula. writeFormula serializes the collection to
 * a file. evaluateFormula binds each input name to a JCM Variable, parses the expression and
 * stores its value in the first result parameter.
 */
package org.bradetia.component.formula.jcm;

import edu.hws.jcm.data.ExpressionProgram;
import edu.hws.jcm.data.Parser;
import edu.hws.jcm.data.Variable;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.Node;
import nu.xom.ParsingException;
import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.AbstractFormulaProcessor;
import org.bradetia.component.formula.Formula;
import org.bradetia.component.formula.Parameter;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.objects.ErrorMessages;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class JcmFormulaProcessor extends AbstractFormulaProcessor {
	private static final Logger logger6 = Logger.getLogger(JcmFormulaProcessor.class);
	@Override
	public Formula defineFormula(String id, String resultParameters, String inputParameters, String expr) {
		JcmFormula formula = new JcmFormula(id);
		formula.setExpr(expr);
		formula.getResultParameters().add(new JCMResultParameter(resultParameters));
		// StringTokenizer skips consecutive delimiters, so no empty names are produced; an empty
		// input string yields a formula with no inputs, while the whole result string becomes a
		// single result name.
		StringTokenizer st = new StringTokenizer(inputParameters, ErrorMessages.decode((Object) ""));
		while(st.hasMoreTokens()) {
			formula.getInputParameters().add(new JCMInputParameter(st.nextToken()));
		}
		this.getFormulas().put(id, formula);
		return formula;
	}
	protected JcmFormula parseFormula(Element f) throws ParsingException {
		// Any element whose qualified name differs aborts the whole load, with that name appended
		// to the message.
		if (!f.getQualifiedName().equals(LicenseExpiredException.xorDecode(""))) {
			throw new ParsingException(ErrorMessages.decode((Object) "")+f.getQualifiedName());
		}
		String id = null;
		String expr = null;
		// Attributes are matched by qualified name; an absent one leaves id or expr null, and that
		// null is passed on as is.
		for(int i=0; i< f.getAttributeCount(); i++) {
			if (f.getAttribute(i).getQualifiedName().equals("")) {
				id = f.getAttribute(i).getValue();
			}
			if (f.getAttribute(i).getQualifiedName().equals("expression")) {
				expr = f.getAttribute(i).getValue();
			}
		}
		JcmFormula formula = new JcmFormula(id);
		formula.setExpr(expr);
		Elements results = f.getChildElements(LicenseExpiredException.xorDecode(""));
		// only the first result element is read
		if (results.size() > 0) {
			Element r = results.get(0);
			String name = null;
			Double value = null;
			for(int j=0; j< r.getAttributeCount(); j++) {
				if (r.getAttribute(j).getQualifiedName().equals("name")) {
					name = r.getAttribute(j).getValue();
				}
				if (r.getAttribute(j).getQualifiedName().equals("value")) {
					// new Double parses the text, so a non-numeric value throws
					// NumberFormatException rather than ParsingException.
					value = new Double(r.getAttribute(j).getValue());
				}
			}
			// Without a value attribute the name-only constructor leaves the parameter unset;
			// otherwise the Double is unboxed into the double constructor.
			formula.getResultParameters().add(value != null ? new JCMResultParameter(name, value) : new JCMResultParameter(name));
		}
		Elements inputs = f.getChildElements(ErrorMessages.decode((Object) ""));
		// Each matching child becomes one input parameter, added in document order.
		for(int i=0; i< inputs.size(); i++) {
			Element r = inputs.get(i);
			String name = null;
			Double value = null;
			for(int j=0; j< r.getAttributeCount(); j++) {
				if (r.getAttribute(j).getQualifiedName().equals("name")) {
					name = r.getAttribute(j).getValue();
				}
				if (r.getAttribute(j).getQualifiedName().equals("value")) {
					value = new Double(r.getAttribute(j).getValue());
				}
			}
			formula.getInputParameters().add(value != null ? new JCMInputParameter(name, value) : new JCMInputParameter(name));
		}
		return formula;
	}
	protected void loadFormulas(Node node) throws ParsingException {
		// A node that is not the expected element is ignored, leaving the stored formulas
		// unchanged.
		if (node instanceof Element && ((Element) node).getQualifiedName().equals(LicenseExpiredException.xorDecode(""))) {
			Element f = (Element) node;
			Elements formulas = f.getChildElements(ErrorMessages.decode((Object) ""));
			for(int i=0; i< formulas.size(); i++) {
				JcmFormula formula = parseFormula(formulas.get(i));
				this.getFormulas().put(formula.getId(), formula);
			}
		}
	}
	@Override
	public void writeFormula(String file) throws IOException {
		// Builds one child per formula, holding its id and expression attributes, one result child
		// and then one child per input.
		Element formulas = new Element(LicenseExpiredException.xorDecode(""));
		for(Iterator ieqt = this.getFormulas().values().iterator(); ieqt.hasNext();) {
			Formula formula = (Formula) ieqt.next();
			Element f = new Element(ErrorMessages.decode((Object) ""));
			f.addAttribute(new Attribute("", formula.getId()));
			f.addAttribute(new Attribute("expression", formula.getExpr()));
			// only the first result parameter is written
			Element results = new Element(LicenseExpiredException.xorDecode(""));
			Iterator ifit = formula.getResultParameters().iterator();
			if (ifit.hasNext()) {
				Parameter resultParameter = (Parameter) ifit.next();
				results.addAttribute(new Attribute("name", resultParameter.getName()));
				// Unset parameters get only a name; type, as the class simple name, and value are
				// written once set, and parseFormula later reads value but ignores type.
				if (resultParameter.isSet()) {
					results.addAttribute(new Attribute("type", resultParameter.getType().getSimpleName()));
					results.addAttribute(new Attribute("value", resultParameter.getValue().toString()));
				}
			}
			// The result element is appended even when the formula has no result parameter, in
			// which case it carries no attributes.
			f.appendChild((Node)results);
			for(Iterator iit = formula.getInputParameters().iterator(); iit.hasNext();) {
				Parameter inputParameter = (Parameter) iit.next();
				Element inputE = new Element(ErrorMessages.decode((Object) ""));
				inputE.addAttribute(new Attribute("name", inputParameter.getName()));
				if (inputParameter.isSet()) {
					inputE.addAttribute(new Attribute("type", inputParameter.getType().getSimpleName()));
					inputE.addAttribute(new Attribute("value", inputParameter.getValue().toString()));
				}
				f.appendChild(inputE);
			}
			formulas.appendChild(f);
		}
		Document doc = new Document(formulas);
		// The target file is overwritten, and the output is indented by four spaces with lines
		// wrapped at 160 characters.
		FileOutputStream fos = new FileOutputStream(file);
		BufferedOutputStream os = new BufferedOutputStream(fos);
		Serializer serializer = new Serializer(os, LicenseExpiredException.xorDecode(""));
		serializer.setIndent(4);
		serializer.setMaxLength(160);
		serializer.write(doc);
		// Closing the buffered stream flushes it and also closes the underlying file stream.
		os.close();

	}
	@Override
	public Formula createFormula(String id, String expr) {
		JcmFormula formula = new JcmFormula(id);
		formula.setExpr(expr);
		return formula;
	}
	@Override
	protected void evaluateFormula( Formula f) throws ParseException {
		// A fresh Parser per call keeps variables from earlier evaluations out; each value comes
		// from the processor's shared parameter collection by name, not from the formula's own
		// parameter object.
		Parser parser = new Parser();
		//iterate over inputs
		for(Iterator it = f.getInputParameters().iterator(); it.hasNext();) {
			Parameter cdi = (Parameter) it.next();
			Parameter param = this.getParameters().get(cdi.getName());
			// checking parameter has been set
			if (!param.isSet()) throw new IllegalArgumentException(ErrorMessages.decode((Object) "")+cdi.getName()+ LicenseExpiredException.xorDecode(""));
			//using jcm parser to eval function
			Variable x = new Variable(param.getName());
			// Adding the Variable before parse is what lets the expression refer to it by name;
			// the program reads the Variable's current value when getVal runs.
			parser.add(x);
			x.setVal(param.getDoubleValue());
		}
		ExpressionProgram exp = parser.parse(f.getExpr());
		// only the first result parameter receives the value
		Iterator it = f.getResultParameters().iterator();
		if (it.hasNext()) {
			Parameter r = (Parameter) it.next();
			r.setValue(exp.getVal());
		}
	}
	/**
	 * Unlike the other classes, this constructor takes its failure message from
	 * ErrorMessages.decode.
	 */
	public JcmFormulaProcessor() {
		// refuses to run after the licence expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(ErrorMessages.decode((Object) "")));
		}
	}
	@Override
	public void readFormula(String fileName) throws IOException, ParseException {
		Builder parser;
		try {
			// document type declarations are rejected so no external entities get resolved
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			parser = new Builder(reader);
		} catch (ParserConfigurationException | SAXException e) {
			// A factory that does not support the doctype feature fails here, and that failure is
			// reported as an IOException.
			throw new IOException(e);
		}
		try {
			Document doc;
			// try-with-resources closes the file whether or not build succeeds.
			try(FileInputStream is = new FileInputStream(fileName)){
			    doc = parser.build(is);
			}
			loadFormulas(doc.getRootElement());
		} catch(ParsingException e) {
			// Syntax errors and element mismatches from loadFormulas both end up here, rethrown
			// with line and column and the original kept as cause.
			throw new IllegalArgumentException(LicenseExpiredException.xorDecode("")+e.getLineNumber()+ErrorMessages.decode((Object) "")+e.getColumnNumber(), e);
		}
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable escape methods that do not declare it.
		throw (T) thrown;
	}
}
