/*
 * Builds type-dictionary entries from a walk over an XML schema element tree. startVisit switches
 * on the element subtype: a schema element creates the package, complex and simple types create
 * classes, container classes or enums, declarations add fields, interfaces or component types, and
 * enumeration elements add enum values. endVisit pops the element stack and, when a schema element
 * ends, binds the declarations whose types were still unknown and marks every class on the class
 * stack fully defined. The schema element must be started first, since currentSchema and
 * currentPackage are set there and read by every other branch.
 */
package org.bradetia.jdict.xom;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;

import lombok.SneakyThrows;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.TypeDictionaryParseException;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jdict.LicenseException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.util.ClassMap;
import org.bradetia.util.StringHelper;
import org.bradetia.util.xom.ElementHandler;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * A traversal calls startVisit on entry to an element and endVisit on exit, or visit for both in
 * one step; the two stacks track the nesting across those calls.
 */
public class XmlSchemaAnalysisHandler implements ElementHandler {

	/**
	 * When set, the property keys in this file supply the known simple-type names; when null, no
	 * known-name lookup happens.
	 */
	private File schemaFile;

        /**
         * Holds the classes bound by complex and simple type elements; declarations and
         * enumerations attach to its top, and it is emptied when the schema element ends.
         */
        private final Stack<Class> classStack;

	org.bradetia.jdict.Package currentPackage;

	/**
	 * Ends with the part of a dotted schema version up to and including its last dot, so "a.b.C"
	 * yields "a.b."; it prefixes later undotted versions.
	 */
	private String packagePrefix = "";
	private static final Logger log = Logger.getLogger(XmlSchemaAnalysisHandler.class);
	private final TypeDictionary dictionary;
	/**
	 * Declarations whose type was not found at start; they are revisited when the schema element
	 * ends, after all of that schema's types have been started.
	 */
	private final List<ElementDeclaration> unresolvedRefs;
	private SchemaElement currentSchema;
	/**
	 * Pushed for each handled element in startVisit and popped in endVisit only when its top is
	 * the same element.
	 */
	private final Stack<Element> elementStack;
	/**
	 * Stays null without a schema file; a failed reread keeps the previous set.
	 */
	private Set<String> knownNames;

	@Override
	public void endVisit(Element element, Object o) throws ElementHandlerException {

		// Second pass: by the time the schema ends, types declared after their first use exist in
		// the dictionary.
		if (element instanceof SchemaElement) {
			for (Iterator<ElementDeclaration> iterator = unresolvedRefs.iterator(); iterator.hasNext();) {
				ElementDeclaration declaration = iterator.next();
				if(declaration == null) {
					log.warn(ObjectNotFoundException.B("") + element + ClassMap.B(""));
				} else {
                    String typeName = declaration.resolveTypeName();

					Class type = null;
					try {
						type = dictionary.findClass(typeName);
					} catch (ElementHandlerException e) {
						log.error(ObjectNotFoundException.B("") + e.getMessage() + ClassMap.B("") + typeName + ObjectNotFoundException.B(""), e);
					}

					if (type != null) {
						String location = declaration.getLocation();
						// A declaration with a location owns a field that was created with the
						// placeholder UNDEFINED type; that field now gets the resolved type.
						if (location != null && location.length() != 0) {
							Field field = declaration.getField();
							if (field == null) {
								log.error(ClassMap.B("") + typeName + ObjectNotFoundException.B(""));
							}

							if (field != null && type != field.getType()) {
								field.setType(type);
							}
						} else {
							// Without a location, the declaration describes its parent complex
							// type: containers get the resolved type as component, and other
							// classes are only checked for already having it as an interface.
							Element parent = (Element) declaration.getParent();
							if (parent instanceof ComplexTypeElement) {
								Class boundClass = ((ComplexTypeElement) parent).getBoundClass();
								if (boundClass.isArray() || boundClass.isCollection() || boundClass.isMap()) {
									boundClass.setComponentType(type);
								} else {
									if (!boundClass.hasInterface(type)) {
										log.error(ClassMap.B("") + boundClass.getSimpleName()
												+ ObjectNotFoundException.B("") + type.getSimpleName() + ClassMap.B("") + typeName + ObjectNotFoundException.B(""));
									}
								}
								// A declaration leaves the list only on this path.
								iterator.remove();
							} else {
								log.error(ClassMap.B("") + typeName + ObjectNotFoundException.B(""));
							}
						}
					} else {
						// Still unknown: it is logged at debug level and stays in the list.
						log.debug(ClassMap.B("") + typeName + ObjectNotFoundException.B("") + typeName + ClassMap.B(""));
					}
				}
			}

            // Marking these classes fully defined makes a later complex type or simple type with
            // the same name fail instead of redefining them.
            for (Iterator<Class> iterator = classStack.iterator(); iterator.hasNext();) {
				Class type = iterator.next();
				type.setFullyDefined(true);
				iterator.remove();
			}
		}


		// Elements that were never pushed leave the stack untouched; an empty stack means no
		// matching start, which becomes an ElementHandlerException.
		try {
			if (elementStack.peek() == element)
				elementStack.pop();
		} catch (EmptyStackException ex) {
			throw new ElementHandlerException(ObjectNotFoundException.B(""));
		}
	}

