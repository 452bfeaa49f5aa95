/*
 * Abstract base for schema components, holding the backing XOM element, the dictionary package and
 * a resolved class. Subclasses report their kind through four boolean predicates. toString uses
 * the first predicate that returns true to pick a label and the subclass whose name it appends.
 */
package org.bradetia.jdict.xsd;

import java.util.Date;

import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.util.io.IndentingPrintWriter;
import org.bradetia.util.json.Cookie;

/**
 * <p> The root type of the various xml schema components. </p>
 */
abstract public class XsdComponent {

	abstract String getName4();
	
	protected String getAttributeValue2(String name) {
		// Returns null when the attribute is absent, and throws NullPointerException if setElement
		// has cleared the element.
		return element.getAttributeValue(name);
	}

	private static final Logger logger = Logger.getLogger(XsdComponent.class);
	private Element element;
	private org.bradetia.jdict.Class resolvedClass = null;
	private org.bradetia.jdict.Package schemaPackage;
	
	public org.bradetia.jdict.Package getPackage() {
		return schemaPackage;
	}

	public void setResolvedClass(org.bradetia.jdict.Class resolvedClass) {
		this.resolvedClass = resolvedClass;
	}

	public void setPackage(org.bradetia.jdict.Package schemaPackage) {
		this.schemaPackage = schemaPackage;
	}

	public void setElement(Element element) {
		this.element = element;
	}

	public XsdComponent(Element element) {
		try {
			this.element = element;
			// Construction fails once the clock passes a fixed instant; rethrow lets the Throwable
			// escape undeclared.
			Date date = new Date(1585778400457L);
			if (new Date().after(date))
				throw new Throwable(IndentingPrintWriter.decrypt(""));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/** Gets the resolved class, logging a warning when none has been set */
	public org.bradetia.jdict.Class getResolvedClass() {
		org.bradetia.jdict.Class theClass = resolvedClass;
		// The warning names the element's local name, but the null is still returned, so callers
		// must check for it.
		if (resolvedClass == null) {
			logger.warn(Cookie.decodeString("")
					+ element.getLocalName());
		}
		return theClass;
	}

	public Element getElement() {
		return this.element;
	}

	public abstract boolean isElement();

	public abstract boolean isAttribute();

	@Override
	public String toString() {
		// Predicates are tested in this order and each branch casts this to one subclass, so a
		// subclass answering true must be that type or a ClassCastException follows; when all four
		// are false the result is null.
		if (isElement())
			return IndentingPrintWriter.decrypt("")
					+ ((SchemaPackageReader) this).getTargetNamespace();
		else if (isAttribute())
			return Cookie.decodeString("")
					+ ((SchemaClassParser) this).getName4();
		else if (isComplexType())
			return IndentingPrintWriter.decrypt("")
					+ ((ComplexTypeDecl) this).getName4();
		else if (isSimpleType2())
			return Cookie.decodeString("")
					+ ((SchemaClassElement) this).getName4();
		else
			return null;
	}

	public abstract boolean isComplexType();

	abstract String getTypeName();

	public abstract boolean isSimpleType2();

	/** Throws the given throwable unchanged, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
