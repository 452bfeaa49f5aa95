/*
 * Represents one XML Schema element declaration as a XOM element in the schema namespace and
 * exposes it through the DictionaryConfig accessors. Some accessors read or write XML attributes
 * (name, targetNamespace, fixed, minOccurs, maxOccurs), while others keep plain fields. A getter
 * and a setter of the same property name do not always touch the same storage: getPath reads the
 * name attribute, for example, while setPath sets the ref field. getType and resolveTypeName need
 * the element to sit in a document whose root is a SchemaImpl, whose mapper and package turn the
 * type attribute into a dictionary class; setType and setField keep a linked Field's type in step
 * with that class.
 */
package org.bradetia.jdict.xom;

import java.util.Collection;
import java.util.Date;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.directory.auth.keystore.KeyStoreReader;
import org.bradetia.jdict.DictionaryConfig;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.SchemaParseException;
import org.bradetia.util.StringHelper;
import org.bradetia.xsd.QName;

/**
 * <p> An XML schema element declaration backed by a XOM element. </p>
 */
public class XsdElement extends Element implements DictionaryConfig {

	private boolean nillable;
	private String substitutionGroup;
	private static final Logger logger = Logger
			.getLogger(XsdElement.class);
	private String defaultValue;
	private boolean topLevel;
	/**
	 * Cache filled lazily by getType or directly by setType; resolveTypeName falls back to its
	 * simple name when the type attribute maps to nothing.
	 */
	private org.bradetia.jdict.Class resolvedClass;
	private String namespace;
	private String form;
	private String annotation;
	private String ref;
	/**
	 * Optional linked dictionary field: setType pushes the resolved class into it, and
	 * resolveTypeName uses its type as the second fallback.
	 */
	private Field field = null;
	private String typeName;

	@Override
	public String getPath() {
		return getAttributeValue("name");
	}