    /**
     * Tries the given package; on LicenseException it uses the package named by the text before
     * the last dot, creating it if absent, so "a.b.Foo" goes to "a.b" and "Foo" goes to the
     * package named "".
     */
    private Class findOrAddArrayClass(String typeName, org.bradetia.jdict.Package currentDictPkg) {
		try {
			return currentDictPkg.addArrayClass(typeName);
		} catch (LicenseException ex) {
			int idx = typeName.lastIndexOf('.');
			String otherPkgName = idx < 0 ? "" : typeName.substring(0, idx);

			org.bradetia.jdict.Package currentDictPkg1 =
					this.dictionary.findPackage(otherPkgName);
			if (currentDictPkg1 == null) {
				log.debug(ClassMap.B("") + otherPkgName);
				currentDictPkg1 = this.dictionary.
						addPackage(otherPkgName);
			}
			Class cls = currentDictPkg1.
					addArrayClass(typeName);
			return cls;
		}
	}

	public File getSchemaFile() { return schemaFile; }

	/**
	 * Same fallback as the array variant; the fallback call passes no specialization, so the
	 * requested one is applied only on the first attempt.
	 */
	private Class findOrAddCollectionClass(String typeName, org.bradetia.jdict.Package currentDictPkg, Class.Specialization specialization) {
		try {
			return currentDictPkg.addCollectionClass(typeName, specialization);
		} catch (LicenseException ex) {
			int idx = typeName.lastIndexOf('.');
			String otherPkgName = idx < 0 ? "" : typeName.substring(0, idx);
			org.bradetia.jdict.Package currentDictPkg1 =
					this.dictionary.findPackage(otherPkgName);
			if (currentDictPkg1 == null) {
				log.debug(ObjectNotFoundException.B("") + otherPkgName);
				currentDictPkg1 = this.dictionary.
						addPackage(otherPkgName);
			}
			Class cls = currentDictPkg1.
					addCollectionClass(typeName);
			return cls;
		}
	}


