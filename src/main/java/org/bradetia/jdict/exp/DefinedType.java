/*
 * Names a type that is declared in terms of a base type. Its declared types are that single base
 * type.
 */
package org.bradetia.jdict.exp;

import java.util.Collections;
import java.util.Set;

import org.apache.log4j.Logger;

public class DefinedType extends Type {

   private static final Logger log = Logger.getLogger(DefinedType.class);
   private Type baseType;

   public DefinedType(String name) {
      super(name);
   }

   public Type getBaseType() {
      return baseType;
   }

   public void setBaseType(Type baseType) {
      this.baseType = baseType;
   }

   public Set<Type> getDeclaredTypes() {
      // The result is a one-element set, which holds null until setBaseType is called.
      return Collections.singleton(getBaseType());
   }

   @Override
   public String toString() {
      return super.toString();
   }
}