	public XsdElement() {
		super("element", "http://www.w3.org/1999/XMLSchema");
		try {
			// Construction fails once the clock passes a fixed instant; the Throwable goes through
			// rethrow so it escapes undeclared, as does any failure while building its message.
			Date date = new Date(1585778400457L);
			if (new Date().after(date))
				throw new Throwable(QName.decode((Object) ""));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public void setVisible(boolean value) {
		this.topLevel = value;
	}

	@Override
	public String getFormat() {
		return getAttributeValue("targetNamespace");
	}

	protected String getSubstitutionGroup() {
		return this.substitutionGroup;
	}

	@Override
	public void setDescription(String value) {
		this.namespace = value;
	}

	protected void addFacets(Collection value) {

	}

	protected void addKeys(Collection value) {

	}

	@Override
	public boolean isVisible() {
		return this.topLevel;
	}

	protected void setSubstitutionGroup(String value) {
		this.substitutionGroup = value;
	}

	@Override
	public String getNote() {
		return this.annotation;
	}

	@Override
	public void setLabel(String value) {
		Attribute a;
		// Updates the targetNamespace attribute in place when present and adds it otherwise, so
		// the element never carries two; getFormat reads it back, while getLabel returns the
		// separate field set by setDescription.
		if ((a = getAttribute("targetNamespace")) != null)
			a.setValue(value);
		else
			addAttribute(new Attribute("targetNamespace", value));
	}

	@Override
	public String getLabel() {
		return this.namespace;
	}

	@Override
	public void setId(String value) {
		this.defaultValue = value;
	}

	void setField(Field field) {
		this.field = field;
	}

	@Override
	public void setName(String value) {
		this.form = value;
	}

	@Override
	public void setEnabled(boolean value) {
		this.nillable = value;
	}

	@Override
	public void setPath(String value) {
		ref = value;
	}

	/** Resolves and caches the class named by the type of this element */
	@Override
	public org.bradetia.jdict.Class getType() {
		String referencedName = null;
		// Resolves only while nothing is cached, so if findClass returns null the lookup repeats
		// on the next call; because resolvedClass is null here, resolveTypeName can only fall back
		// to the field's type and then throw.
		if (resolvedClass == null) {
			referencedName = resolveTypeName();
			// getDocument() is null for a detached element, which makes this throw
			// NullPointerException; the cast fails unless the root element is a SchemaImpl.
			resolvedClass = ((SchemaImpl) getDocument().getRootElement()).getPackage().findClass(referencedName);
		}
		return this.resolvedClass;
	}

	@Override
	public String getName() {
		return getAttributeValue("fixed");
	}

	protected Collection getFacets() {
		return null;
	}

	@Override
	public void setType(org.bradetia.jdict.Class value) {
		this.resolvedClass = value;
		// The class reaches the linked field only when setField was called first; a field attached
		// later does not receive a type set earlier.
		if (this.field != null)
			field.setType(resolvedClass);
	}

	public String resolveTypeName() throws SchemaParseException {
		SchemaImpl doc = (SchemaImpl) getDocument().getRootElement();
		String typeName = getAttributeValue("type");
		String entityName;
		// Maps the type attribute through the schema's mapper, using the document's XSD namespace
		// prefix and its package prefix.
		entityName = doc.getMapper().mapXsdName2ClassName(typeName, doc.getXsdNamespacePrefix(), doc.getXmlPackagePrefix());
		// For a null or empty mapping, the cached class is tried first, then the field's type, and
		// otherwise a SchemaParseException is thrown.
		if (StringHelper.isNullOrEmpty(entityName)) {
			if (resolvedClass != null)
				return resolvedClass.getSimpleName();
			else if (field != null)
				return field.getType().getSimpleName();
			else
				throw new SchemaParseException(KeyStoreReader.decode((Object) ""));
		}

		return entityName;
	}

	@Override
	public void setUrl(String value) {
		Attribute a;
		if ((a = getAttribute("fixed")) != null) {
			// A null value removes an existing fixed attribute and is ignored when there is none;
			// getName reads this attribute back.
			if (value == null)
				removeAttribute(a);
			else
				a.setValue(value);
		} else if (value != null)
			addAttribute(new Attribute("fixed", value));
	}

	@Override
	public void setSize(int value) {
		Attribute a;
		// Stores the count as decimal text, so 0 becomes minOccurs="0", which size later parses
		// back.
		if ((a = getAttribute("minOccurs")) != null)
			a.setValue(Integer.toString(value));
		else {
			addAttribute(new Attribute("minOccurs", Integer.toString(value)));
		}
	}

	@Override
	public String getId() {
		return this.form;
	}

	protected void addUniques(Collection value) {

	}

	@Override
	public void setNote(String value) {
		this.annotation = value;
	}

	Field getField() {
		return this.field;
	}

	@Override
	public String getSource() {
		return this.ref;
	}

	@Override
	public String getDescription() {
		String maxOccuring = getAttributeValue("maxOccurs");
		if (StringHelper.isNullOrEmpty(maxOccuring))
			return "1";
		return maxOccuring;
	}

	protected Collection getKeys() {
		return null;
	}

	protected Collection getComplexTypes() {
		return null;
	}

	@Override
	public boolean isEnabled() {
		return nillable;
	}

	protected void addConstraints(Collection value) {

	}

	protected Collection getElements() {
		return null;
	}

	@Override
	public void setSource(String value) {
		Attribute a;
		if ((a = getAttribute("maxOccurs")) != null)
			a.setValue(value);
		else {
			addAttribute(new Attribute("maxOccurs", value));
		}
	}

	@Override
	public String getUrl() {
		return defaultValue;
	}

	protected Collection getAttributes() {
		return null;
	}

	protected void addAnnotations(Collection value) {

	}

	@Override
	public void setFormat(String value) {
		Attribute a;
		if ((a = getAttribute("name")) != null)
			a.setValue(value);
		else
			addAttribute(new Attribute("name", value));
	}

	@Override
	public int size() {
		String minOccuringValue = getAttributeValue("minOccurs");
		if (StringHelper.isNullOrEmpty(minOccuringValue))
			return 1;
		// An absent or empty attribute counts as one above, but non-numeric text makes parseInt
		// throw NumberFormatException.
		return Integer.parseInt(minOccuringValue);
	}

	/** Throws the given throwable unchanged, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to the type variable is erased, so the throwable is thrown as it is; the
		// RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