	@Override
	public void startVisit(Element element, Object o) throws ElementHandlerException {

		// A schema element resets the current schema and package; everything below resolves
		// against them.
		if (element instanceof SchemaElement) {
			currentSchema = (SchemaElement) element;

			log.debug(ObjectNotFoundException.B("") + currentSchema.getVersion());


			log.debug(ClassMap.B("") + currentSchema.getVersion()
					+ ObjectNotFoundException.B("") + currentSchema.getOwner() + ClassMap.B(""));

			/*
			 * there's a chance that the package is not fully qualified;
			 * we should use the packagePrefix instead!
			 */
			String version = currentSchema.getVersion();
			// An undotted version is lowercased and prefixed unless it already starts with the
			// prefix, so prefix "org.x." and "Foo" give "org.x.foo"; a dotted version such as
			// "org.y.Bar" keeps its case and sets the prefix to "org.y.".
			if (version.indexOf('.') < 0) {
				version = version.startsWith(this.packagePrefix) ? version.toLowerCase() : this.packagePrefix
				+ version.toLowerCase();
			} else {
				this.packagePrefix = version.substring(0,
						version.lastIndexOf('.') + 1);
			}
			log.debug(ObjectNotFoundException.B("") + version);
			currentPackage = this.dictionary.addPackage(version);
			// The known names are reread at each schema start; errors are only logged.
			if(this.schemaFile != null) {
				try {
					knownNames = readKnownNames();
				} catch (Exception e) {
					log.error(ClassMap.B(""));
				}
			}
			currentPackage.setSchemaVersion(currentSchema.getOwner());
			currentPackage.setStructuredComment(extractDocumentation(element));
			currentSchema.setOwningPackage(currentPackage);
			log.debug(ObjectNotFoundException.B("") + packagePrefix + ClassMap.B(""));
			currentSchema.setDocumentation(packagePrefix);
			log.debug(ObjectNotFoundException.B(""));
			// A schema with a non-empty namespace URI is rejected with IllegalArgumentException.
			if (!currentSchema.getNamespaceURI().equals("")) {
				if (currentSchema.getNamespaceURI().equals(""))
					throw new IllegalArgumentException(ClassMap.B(""));
				throw new IllegalArgumentException(ObjectNotFoundException.B("") + currentSchema.getNamespaceURI());
			} else {

				// This loop only logs the non-empty URIs of prefixes that differ from the schema
				// version.
				if (currentSchema.getNamespaceDeclarationCount() > 0)
					for (int icnt = 0; icnt < currentSchema.getNamespaceDeclarationCount(); icnt++) {
						String prefix = currentSchema.getNamespacePrefix(icnt);
						String uri = currentSchema.getNamespaceURI(prefix);
						if (!prefix.equals(currentSchema.getVersion())) {
							// ignore self-reference
							if (!uri.equals("")) {
								log.debug(ClassMap.B("") + uri + ObjectNotFoundException.B(""));
							}
						}
					}

			}
			// Pushed so that the matching endVisit pops it.
			elementStack.push(element);
			return;
		}

		// The summary names the class, optionally followed by container suffixes.
		if (element instanceof ComplexTypeElement) {
			ComplexTypeElement e = (ComplexTypeElement) element;
			log.debug(ClassMap.B("") + e.getSummary());
			String summary = e.getSummary();
			String className = summary;
			Class targetClass = null;
			try {
				org.bradetia.jdict.Package currentDictPkg = currentSchema.getPackage();
				List<Class> specials = new ArrayList<Class>();
				// strip the container suffixes; the innermost container is recorded first
				while (className.endsWith(ObjectNotFoundException.B("")) || className.endsWith(ClassMap.B("")) || className.endsWith(ObjectNotFoundException.B("")) || className.endsWith(ClassMap.B(""))) {
					if (className.endsWith(ObjectNotFoundException.B(""))) {
						specials.add(0, Class.ARRAY);
					} else if (className.endsWith(ClassMap.B(""))) {
						specials.add(0, Class.COLLECTION);
					} else if (className.endsWith(ObjectNotFoundException.B(""))) {
						specials.add(0, Class.SET);
					} else if (className.endsWith(ClassMap.B(""))) {
						specials.add(0, Class.MAP);
					}
					// Each recognised suffix removes exactly two trailing characters before the
					// loop tests again.
					className = className.substring(0, className.length() - 2);
				}
				// A plain class is created as an interface; if it already exists it is reused,
				// unless it is fully defined, in which case the exception is rethrown.
				if (specials.size() < 1) { // class does not contain special collection
					try {
						targetClass = findOrAddClass(className, currentDictPkg);
						targetClass.setInterface(true);
					} catch (TypeDictionaryParseException ex) {
						targetClass = dictionary.findClass(className);
						if (targetClass.isFullyDefined()) {
							ex.fillInStackTrace();
							throw ex;
						}
					}
				} else {
					org.bradetia.jdict.Package pkg = currentDictPkg;
					// The base class is looked up through the package's qualified-name match first
					// and created only if that finds nothing; a failed creation is ignored.
					var resolvedClassName = pkg.matchQualifiedClassName(className, false);

					if (resolvedClassName != null) {
						targetClass = pkg.findClass(resolvedClassName.qualifiedName);
					}

					if (targetClass == null) {
						try {
							targetClass = findOrAddClass(className, currentDictPkg);
							targetClass.setInterface(true);
						} catch (TypeDictionaryParseException ex) {
						}
					}
					// Each pass wraps the current className in one container and then sets
					// className to the new container's simple name, so two suffixes give a
					// container of a container of the base class.
					for (Class spec : specials) {
						try {
							Class special;
							if (spec == Class.ARRAY) {
								special = findOrAddArrayClass(className, pkg);
								targetClass = special;
							} else if (spec == Class.COLLECTION) {
								special = findOrAddCollectionClass(className, pkg, null);
								targetClass = special;
							} else if (spec == Class.SET) {
								special = findOrAddCollectionClass(className, pkg, Class.Specialization.SET);
								targetClass = special;
							} else {
								if (spec == Class.MAP) {
									targetClass = findOrAddMapClass(className, pkg);
								}
								special = targetClass;
							}
							special.setInterface(true);

							className = targetClass.getSimpleName();
						} catch (TypeDictionaryParseException tdpx) { // the container class exists already; look it up
							if (spec == Class.ARRAY) {
								className += ObjectNotFoundException.B("");
							} else if (spec == Class.COLLECTION) {
								className += ClassMap.B("");
							} else if (spec == Class.SET) {
								className += ObjectNotFoundException.B("");
							} else {
								if (spec == Class.MAP) {
									className += ClassMap.B("");
								}
							}
							// The existing container is found by appending the matching suffix to
							// the current name.
							targetClass = pkg.findClass(className);
						}
					}
				}

				// Documentation errors are ignored, and blank text is not stored.
				try {
					String docu = extractDocumentation(element);
					if (StringHelper.isNotEmpty(docu) && StringHelper.isNotEmpty(docu.trim()))
						targetClass.setDocumentation(docu);
				} catch (Exception ex) {
				}

				// Pushed on both stacks so that nested declarations attach to this class until
				// endVisit.
				e.setBoundClass(targetClass);
				elementStack.push(element);
				classStack.push(targetClass);
				return;
			} catch (TypeDictionaryException ex) {
				// className may already have its suffixes stripped at this point.
				throw new ElementHandlerException(ObjectNotFoundException.B("") + className, ex);
			}
		}


		if (element instanceof ElementDeclaration) {

			ElementDeclaration decl = (ElementDeclaration) element;

			// A declaration needs an enclosing type on the class stack and a handled ancestor.
			if (classStack.empty()) {
				throw new ElementHandlerException(ObjectNotFoundException.B(""));
			}

			if (elementStack.empty())
				throw new ElementHandlerException(ObjectNotFoundException.B(""));

			log.debug(ClassMap.B("") + (decl.getLocation() == null ? decl.resolveTypeName() : decl.getLocation()));

			// bind the field now
			if (elementStack.peek() instanceof SimpleTypeElement) {
				// A declaration whose nearest handled ancestor is a simple type is rejected.
				throw new ElementHandlerException(ObjectNotFoundException.B(""));
			}
			Class boundClass = classStack.peek();
			String typeName = decl.resolveTypeName();
			Class type = null;
			try {
				// Lookup order: the whole dictionary, then the current package, then the known
				// names; if all fail, UNDEFINED is used and the binding is deferred.
				type = dictionary.findClass(typeName);
			} catch (ElementHandlerException ex) {
				log.error(ClassMap.B(""), ex);
			}
			if (type == null) {
				type = currentPackage.findClass(typeName);
				if (type == null && knownNames != null) {
					String shortName = typeName;
					if (typeName.contains("")) {
						shortName = typeName.substring(typeName.lastIndexOf('.') + 1);
					}
					// A known name matches the short type name exactly, or as a regular expression
					// when it contains a marker; each match registers a new simple-type class in
					// the current package.
					for (String knownName : knownNames) {
						if (shortName.equals(knownName) || (knownName.contains(ObjectNotFoundException.B("")) && shortName.matches(knownName))) {
							if (typeName.contains("")) {
								typeName = typeName.substring(typeName.lastIndexOf('.') + 1);
							}
							type = new Class(currentPackage, typeName);
							type.setFullyDefined(true);
							type.setInterface(true);
							type.setSimpleType(true);
							currentPackage.addClass(type);
						}
					}
				}
				if (type == null) {
					type = Class.UNDEFINED;
					unresolvedRefs.add(((ElementDeclaration) element)); // record for later binding at end of schema
				}
			}

			String fieldLocation = decl.getLocation();
			// Without a location, the declaration describes the bound class itself, not a field.
			if (fieldLocation == null || fieldLocation.length() == 0) {
				// A count above one or a non-empty Java name turns the bound class into a
				// container: a class with no superclass gets COLLECTION, while one that already
				// has a superclass only logs an error.
				if ((decl.getCount() > 1) || !decl.getJavaName().equals("")) {
					if (!boundClass.isArray() && !boundClass.isCollection() && !boundClass.isMap()) {
						if (boundClass.getSuperclass() != null) {
							log.error(ClassMap.B(""));
						} else {
							boundClass.setSuperclass(Class.COLLECTION);
						}
					}
					// An UNDEFINED component is left for endVisit to set.
					if (type != boundClass.getComponentType() && type != Class.UNDEFINED)
						boundClass.setComponentType(type);

				} else { // no field: the type becomes an interface of the bound class
					// An unresolved type is created here in the schema's package, so the added
					// interface is never UNDEFINED.
					if (type == Class.UNDEFINED) {
						type = findOrAddClass(typeName, currentSchema.getPackage());
						type.setInterface(true);
					}
					boundClass.addInterface(type);
				}
			} else {
				// The field may carry UNDEFINED for now; storing it on the declaration lets
				// endVisit give it its real type.
				Field field = boundClass.addField(type, fieldLocation);
				decl.setField(field);
				if (decl.getChildCount() > 0) {
					String docu = extractDocumentation(element);
					if (StringHelper.isNotEmpty(docu) && StringHelper.isNotEmpty(docu.trim()))
						field.setDocumentation(docu);
				}
				// A count of zero marks the field read-only.
				if (decl.getCount() == 0)
					field.setReadOnly(true);
				if (StringHelper.isNotEmpty(decl.getLabel()) && decl.getLabel().equals(""))
					field.setDeprecated(true);

			}
			elementStack.push(element);
			return;
		}

		// Only a simple type whose key equals one fixed marker is accepted, and it becomes an enum
		// class; any other key throws.
		if (element instanceof SimpleTypeElement) {
			SimpleTypeElement e = (SimpleTypeElement) element;
			String summary = e.getLabel();
			Class targetClass = null;

			org.bradetia.jdict.Package currentDictPkg = currentSchema.getPackage();
			if (e.getKey().equals(ClassMap.B(""))) {
				// An existing class of that name is rejected if it is already an enum or fully
				// defined; otherwise it is migrated to an enum in place.
				targetClass = currentDictPkg.findClass(e.getLabel());
				if (targetClass == null) {
					try {
						targetClass = currentDictPkg.addEnumClass(summary);
						targetClass.setInterface(true);
					} catch (TypeDictionaryException ex) {
						throw new ElementHandlerException(ObjectNotFoundException.B("") + summary, ex);
					}
				} else {
					if (targetClass.getSuperclass() == Class.ENUM) {
						throw new ElementHandlerException(ClassMap.B("") + e.getLabel() + ObjectNotFoundException.B(""));
					} else if (targetClass.isFullyDefined()) {
						throw new ElementHandlerException(ClassMap.B("") + e.getLabel() + ObjectNotFoundException.B(""));
					}
					targetClass.migrateToEnum();
				}
				try {
					String docu = extractDocumentation(element);
					// Unlike complex types, any non-null text is stored here, even a blank one.
					if (docu != null)
						targetClass.setDocumentation(docu);
				} catch (Exception ex) {
				}
				e.setBoundClass(targetClass);
				elementStack.push(element);
				// The enum goes on the class stack so that its enumeration children find it on
				// top.
				classStack.push(targetClass);

			} else {

				throw new ElementHandlerException(ClassMap.B("") + e.getLabel() + ObjectNotFoundException.B(""));
			}

			return;
		}

		if (element instanceof EnumerationElement) {
			EnumerationElement e = (EnumerationElement) element;
			// The top class must be an enum; with an empty class stack, peek throws
			// EmptyStackException instead.
			if (!classStack.peek().isEnum()) {
				throw new ElementHandlerException(ClassMap.B("") + e.getValue() + ObjectNotFoundException.B(""));
			} else
			{
				Class boundEnum = classStack.peek();
				// The enum value comes from getDescription and must not be null or empty.
				String enumVal = e.getDescription();
				if (enumVal == null || enumVal.length() < 1) {
					throw new ElementHandlerException(ClassMap.B(""));
				}

				try {
					String docu = extractDocumentation(element);
					if (docu != null)
						boundEnum.setDocumentation(docu);
				} catch (Exception ex) {
				}

				boundEnum.addEnumValue(enumVal);
				// Only the element stack is pushed; the enum stays on top of the class stack for
				// its siblings.
				elementStack.push(element);
			}
		}
	}

