/*
 * Describes one field read in a script: lookupField stores the field's type name as result, and
 * accessField later replaces it with the read value.
 */
package org.bradetia.util.script;

import java.lang.reflect.Field;

public class FieldAccess extends ScriptResult {
	public Object target = null;
	public Field field; 
	public FieldAccess(Object _target, Field _field, Object _result) {
		super(_result);
		target = _target;
		field = _field;
	}
	public FieldAccess(Field _field, Object _result) {
		super(_result);
		field = _field;
	}
	@Override
	public String toString() {
		// Null target means the field was looked up by class name.
		if (target == null) {
			return field.getDeclaringClass().getName() + "." + field.getName();
		} else {
			return target.toString() + "." + field.getName();
		}
	}
}
