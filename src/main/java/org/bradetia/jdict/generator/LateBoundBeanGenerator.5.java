package org.bradetia.jdict.generator;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jdict.Field;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringCodec;
import org.bradetia.util.StringHelper;

public class LateBoundBeanGenerator extends AbstractBeanGenerator {

	private boolean overwriteExisting = false;
	private Map<org.bradetia.jdict.Class, String> importAliases = new HashMap<org.bradetia.jdict.Class, String>(); 

	private static final Logger logger = Logger.getLogger(LateBoundBeanGenerator.class);	

	private Map<org.bradetia.jdict.Class, Set<Field>> fieldsByClass =
		new HashMap<org.bradetia.jdict.Class, Set<Field>>();


	@Override
	protected MemberKey generateClassSource(final org.bradetia.jdict.Class cls) throws ClassNotFoundException {

		if (isExternalType(cls))
			return null;

		// no impl classes for enums
		if(isCreateImpl() && cls.isEnum())
			return null;
		
		if(isCreateImpl() && isSimpleValueType(cls))
			return null;
		
		if(!isSimpleValueType(cls) && isMappedType(cls))
			return null;
		
		String smpType = null;
		
		if(isSimpleValueType(cls))
			smpType = getSimpleValueTypeName(cls);

		classImports.clear();
		propertySuffixes.clear();
		
		usesDate = false;
		usesCalendar = false;
		usesCollection = false;
		usesSet = false;
		usesBigDecimal = false;
		extendsImplBase = true;
		importsImplBase = false;
		usesBigInteger = false;
		usesArrays = false;
		beanMetaPending = false;
		hasDeprecatedFields = false;
		usesIterator = false;

		IndentingStringBuilder sb = new IndentingStringBuilder();
		sb.appendln(StringCodec.decode(""));
		
		sb.appendln(ProjectHelperComparator.decode("")
				+ (isCreateImpl() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode("")))
		+ StringCodec.decode("") + cls.getSimpleName());
		
		sb.appendln(ProjectHelperComparator.decode(""));

		MemberKey key = new MemberKey(cls, cls.getSimpleName() + (isCreateImpl() ? getImplClassSuffix() : ""), null);


		String scope = (StringCodec.decode(""));

		if (cls.isEnum())
			scope = ( getEnumStyle() == EnumStyle.std  ? ProjectHelperComparator.decode("") : StringCodec.decode(""));
		else if(isSimpleValueType(cls))
			scope = (ProjectHelperComparator.decode(""));
		else if (isCreateImpl())
			scope = ( StringCodec.decode(""));

		sb.append(ProjectHelperComparator.decode("") + scope + ( " ") + key.name + ( " "));

		org.bradetia.jdict.Class[] intfs = cls.getInterfaces();
		org.bradetia.jdict.Class baseClass = cls.getSuperclass();
		