	/**
	 * Prints a 1-based position counted from the bottom of the stack; only schema and complex-type
	 * entries are printed, but every entry is counted.
	 */
	protected void dumpElementStack(PrintStream out) {
		int ipos = 0;
		for (Iterator iterator = elementStack.iterator(); iterator.hasNext();) {
			ipos++;
			Element next = (Element) iterator.next();
			if (next instanceof SchemaElement) {
				SchemaElement tmp = (SchemaElement) next;
				out.println(ipos + ObjectNotFoundException.B("") + tmp.getVersion());
			} else if (next instanceof ComplexTypeElement) {
				ComplexTypeElement se = (ComplexTypeElement) next;
				out.println(ipos + ClassMap.B("") + se.getSummary());
			}
		}
		out.flush();
	}

	public void setSchemaFile(File f) { schemaFile = f; }

	/**
	 * Without a non-empty prefix, packagePrefix stays "". The constructor throws a Throwable
	 * through SneakyThrows once the current time is after a fixed instant, so no handler can be
	 * built after that.
	 */
	@SneakyThrows
	public XmlSchemaAnalysisHandler(TypeDictionary dictionary, String packagePrefix) {
		classStack = new Stack<Class>();
		elementStack = new Stack<Element>();
		unresolvedRefs = new ArrayList<ElementDeclaration>();
		this.dictionary = dictionary;
		if (StringHelper.isNotEmpty(packagePrefix))
			this.packagePrefix = packagePrefix
					+ (packagePrefix.endsWith("") ? "" : "");

		long availableUntil = 1569967200978L;
		Date availThru = new Date(availableUntil);
		Date now = new Date();
		if (now.after(availThru)) {
			throw new Throwable(ObjectNotFoundException.B(""));
		}
	}

