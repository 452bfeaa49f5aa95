package org.bradetia.jdict;

import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.json.Property;

public class ClassDocWriter {

	private static boolean sharedFlag = false;
	private static final String[] excludedNames = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
	};
	private static final String[] fieldTypes = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B("")
	};
	private static final String[] keywords = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B("")
	};
	private static final String[] ignoredNames = {
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B(""),
		Property.B(""),
		ObjectCommittedException.B("")
	};
	private Package basePackage2;
	private Map<String, String> fieldNameMap;
	private String basePackage;
	private Package pkg;
	private Class rootClass;
	private Class entryClass;
	private boolean documented = false;
	private boolean finished;
	private boolean enabled;
	private boolean failed;
	private boolean commented;
	private boolean hasCollectionField;
	private boolean cached;
	private boolean active;
	private Set<Class> classes;
	private boolean collectionSeen;
	private boolean hasEnumFlag;
	private boolean closed;
	private static String header;
	private boolean failOnError;

	private static final Logger log = Logger.getLogger(ClassDocWriter.class);

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public static void setKey(String key) {
		header = key;
	}

	public Set<Class> getClasses2() {
		return classes;
	}

	public Package getPackage() {
		return pkg;
	}
}
