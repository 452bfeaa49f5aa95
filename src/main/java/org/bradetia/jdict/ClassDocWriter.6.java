package org.bradetia.jdict;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.Property;

public class ClassDocWriter {


    private Set<Class> classes;
    private static final Logger log = Logger.getLogger (ClassDocWriter.class);
    private boolean commented;
    private boolean hasCollectionField;
    private boolean failed;
    private boolean hasEnumFlag = false;
    private String basePackage;
	private Map<String, String> fieldNameMap;
	private  boolean active;
	private boolean collectionSeen;
	private boolean finished;
	private boolean failOnError;
	private boolean documented;
	
	/**
	 * Builds the source text of the given class.
     *
     * @return  the key of the class holding the built text, or null for an enum at top level.
     */
	private ClassKey buildClassSource(final Class clazz) throws ClassNotFoundException
	{
		if (isTopLevel() && clazz.isEnum()) {
			return null;
		}
		classes.clear();
		fieldNameMap.clear();
		active = false;
		commented = false;
		hasCollectionField = false;
		failed = false;
		collectionSeen = false;
		IndentingStringBuilder sb = new IndentingStringBuilder();
		
		if (isHelperEnabled() && !clazz.isEnum()) {
			sb.appendln(Property.decodeString("") + StringHelper.toFirstCharLowerCase(clazz.getSimpleName()) +ObjectCommittedException.decodeString(""));
			sb.appendln(Property.decodeString("")+ StringHelper.toFirstCharLowerCase(clazz.getSimpleName())+ObjectCommittedException.decodeString(""));
			sb.appendln(Property.decodeString(""));
		}
		
		final ClassKey key = new ClassKey(this, clazz, clazz.getSimpleName() + (isTopLevel() ? getNameSuffix() : ""));

		String modifier = ObjectCommittedException.decodeString("");
		if (clazz.isEnum()) {	
			modifier = hasEnumFlag ? Property.decodeString("") : ObjectCommittedException.decodeString("");
		}
		else {
			if (isTopLevel()) {
				modifier = Property.decodeString("");
			}
		}
		sb.append(ObjectCommittedException.decodeString("") + modifier +" " + key.name + " ");
		Class baseClazz = null;
		Class[] baseInterfaces = clazz.getInterfaces();
		baseClazz = clazz.getSuperclass();
		if (isTopLevel()) {
			if (baseClazz == null || baseClazz == Class.ENUM) {
				if (baseInterfaces != null) {
					// the first interface that declares fields serves as base
					for (final Class baseInterface : baseInterfaces) {
						final List<Field> fields = baseInterface.getInheritedFields();
						if (fields.size() > 0) {
							baseClazz = baseInterface;
							break;
						}
					}
					if (baseClazz == null && baseInterfaces.length == 1) {
						baseClazz = baseInterfaces[0];
					}
				}
				if (baseClazz == null) {
					baseClazz = getWrapperClass();
					sb.append(ObjectCommittedException.decodeString("") + baseClazz.getSimpleName() + " ");
				}
				else {
					
					sb.append(Property.decodeString("")+ baseClazz.getSimpleName() + getNameSuffix() + " ");
				}
			}
			else {
				addClasses(Class.getImports(new HashSet<Class>(), getPackage(), baseClazz));
				sb.appendln(Property.decodeString("")+ baseClazz.getSimpleName() + getNameSuffix() + " ");
			}
		}
		else if (!clazz.isEnum() && !isTopLevel()) {
			baseClazz = null;
			if (baseInterfaces != null) {
				// the first interface that declares fields serves as base
				for (final Class baseInterface : baseInterfaces) {
					final List<Field> fields = baseInterface.getInheritedFields();
					if (fields.size() > 0) {
						baseClazz = baseInterface;
						break;
					}
				}
				if (baseClazz == null) {
					baseClazz = baseInterfaces[0];
				}
			}
			if (baseClazz == null) {	
				sb.append(ObjectCommittedException.decodeString("")+ getRootClass().getSimpleName());
			}
			else {
				addClasses(Class.getImports(new HashSet<Class>(), getBasePackage(), baseClazz));
				sb.append(Property.decodeString("") + baseClazz.getSimpleName());
				for (final Class baseInterface : baseInterfaces) {
					if (baseInterface != baseClazz) {
						sb.append(ObjectCommittedException.decodeString("")+ baseInterface.getSimpleName());
						addClasses(Class.getImports(new HashSet<Class>(), getBasePackage(), baseInterface));
					}
				}
				sb.append(" ");
			}
		}
		else if (clazz.isEnum() && !hasEnumFlag) {
			sb.append(Property.decodeString(""));
		}
		
		if (isTopLevel()) {
			String type;
			if (isTopLevel()) {
				type = ObjectCommittedException.decodeString("");
			}
			else {
				type = Property.decodeString("");
			}
			if (!clazz.isEnum() && isTopLevel()) {
				sb.indent();
				sb.indent();
				
				sb.append(type + " " + clazz.getSimpleName());
				addClasses(Class.getImports(new HashSet<Class>(), getPackage(), clazz));
				sb.unindent();
				sb.unindent();
			} 
			else if (!clazz.isEnum()) {
				sb.indent();
				sb.indent();
				sb.append(type + " ");
				boolean first = false;
				if (baseInterfaces != null && baseInterfaces.length > 0) {
					
					for (final Class baseInterface : baseInterfaces) {
						if (first) {
							sb.append(ObjectCommittedException.decodeString(""));
						}
						sb.append(baseInterface.getSimpleName());
						addClasses(Class.getImports(new HashSet<Class>(), getPackage(), baseInterface));
						first = true;
					}
				}
				if (first) {
					sb.append(Property.decodeString(""));
				}
				sb.append(getRootClass().getSimpleName());
				sb.unindent();
				sb.unindent();
			}
		}
		sb.appendln();
		sb.appendln("");
		sb.indent();
		if (!clazz.isEnum()) {
			final Map<String,Field> fieldMap = new TreeMap<String,Field>();
			if (baseClazz != null) {
				for (final Field baseField : baseClazz.getInheritedFields()) {
					fieldMap.put(baseField.getName(), baseField);
				}
			}
			final Set<Field> orderedFields = new TreeSet<Field>(clazz.getInheritedFields());
			for (final Field f : orderedFields) {
				final Field baseField = fieldMap.get(f.getName());
				final Class baseFieldClass = f.getType();
				if (baseField == null) {
					fieldMap.put(f.getName(), f);
					
					addClasses(Class.getImports(new HashSet<Class>(), getPackage(), baseFieldClass));
					if (f.isDeprecated()) {
						continue;
					}
					final String rawFieldName = stripMarker(escapeWord(StringHelper.toFirstCharLowerCase(f.getName())));
					if (isNestedAllowed()) {
						if (isHelperEnabled()) {
							sb.appendln();

							if (baseFieldClass.isCollection()) {
								String fieldName = StringHelper.toFirstCharLowerCase(rawFieldName);
								sb.appendln((ObjectCommittedException.decodeString("") +fieldName + Property.decodeString("")));  //$NON-NLS-1$ //$NON-NLS-2$
								sb.appendln((ObjectCommittedException.decodeString("") +(fieldName.endsWith(Property.decodeString("")) ? fieldName.substring(0, fieldName.length()-1) : fieldName) + ObjectCommittedException.decodeString("")));  //$NON-NLS-1$ //$NON-NLS-2$


								if (baseFieldClass.getComponentType().isObjectType()) {
									sb.appendln(Property.decodeString("")); //$NON-NLS-1$
								}
							}
							else if (baseFieldClass.isSimpleType() || baseFieldClass.isCollection() && baseFieldClass.getComponentType().isSimpleType() || baseFieldClass.isArray() && baseFieldClass.getComponentType().isSimpleType()) {
								sb.appendln(ObjectCommittedException.decodeString("") +StringHelper.toFirstCharLowerCase(rawFieldName) + Property.decodeString(""));
							}
							else if (baseFieldClass.isObjectType()) {
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
							}
							else {
								sb.appendln(Property.decodeString("") + StringHelper.toFirstCharLowerCase(rawFieldName) + ObjectCommittedException.decodeString("")); //$NON-NLS-1$
							}
						}

						if (baseFieldClass.isSet()) {
							failed = true;
						}
						else {
							hasCollectionField |= baseFieldClass.isCollection();
						}

						documented |= baseFieldClass.isMap();
						sb.append(Property.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? ObjectCommittedException.decodeString("") : Property.decodeString(""), false, false, false, 1.5)); //$NON-NLS-1$ //$NON-NLS-2$
						sb.appendln(ObjectCommittedException.decodeString("") + rawFieldName + Property.decodeString(""));  //$NON-NLS-1$ //$NON-NLS-2$

					}
				}
				else if (baseField.getType() != baseFieldClass) {
					throw new IllegalArgumentException(ObjectCommittedException.decodeString("") + baseField + Property.decodeString("") + f);
				}
			}
			sb.appendln();
			if (isTopLevel()) {
				appendClassBlock(sb,clazz,key);
				sb.appendln(ObjectCommittedException.decodeString(""));
				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.appendln("");
				sb.indent();
				sb.appendln(ObjectCommittedException.decodeString(""));      //$NON-NLS-1$
				sb.unindent();
				sb.appendln("");
				sb.appendln();

				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.appendln(ObjectCommittedException.decodeString(""));  //$NON-NLS-1$
				sb.appendln("");
				sb.indent();
				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.unindent();
				sb.appendln("");

				sb.appendln();
			}
			if (isExported() || isStrict()) {
				fieldMap.clear();
				if (baseClazz != null) {
					for (final Field baseField : baseClazz.getInheritedFields()) {
						fieldMap.put(baseField.getName(), baseField);
					}
				}
				for (final Field f : orderedFields) {
					final Field baseField = fieldMap.get(f.getName());
					if (f.getName().equals("")) {
						log.debug(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
					}
					if (baseField != null) {
						continue;
					}
					fieldMap.put(f.getName(), f);
					final Class baseFieldClass = f.getType();
					final String fieldName = stripMarker(escapeWord(StringHelper.toFirstCharLowerCase(f.getName())));
					final String className = stripEmpty(StringHelper.toFirstCharUpperCase(fieldName));

					register(fieldName, className);
					if (isExported()) {
						if (isTopLevel()) {
							sb.appendln(Property.decodeString("")); //$NON-NLS-1$
						}

						if (baseFieldClass.isSet()) {
							failed = true;
						}
						else {
							hasCollectionField |= baseFieldClass.isCollection();
						}
						documented |= baseFieldClass.isMap();
						sb.append(ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("") + className + ObjectCommittedException.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						if (isTopLevel()) {
							sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							sb.indent();
							if (f.isDeprecated()) {
								sb.appendln((ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("")));       //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

							}
							else {
								sb.appendln(Property.decodeString("") + (baseFieldClass.isSimpleType() || baseFieldClass.isEnum() ? "" : (ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet()? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString(""))) + ObjectCommittedException.decodeString("") +describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.4) + Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

							}
							sb.unindent();
							sb.appendln(""); //$NON-NLS-1$
						}
						else {
							sb.appendln(Property.decodeString("")); //$NON-NLS-1$
						}

						sb.appendln();
						if (baseFieldClass == Class.BYTES) {
							if(isHelperEnabled()){
								sb.appendln(ObjectCommittedException.decodeString(""));       //$NON-NLS-1$
							}
							if (isTopLevel()) {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							}
							active = true;
							sb.appendln((ObjectCommittedException.decodeString("") + className + Property.decodeString(""))); //$NON-NLS-1$ //$NON-NLS-2$
							if (isTopLevel()) {
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
								sb.indent();
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
								sb.unindent();
								
								sb.appendln(""); //$NON-NLS-1$
							}
							else {
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
							}
							sb.appendln();
						}
					}
					if (!isStrict()) {
						continue;
					}
					if (!f.isDeprecated()) {
						if (isTopLevel()) {
							sb.appendln(Property.decodeString(""));
						}
						sb.append(ObjectCommittedException.decodeString("") + className + Property.decodeString("") + describeType(baseFieldClass, ObjectCommittedException.decodeString(""), false, true, false, 1.4) + " " + fieldName + Property.decodeString(""));       //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						if (isTopLevel()) {
							sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
							sb.indent();
							sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							sb.indent();
							sb.append(ObjectCommittedException.decodeString("") + describeType(baseFieldClass, Property.decodeString(""), false, true, false, 1.4) + ObjectCommittedException.decodeString("") + fieldName + Property.decodeString("") + (baseFieldClass.isSimpleType() || baseFieldClass.isEnum() ? "" : (ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString(""))) + wrapValue(baseFieldClass, fieldName) + ObjectCommittedException.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
							sb.appendln();
							sb.unindent();
							sb.appendln(Property.decodeString(""));
							sb.indent();
							sb.append(ObjectCommittedException.decodeString("") + fieldName + Property.decodeString(""));       //$NON-NLS-1$ //$NON-NLS-2$
							if (!baseFieldClass.isEnum() && !baseFieldClass.isSimpleType() && !(baseFieldClass.isArray() && (baseFieldClass.getComponentType().isEnum() || baseFieldClass.getComponentType().isSimpleType()))) {
								sb.append(ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							}
							sb.append(wrapValue(baseFieldClass, fieldName));
							sb.appendln(ObjectCommittedException.decodeString(""));      //$NON-NLS-1$

							sb.unindent();
							sb.appendln("");     //$NON-NLS-1$

							sb.unindent();
							sb.appendln("");     //$NON-NLS-1$

						}
						else {
							sb.appendln(Property.decodeString(""));
						}
						sb.appendln();
						if (baseFieldClass.isObjectType()) {
							if (isTopLevel()) {
								sb.appendln(ObjectCommittedException.decodeString(""));       //$NON-NLS-1$

							}
							sb.append(Property.decodeString("") + className + ObjectCommittedException.decodeString("") + describeType(baseFieldClass, Property.decodeString(""), true, true, false, 1.5) + " " + fieldName + ObjectCommittedException.decodeString(""));   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

							if (isTopLevel()) {
								sb.appendln(Property.decodeString(""));           //$NON-NLS-1$

								sb.indent();
								sb.appendln(ObjectCommittedException.decodeString(""));
								sb.indent();
								sb.append((Property.decodeString("") + describeType(baseFieldClass, ObjectCommittedException.decodeString(""), false, true, false, 1.4) + Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("") + fieldName + Property.decodeString("") ));       //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
								sb.appendln();
								sb.unindent();
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
								sb.indent();
								sb.append((Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("")));  //$NON-NLS-1$ //$NON-NLS-2$
								if (!baseFieldClass.isEnum() && !baseFieldClass.isSimpleType()) {
									sb.append((Property.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? ObjectCommittedException.decodeString("") : Property.decodeString(""), false, false, false, 1.5) + ObjectCommittedException.decodeString("")));                //$NON-NLS-1$ //$NON-NLS-2$

								}
								sb.append((Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("") + fieldName + Property.decodeString(""))); //$NON-NLS-1$ //$NON-NLS-2$

								sb.appendln(ObjectCommittedException.decodeString(""));  //$NON-NLS-1$

								sb.unindent();
								sb.appendln("");  //$NON-NLS-1$

								sb.unindent();
								sb.appendln("");  //$NON-NLS-1$

							} else {
								sb.appendln(Property.decodeString(""));    //$NON-NLS-1$

							}
							sb.appendln();
						}
						if (!baseFieldClass.isEnum() && !baseFieldClass.isSimpleType()) {
							if (isTopLevel()) {
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$

							}
							sb.append((Property.decodeString("") + className + ObjectCommittedException.decodeString("")));        //$NON-NLS-1$ //$NON-NLS-2$

							if (isTopLevel()) {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
								sb.indent();
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$

								sb.indent();
								sb.append((Property.decodeString("") + describeType(baseFieldClass, ObjectCommittedException.decodeString(""), false, true, false, 1.4) + Property.decodeString("") + fieldName
										+ ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet()? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
								sb.append((Property.decodeString("") + fieldName + ObjectCommittedException.decodeString("")));         //$NON-NLS-1$ //$NON-NLS-2$
								sb.appendln();
								sb.unindent();
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
								sb.indent();
								sb.append((ObjectCommittedException.decodeString("") + fieldName + Property.decodeString("")));                                    //$NON-NLS-1$ //$NON-NLS-2$
								sb.append(ObjectCommittedException.decodeString("") + describeType(baseFieldClass, baseFieldClass.isSet() ? Property.decodeString("") : ObjectCommittedException.decodeString(""), false, false, false, 1.5) + Property.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								sb.append((ObjectCommittedException.decodeString("") + fieldName + Property.decodeString("")));         //$NON-NLS-1$ //$NON-NLS-2$
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
								sb.unindent();
								sb.appendln(""); //$NON-NLS-1$
								sb.unindent();
								sb.appendln(""); //$NON-NLS-1$
							}
							else {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							}
							sb.appendln();
						}
						if (baseFieldClass == Class.BYTES) {
							if(isHelperEnabled()){
								sb.appendln(ObjectCommittedException.decodeString(""));       //$NON-NLS-1$
							}
							if (isTopLevel()) {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							}
							active = true;
							sb.appendln((ObjectCommittedException.decodeString("") + className + Property.decodeString(""))); //$NON-NLS-1$ //$NON-NLS-2$
							if (isTopLevel()) {
								sb.appendln(""); //$NON-NLS-1$
								sb.indent();
								sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
								sb.unindent();
								sb.appendln(""); //$NON-NLS-1$
							}
							else {
								sb.appendln(Property.decodeString("")); //$NON-NLS-1$
							}
							sb.appendln();
						}
					}
				}
			}
			if (!isTopLevel() && !clazz.isEnum() && !clazz.isSimpleType()) {
				for (final String name : fieldNameMap.keySet()) {
					final String shortName = fieldNameMap.get(name);
					sb.appendln((ObjectCommittedException.decodeString("") + shortName.toUpperCase() + Property.decodeString("") + StringHelper.toFirstCharLowerCase(shortName) + ObjectCommittedException.decodeString("")));   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				sb.appendln();
			}
		}
		else {
			if (!hasEnumFlag) {
				sb.appendln((ObjectCommittedException.decodeString("") + key.name + Property.decodeString("")));    //$NON-NLS-1$ //$NON-NLS-2$
				sb.appendln(""); //$NON-NLS-1$
				sb.indent();
				sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
				sb.unindent();
				sb.appendln(""); //$NON-NLS-1$
				sb.appendln();

				sb.appendln((Property.decodeString("") + key.name + ObjectCommittedException.decodeString("")));       //$NON-NLS-1$ //$NON-NLS-2$
				sb.appendln(""); //$NON-NLS-1$
				sb.indent();
				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.unindent();
				sb.appendln(""); //$NON-NLS-1$
				sb.appendln();

				sb.appendln(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
				sb.appendln(""); //$NON-NLS-1$
				sb.indent();
				sb.appendln(Property.decodeString(""));  //$NON-NLS-1$
				sb.unindent();
				sb.appendln(""); //$NON-NLS-1$
				sb.appendln();
				
				boolean p = false;
				for (final String constant : clazz.getEnumValues()) {
					sb.appendln((ObjectCommittedException.decodeString("") + constant + Property.decodeString("") + constant + ObjectCommittedException.decodeString("")));    //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				sb.appendln();
				
				sb.appendln(Property.decodeString(""));  //$NON-NLS-1$
				sb.indent();
				p = false;
				
				for (final String constant : clazz.getEnumValues()) {
					if (p) {
						sb.append(ObjectCommittedException.decodeString("")); //$NON-NLS-1$
					}
					sb.append(constant);
					p = true;
				}
				sb.appendln();
				sb.unindent();
				sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				sb.appendln();
			}
			else {
				boolean p = false;
				for (final String constant : clazz.getEnumValues()) {
					if (p) {
						sb.append(ObjectCommittedException.decodeString(""));        //$NON-NLS-1$
					}
					sb.append(constant);
					p = true;
				}
				if (p) {
					sb.appendln(Property.decodeString("")); //$NON-NLS-1$
				}
			}
		}
		sb.unindent();
		sb.appendln((Property.decodeString("") + clazz.getSimpleName() + ObjectCommittedException.decodeString("")));  //$NON-NLS-1$ //$NON-NLS-2$
		sb.insert(0, buildDocument(clazz));
		key.description = sb.toString();
		return key;
	}
}