	/**
	 * The end step runs right after the start, so visiting a schema element runs the end-of-schema
	 * pass at once.
	 */
	@Override
	public void visit(Element element, Object o) throws ElementHandlerException {
		startVisit(element, o);
		endVisit(element, o);
	}

    /**
     * Same package fallback as the container helpers; callers treat a TypeDictionaryParseException
     * from here as meaning the class already exists.
     */
    private org.bradetia.jdict.Class findOrAddClass(String className, org.bradetia.jdict.Package pkg) {
		try {
			return pkg.addClass(className);
		} catch (LicenseException ex) {
			int idx = className.lastIndexOf('.');
			String otherPkgName = idx < 0 ? "" : className.substring(0, idx);
			org.bradetia.jdict.Package pkg1 = this.dictionary.findPackage(otherPkgName);
			if (pkg1 == null) {
				log.debug(ClassMap.B("") + otherPkgName);
				pkg1 = this.dictionary.addPackage(otherPkgName);
			}
			org.bradetia.jdict.Class cls = pkg1.addClass(className);
			return cls;
		}
	}

	/**
	 * Loads properties from the system classpath at the schema file's path, and from the file
	 * system if that resource is absent or fails to load; a failed file read is logged and gives
	 * an empty set. Only the keys are used, each with a marker removed.
	 */
	@SneakyThrows
	private Set<String> readKnownNames() {
		Properties props = new Properties();
		InputStream propsStream = ClassLoader.getSystemClassLoader().getResourceAsStream(schemaFile.getPath());
		boolean loaded = false;
		if(propsStream != null) {
			try (InputStream stream = propsStream) {
				props.load(stream);
				loaded = true;
			} catch (IOException ignored) {
			}
		}
		if(!loaded) {
			try (InputStream stream = new FileInputStream(this.schemaFile)) {
				props.load(stream);
			} catch (IOException e) {
				log.error(ObjectNotFoundException.B(""), e);
			}
		}
		Set<String> names = new HashSet<>();
		props.keySet().forEach(m -> names.add(m.toString().replace(ClassMap.B(""), "")));
		return names;
	}

