package org.bradetia.util.conv;

public class PrimitiveTypes {

	/**
	 * Returns the primitive type name for the object class.
	 * @param c object class type (currently can be a "java.lang" wrapper
	 *          type, only)
	 * @return string representation of primitive java type 
	 *         for the class, or <code>null</code>, if there is
	 *         no corresponding primitive java type
	 */
	public static String getType(Class c) {
		// Class identities are compared. Primitive classes such as int.class, other classes and
		// null all return null.
		if(c == Boolean.class) return "boolean";
		else if(c == Character.class) return "char";
		else if(c == Byte.class) return "byte";
		else if(c == Double.class) return "double";
		else if(c == Float.class) return "float";
		else if(c == Integer.class) return "int";
		else if(c == Long.class) return "long";
		else if(c == Short.class) return "short";
		else return null;
	}

	
}