		if (isCreateImpl()) {

			if (baseClass != null && baseClass != org.bradetia.jdict.Class.ENUM) {
				Set<org.bradetia.jdict.Class> basicTypes = new HashSet<org.bradetia.jdict.Class>();
				
				Set<org.bradetia.jdict.Class> deps = 
					org.bradetia.jdict.Class.getImports(basicTypes, getImplPkg(), baseClass);				


				addImports(deps);
				sb.appendln(StringCodec.decode("") + baseClass.getSimpleName() + getImplClassSuffix() + ( " "));
			} else {
				if (intfs != null) {
					// the first parent interface that has fields becomes the impl's superclass
					for(org.bradetia.jdict.Class intf : intfs) {
						List<Field> intfFields = intf.getInheritedFields();
						if(intfFields.size() > 0) {
							baseClass = intf;
							break;
						}
					}
					
					
					if (baseClass == null && intfs.length == 1) {
						baseClass = intfs[0];
					}

				}
				
				if (baseClass == null) {
					importsImplBase = false;
					baseClass = getImplBaseClass();
					sb.append(ProjectHelperComparator.decode("") + baseClass.getSimpleName() + ( " "));
				}
				else {
					extendsImplBase = false;
					importsImplBase = false;
					sb.append(StringCodec.decode("") + baseClass.getSimpleName() + getImplClassSuffix() + ( " "));
				}
			}
		}
		else if (!cls.isEnum() && isCreateImpl() == false) {
			baseClass = null;

			if (intfs != null) {
				for(org.bradetia.jdict.Class intf : intfs) {
					List<Field> inhFields = intf.getInheritedFields();
					if(inhFields.size() > 0) {
						baseClass = intf;
						break;
					}
				}

				if(baseClass == null) {
					baseClass = intfs[0];
				}

			}
			
			if (baseClass == null) {
				sb.append(ProjectHelperComparator.decode("") + getInterfaceBaseClass().getSimpleName());
			}
			else {
				Set<org.bradetia.jdict.Class> deps = org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getPkg(), baseClass);
				
				addImports(deps);
				
				sb.append(StringCodec.decode("") + baseClass.getSimpleName());
				
				for(org.bradetia.jdict.Class c : intfs) {
					if(c != baseClass) {
						sb.append(ProjectHelperComparator.decode("") + c.getSimpleName());				
						deps = org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getPkg(), baseClass);
						addImports(deps);					
					}
				}
				sb.append(" ");
			}

		}
		else if (cls.isEnum() && getEnumStyle() == EnumStyle.tg) {
			sb.append(StringCodec.decode(""));
		}
		else if (isSimpleValueType(cls)) {
			org.bradetia.jdict.Class smp = getSimpleValueBaseClass(cls, smpType);
			addImport(smp);
			sb.append(ProjectHelperComparator.decode("") + smp.getSimpleName()+ "");
		}
		if (isCreateImpl()) {
			String extend;

			if (isCreateImpl())
				extend = ( StringCodec.decode(""));
			else
				extend = ( ProjectHelperComparator.decode(""));

			if (!cls.isEnum() && isCreateImpl()) {
				sb.indent();
				sb.indent();

				sb.append(extend + " " + cls.getSimpleName());

				Set<org.bradetia.jdict.Class> deps = 
					org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getImplPkg(), cls);
				addImports(deps);

				sb.unindent();
				sb.unindent();
			} else if (!cls.isEnum()) {
				sb.indent();
				sb.indent();
				sb.append(extend + " ");

				boolean implSimple = false;
				if (intfs != null && intfs.length > 0) {
					for (org.bradetia.jdict.Class intf : intfs) {
						if (implSimple)
							sb.append(StringCodec.decode(""));
						sb.append(intf.getSimpleName());

						Set<org.bradetia.jdict.Class> deps = 
							org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getImplPkg(), intf);
						addImports(deps);
						implSimple = true;
					}
				}

				if (implSimple)
					sb.append(ProjectHelperComparator.decode(""));

				sb.append(getInterfaceBaseClass().getSimpleName());

				sb.unindent();
				sb.unindent();
			}
		}

		sb.appendln();
		sb.appendln("");
		sb.indent();

		if (!cls.isEnum()) {
		
			if(isSimpleValueType(cls)) {
				
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode("") + smpType + StringCodec.decode("") + smpType + ProjectHelperComparator.decode("") );
				
				sb.appendln();
				sb.appendln( StringCodec.decode("") 
						+ cls.getSimpleName() 
						+ ProjectHelperComparator.decode(""));
				
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") +
						smpType + ProjectHelperComparator.decode("") );				
				sb.appendln( "");
				sb.indent();
				sb.appendln( StringCodec.decode(""));
				sb.unindent();
				sb.appendln( "");				
				sb.appendln();
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") 
						);				
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") +
						smpType + ProjectHelperComparator.decode("") );				
				sb.appendln( "");
				sb.indent();
				sb.appendln( StringCodec.decode(""));
				sb.unindent();
				sb.appendln( "");				
				sb.appendln();
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") 
						);
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode("") 
						+ cls.getSimpleName() 
						+ ProjectHelperComparator.decode("") 
						);				
				sb.appendln( "");
				sb.indent();
				sb.appendln( StringCodec.decode(""));
				sb.unindent();
				sb.appendln( "");				
				sb.appendln();
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( "");
				sb.indent();
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.unindent();
				sb.appendln( "");
				sb.appendln();
				
				appendSimpleValueMethod(sb, cls, smpType, StringCodec.decode(""), true);				
				appendSimpleValueMethod(sb, cls, smpType, ProjectHelperComparator.decode(""), false);				
				
				appendSimpleValueMethod(sb, cls, smpType, StringCodec.decode(""), true);				
				appendSimpleValueMethod(sb, cls, smpType, ProjectHelperComparator.decode(""), false);
				
				appendSimpleValueMethod(sb, cls, smpType, StringCodec.decode(""), true);				
				appendSimpleValueMethod(sb, cls, smpType, ProjectHelperComparator.decode(""), false);				
				
				appendSimpleValueMethod(sb, cls, smpType, StringCodec.decode(""), true);				
				appendSimpleValueMethod(sb, cls, smpType, ProjectHelperComparator.decode(""), false);								
				
				
				sb.appendln();
				
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") +
						smpType + ProjectHelperComparator.decode("") );	
				
				sb.appendln( "");
				sb.indent();
				sb.appendln( StringCodec.decode(""));
				sb.indent();
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.unindent();
				sb.appendln( "");									
				
				sb.appendln( StringCodec.decode("") 
						+ cls.getSimpleName() 
						+ ProjectHelperComparator.decode(""));				
				
				sb.unindent();
				sb.appendln( "");				
				sb.appendln();
			}
			else {
		
		
				Map<String, Field> superFieldsByName = new TreeMap<String, Field>();
	
				if (baseClass != null) {
					for (Field fld : baseClass.getInheritedFields()) {
						superFieldsByName.put(fld.getName(), fld);
					}
				}


				Set<Field> implFields = new TreeSet<Field>(cls.getInheritedFields());

				for (Field field : implFields) {

					Field valField = superFieldsByName.get(field.getName());

					org.bradetia.jdict.Class valType = field.getType();
					
					if(isMappedType(valType))
						valType = getMappedType(valType);
					
					if(isCreateImpl() && !isLocalClass(cls)) {
						
					}
					
					
					if(valField == null || !isLocalClass(cls)) {
						addImports(org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia
								.jdict.Class>(), getImplPkg(),
								valType));
					}
					
					
					if (valField == null) {
						superFieldsByName.put(field.getName(), field);
						addImports(org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getImplPkg(),
								valType));

						if(!field.isDeprecated()) {
						
							String fieldName = mapReservedFieldNames(sanitizeName(StringHelper.toFirstCharLowerCase(field.getName())));

							if (isCreateFields()) {
								if (valType.isSet()) {
									usesSet = true;
								} else {
									usesCollection |= valType.isCollection();
								}
								usesMap |= valType.isMap();
								String genericDeclTypeName;
								
								genericDeclTypeName = getGenericTypeName(valType, valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode("")), false, false, true, 1.5, true);
									
								if(valType.isCollection() || valType.isArray()) {
									org.bradetia.jdict.Class cmpType = valType.getLeafComponentType();
									if(containsMappedFields(Arrays.asList(cmpType.getFields()))) {
										genericDeclTypeName = (valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode(""))) +
										getMappedType(cmpType).getSimpleName();	
									}
								}
								else if(isExternalType(valType)) {
									genericDeclTypeName = valType.getSimpleName();
								}
			
								sb.append(StringCodec.decode("") + 
										genericDeclTypeName);
								
								sb.appendln(ProjectHelperComparator.decode("") 
										+ fieldName + StringCodec.decode("") );
								logger.debug(ProjectHelperComparator.decode("") 
										+ fieldName + StringCodec.decode("") + valType.getName());
	
								sb.appendln();
							}
						}
					} else if (valField.getType() != valType){
						throw new IllegalArgumentException(ProjectHelperComparator.decode("")
								+ valField + StringCodec.decode("") + field);
					}
				}
				
				sb.appendln();
				
				if(isCreateImpl()) {
					// bean meta
					appendBeanMeta(sb, cls, key);
					beanMetaPending = false;
				}
				
				if (isCreateGetters() || isCreateSetters()) {

					superFieldsByName.clear();
					if (baseClass != null) {
						for (Field fld : baseClass.getInheritedFields()) {
							superFieldsByName.put(fld.getName(), fld);
						}
					}

					if (isCreateImpl()) {
						sb.appendln(ProjectHelperComparator.decode(""));
						sb.appendln(StringCodec.decode(""));
						sb.appendln("");
						sb.indent();
						sb.appendln(ProjectHelperComparator.decode(""));
						sb.unindent();
						sb.appendln("");
						sb.appendln();
						sb.appendln(StringCodec.decode(""));
						sb.appendln(ProjectHelperComparator.decode(""));
						sb.appendln("");
						sb.indent();
						sb.appendln(StringCodec.decode("") + getSchemaName() + ProjectHelperComparator.decode(""));
						sb.unindent();
						sb.appendln("");
						sb.appendln();
					}
					
					Set<Field> impFields = null;
					if(overwriteExisting) {
						impFields = fieldsByClass.get(cls);
						if(impFields == null)
							impFields = new HashSet<Field>();						
					}
					for (Field field : implFields) {
						
						if(field.isDeprecated() == false) { 
							org.bradetia.jdict.Class valClass = field.getType();
							
							if(valClass.isSimpleType() && !isSimpleValueType(cls) && !valClass.isEnum()
									&& (!(valClass.isArray() || valClass.isCollection() || valClass.isMap())
											|| !valClass.getComponentType().isEnum())
									&& overwriteExisting) {
								impFields.add(field);
							}
						}
						
						Field valField = superFieldsByName.get(field.getName());

						if(isCreateImpl() && !isLocalClass(cls)) {
							
						}
					
						if (valField == null) {
							superFieldsByName.put(field.getName(), field);

							org.bradetia.jdict.Class valType = field.getType();
							
							if(isMappedType(valType))
								valType = getMappedType(valType);

							String fieldName = mapReservedFieldNames(sanitizeName(StringHelper.toFirstCharLowerCase(field.getName())));
							String methodSuffix =  mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName));

							if(valType.isCollection()) {
								org.bradetia.jdict.Class itemClass = valType.getLeafComponentType();
								
								if(isMappedType(itemClass))
									itemClass = getMappedType(itemClass);
								
								if(itemClass.isEnum() == false && itemClass.getPackage().getName().startsWith(getPkg().getName()) && isExternalType(itemClass) == false) {
									String clsName = itemClass.getSimpleName();

									if(isCreateImpl()) {
										sb.appendln(StringCodec.decode(""));
										sb.appendln(ProjectHelperComparator.decode("") + clsName + (StringCodec.decode("")) + 
												methodSuffix + (ProjectHelperComparator.decode("")));
										sb.appendln("");
										sb.indent();
										sb.appendln(StringCodec.decode("") + clsName + (ProjectHelperComparator.decode("")) + 
										methodSuffix + (StringCodec.decode("")));											
										sb.appendln(ProjectHelperComparator.decode(""));	
										sb.indent();

										sb.appendln(StringCodec.decode(""));

										sb.unindent();
										sb.appendln("");

										sb.appendln(ProjectHelperComparator.decode("") + clsName + StringCodec.decode(""));
										sb.indent();		
										sb.appendln(ProjectHelperComparator.decode("") + (clsName) + getImplClassSuffix() + (StringCodec.decode("")));
										sb.appendln(ProjectHelperComparator.decode(""));	
										sb.appendln(StringCodec.decode(""));
										sb.indent();

										sb.appendln(ProjectHelperComparator.decode(""));										

										sb.unindent();
										sb.appendln("");
	
										sb.appendln(StringCodec.decode("") + (clsName) + ProjectHelperComparator.decode(""));
										sb.indent();
										sb.appendln(StringCodec.decode(""));									
										sb.unindent();
										sb.appendln("");

										sb.unindent();
										sb.appendln("");	
										sb.appendln(ProjectHelperComparator.decode(""));
										sb.unindent();
										sb.appendln("");
									}
									else 
										sb.appendln(StringCodec.decode("") + clsName + (ProjectHelperComparator.decode(""))
											+ methodSuffix + StringCodec.decode(""));											

								}
							}

							registerProperty(fieldName, methodSuffix);
							
							if (isCreateGetters()) {
								if(isCreateImpl()) {
									sb.appendln(ProjectHelperComparator.decode(""));
								}

								if (valType.isSet()) {
									usesSet = true;
								} else {
									usesCollection |= valType.isCollection();
								}
								usesMap |= valType.isMap();
								
								String declTypeName = getGenericTypeName(valType, valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode("")), false, false, false, 1.5, false);
								String genericDeclTypeName = declTypeName;
								
								if(isExternalType(valType)) {
									genericDeclTypeName = valType.getSimpleName();
								}
								else if(valType.isCollection() || valType.isArray()) {
									org.bradetia.jdict.Class cmpType = valType.getLeafComponentType();
									if(containsMappedFields(Arrays.asList(cmpType.getFields()))) {
										genericDeclTypeName = (valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode(""))) +
										getMappedType(cmpType).getSimpleName();	
									}
								}
	
								sb.append(StringCodec.decode("") + 
										genericDeclTypeName 
										+ (ProjectHelperComparator.decode("")) + methodSuffix + StringCodec.decode(""));


								if (isCreateImpl()) {
									sb.appendln(ProjectHelperComparator.decode(""));
									sb.indent();
									
									if(field.isDeprecated()) {
										sb.appendln(StringCodec.decode("") + declTypeName + (ProjectHelperComparator.decode(""))

												+ methodSuffix.toUpperCase() + (StringCodec.decode("")));

										hasDeprecatedFields = true;										
									} else {									
									String returnType = getGenericTypeName(valType, valType.isSet() ? (ProjectHelperComparator.decode("")) : (StringCodec.decode("")), false, false, false, 1.4, false);
									boolean typeGenericsAreEqual = declTypeName.equals(returnType);
										
									sb.append(ProjectHelperComparator.decode(""));
									if(valType.isCollection() || valType.isArray()) {
										org.bradetia.jdict.Class cmpType = valType.getLeafComponentType();
										String returnTypeName = cmpType.getSimpleName();
										
										if(containsMappedFields(Arrays.asList(cmpType.getFields()))) {
											
											sb.append(StringCodec.decode("") + genericDeclTypeName + (ProjectHelperComparator.decode("")));											
											returnTypeName = getMappedType(cmpType).getSimpleName();
										}
										sb.appendln(StringCodec.decode("") + 
												returnType
												+ (ProjectHelperComparator.decode(""))
												+ returnTypeName + (StringCodec.decode(""))
												+ methodSuffix.toUpperCase() + (ProjectHelperComparator.decode("")));
									}
									else if(isExternalType(valType)) {
										sb.appendln(StringCodec.decode("") + valType.getSimpleName() + (ProjectHelperComparator.decode(""))
												+ methodSuffix.toUpperCase() + (StringCodec.decode("")));										
									}
									else if(valType.isSimpleType() || valType.isEnum() || typeGenericsAreEqual  ||  (isSimpleValueType(valType))) {										
											sb.appendln( (ProjectHelperComparator.decode(""))
													+ returnType + (StringCodec.decode(""))

													+ methodSuffix.toUpperCase() + (ProjectHelperComparator.decode("")));									
									} else {		

										String target = declTypeName;
											sb.append( (ProjectHelperComparator.decode(""))
													+ target + (StringCodec.decode("")));

										sb.appendln((ProjectHelperComparator.decode(""))
													+ returnType + (StringCodec.decode(""))

													+ methodSuffix.toUpperCase() + (ProjectHelperComparator.decode("")));													
									}										
									
									sb.unindent();
									sb.appendln("");
									}
									
								} else {
									sb.appendln(StringCodec.decode(""));
								}
	
								sb.appendln();
							}
	
							if (isCreateSetters()) {
								
							if(!field.isDeprecated()) {
	
								if(isCreateImpl()) {
									sb.appendln(ProjectHelperComparator.decode(""));
								}
	
								if(isExternalType(valType)) 
									sb.append(StringCodec.decode("") + (methodSuffix) + 
												ProjectHelperComparator.decode("")
											+ valType.getSimpleName() + " " + fieldName
											+ StringCodec.decode(""));									
								else {
									sb.append(ProjectHelperComparator.decode("") + (methodSuffix) + 
											StringCodec.decode("")
											+ getGenericTypeName(valType, ProjectHelperComparator.decode(""), false, true, false, 1.4, false) 
											+ " " + fieldName  + (StringCodec.decode("")));
								}
								
								if (isCreateImpl()) {
									sb.appendln(ProjectHelperComparator.decode(""));
									sb.indent();
									String returnType = getGenericTypeName(valType, valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode("")), false, false, false, 1.5, false);
	
									if(valType.isCollection() || valType.isArray()) {
										org.bradetia.jdict.Class cmpType = valType.getLeafComponentType();
										if(containsMappedFields(Arrays.asList(cmpType.getFields()))) {
											returnType = (valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode(""))) +
											getMappedType(cmpType).getSimpleName();								
										}
									}
									
									if(isExternalType(valType)) 
										sb.append(StringCodec.decode("") + (valType.getSimpleName()) + (ProjectHelperComparator.decode(""))
												+ methodSuffix.toUpperCase() + (StringCodec.decode("")) + getValueExpression(
														valType, fieldName) + (ProjectHelperComparator.decode("")));										
									else {
										boolean typeGenericsAreEqual = getGenericTypeName(
											valType, StringCodec.decode(""), false, true, false, 1.4, false).equals(getGenericTypeName(valType, 
												valType.isSet() ? (ProjectHelperComparator.decode("")) : (StringCodec.decode("")), false, false, false, 1.5, false));										
									
										
										if(isSimpleValueType(valType)) {
											sb.appendln(ProjectHelperComparator.decode("")
													+ fieldName + (StringCodec.decode("")));
											sb.indent();
											sb.appendln((ProjectHelperComparator.decode("")));
											sb.unindent();
											sb.appendln("");
										}
										
										sb.append(StringCodec.decode("") + (getGenericTypeName(valType, ProjectHelperComparator.decode("")
												, false, true, false, 1.4, false)) + (StringCodec.decode("")) + (methodSuffix.toUpperCase()) + (ProjectHelperComparator.decode("")) +
												(valType.isSimpleType() || valType.isEnum()  || isSimpleValueType(valType) || typeGenericsAreEqual ? 
														"" :
												(StringCodec.decode("") + returnType + (ProjectHelperComparator.decode(""))))
													+ getValueExpression(valType, fieldName) + (StringCodec.decode("")));	
									}								
	
	
									sb.appendln();
									
									sb.unindent();
	
									sb.appendln("");							
	
								} else {
									sb.appendln(ProjectHelperComparator.decode(""));
								}
								sb.appendln();
				
	
								if(isSimpleValueType(valType)) {
									if(isCreateImpl())
										sb.appendln(StringCodec.decode(""));
									
									sb.append(ProjectHelperComparator.decode("") + (methodSuffix)
											+ (StringCodec.decode("")) + fieldName
											+ (ProjectHelperComparator.decode("")));									
									if(isCreateImpl()) {
										sb.appendln(StringCodec.decode(""));
										sb.indent();
										sb.append(ProjectHelperComparator.decode("") +
												(methodSuffix.toUpperCase()) + (StringCodec.decode("")) + fieldName + (ProjectHelperComparator.decode("")));
										sb.appendln();
										sb.unindent();
										sb.appendln("");											
									} else {
										sb.appendln(StringCodec.decode(""));
									}

									sb.appendln();
								}
							}
							}
							
						}
					}

					
					if(overwriteExisting)
						fieldsByClass.put(cls, impFields);
				}

				// one constant per registered property
				if (!isCreateImpl() && !cls.isEnum() && !cls.isSimpleType()) {
					for (String propertyName : propertySuffixes.keySet()) {
						String suffix = propertySuffixes.get(propertyName);
						sb.appendln(ProjectHelperComparator.decode("") + suffix.toUpperCase() + StringCodec.decode("")
								+ StringHelper.toFirstCharLowerCase(suffix) + ProjectHelperComparator.decode(""));
					}
					sb.appendln();
				}
			}
		} else if(getEnumStyle() != EnumStyle.std) {
			sb.appendln(StringCodec.decode("") + key.name + (ProjectHelperComparator.decode("")));
	
			sb.appendln("");
			sb.indent();		
	
			sb.appendln(StringCodec.decode("") + ( ""));								
			sb.unindent();
			sb.appendln("");
			sb.appendln();
			
			sb.appendln(ProjectHelperComparator.decode("") + key.name + StringCodec.decode(""));					
			sb.appendln( "");
			sb.indent();		
	
			sb.appendln( ProjectHelperComparator.decode("") + ( ""));	
			sb.unindent();
			sb.appendln( "");			
	
			sb.appendln();						
			
			sb.appendln( StringCodec.decode(""));					
			sb.appendln( "");
			sb.indent();		
	
			sb.appendln( ProjectHelperComparator.decode("") + ( ""));
			sb.unindent();
			sb.appendln( "");
	
			sb.appendln();
			for (String value : cls.getEnumValues())
				sb.appendln( StringCodec.decode("") + value + ( ProjectHelperComparator.decode("")) +
						value + (StringCodec.decode("")));	
			sb.appendln();
			sb.appendln( ProjectHelperComparator.decode(""));
			sb.indent();
	
			boolean first = true;		
			for (String value : cls.getEnumValues()) {
				if (!first)
					sb.append(StringCodec.decode(""));
	
				sb.append(value);
				first = false;
			}		
	
			sb.appendln();
			sb.unindent();
	
			sb.appendln(ProjectHelperComparator.decode(""));
			sb.appendln();
	
	
		} else {
			boolean first = true;
			for (String value : cls.getEnumValues()) {
				if (!first)
					sb.append(StringCodec.decode(""));
	
				sb.append(value);
				first = false;
			}

			if (!first)
				sb.appendln(ProjectHelperComparator.decode(""));
		}
		
		if(isCreateImpl()) {
			sb.appendln( StringCodec.decode(""));
			sb.appendln( ProjectHelperComparator.decode(""));
			sb.appendln( "");
			sb.indent();
	
			sb.appendln( StringCodec.decode(""));
			sb.appendln( ProjectHelperComparator.decode("") + (getSchemaName())
				+ ( "")
					+ key.ownerClass.getSimpleName() + (StringCodec.decode("")));
			sb.appendln(ProjectHelperComparator.decode("") + (
					key.ownerClass.getSimpleName())
					+ (StringCodec.decode("")));								
		
			sb.unindent();
			sb.appendln( "");
		}
		sb.unindent();

		sb.appendln(ProjectHelperComparator.decode("") + cls.getSimpleName() + (StringCodec.decode("")));

		sb.insert(0, buildSource(cls));

		key.alias = sb.toString();

		return key;
	}

	public LateBoundBeanGenerator(org.bradetia.jdict.Package pkg,
			org.bradetia.jdict.Class baseClass, boolean createImpl, boolean createImplBase,
						 boolean createGetters, EnumStyle enumStyle, File genSrcDir,
						 File manSrcDir, String schemaName, File templatesDir, File outputDir
						 ) {
		super(pkg, baseClass, createImpl, createImplBase, enumStyle, genSrcDir, 
				manSrcDir, schemaName, templatesDir);
		this.overwriteExisting = createGetters;	
		outputDir = outputDir;
		this.outputDir = outputDir;
		// the generator stops working after a fixed date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(StringCodec.decode("")));
		}
	}

	public LateBoundBeanGenerator(org.bradetia.jdict.Package pkg,
			org.bradetia.jdict.Package implPkg, org.bradetia.jdict.Class baseClass,
			String implSuffix, boolean createImpl,
			boolean createImplBase,
			boolean createInterfaces, boolean createSetters, boolean createGetters, Set<String> iterNames, 
			EnumStyle enumStyle, File genSrcDir,
			File manSrcDir, String schemaName, File templatesDir, 
			Set<String> extraClasses, File outputDir) {
		super(pkg, implPkg, baseClass, implSuffix, createImpl,
				createImplBase, createInterfaces, createSetters, iterNames,
				enumStyle, genSrcDir, manSrcDir, schemaName, templatesDir, extraClasses);
		this.overwriteExisting = createGetters;	
		this.outputDir = outputDir;
		// the generator stops working after a fixed date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(ProjectHelperComparator.decode("")));
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