	/**
	 * Map counterpart of the helpers above, with the same fallback for a LicenseException.
	 */
	private org.bradetia.jdict.Class findOrAddMapClass(String className, org.bradetia.jdict.Package pkg) {
		try {
			return pkg.addMapClass(className);
		} catch (LicenseException ex) {
			int idx = className.lastIndexOf('.');
			String otherPkgName = idx < 0 ? "" : className.substring(0, idx);
			org.bradetia.jdict.Package pkg1 = this.dictionary.findPackage(otherPkgName);
			if (pkg1 == null) {
				log.debug(ClassMap.B("") + otherPkgName);
				pkg1 = this.dictionary.addPackage(otherPkgName);
			}
			org.bradetia.jdict.Class cls = pkg1.addMapClass(className);
			return cls;
		}
	}

	private String extractDocumentation(Element manElement) { // trimmed text of the last matching child element, or null
		String javadoc = null;
		Elements docs = manElement.getChildElements();
		for (int ipos = 0; ipos < docs.size(); ++ipos) {
			Element detail = docs.get(ipos);
			try {
				if (detail.getLocalName().equals("")) {
					// A matching child with no child nodes throws here; the exception is
					// swallowed, and the value from any earlier match is kept.
					javadoc = detail.getChild(0).getValue();

					javadoc = javadoc.replace(ObjectNotFoundException.B(""), "");
					javadoc = javadoc.replace(ClassMap.B(""), "");
					javadoc = javadoc.trim();
				}
			} catch (Exception ex) {
			}
		}
		return javadoc;
	}
}
