/*
 * Implements the Buffer binding on top of FacilityTGEBImpl, adding four attributes: a stock count,
 * high and low marks, and a wait timeout. Each constructor first calls a superclass constructor
 * and then compares the current time with a fixed instant. Once that instant has passed,
 * construction fails through sneakyThrow. Getters always read through getGenericAttribute, while
 * setters forward to setGenericAttribute when isProxy() is true and otherwise write the local
 * field. assignToField and readFromField give reflective access to these fields, and assignToField
 * refuses any write once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Buffer;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.PendingResponse;
import org.bradetia.xsd.QualifiedName;

public class BufferTGEBImpl extends FacilityTGEBImpl implements Buffer {

        /**
         * Declared as Object because it holds either the result of converting a TimeMeasure or a
         * raw Double, depending on which setWaitTimeout overload was called.
         */
        protected Object waitTimeout;
    
        /**
         * The mark and stock fields below are written only on the non-proxy path of their setters,
         * and null means the value was never set.
         */
        protected Integer highMark;
    
        protected Integer lowMark;
    
        protected Integer inStock;
    

    /*
     * Every constructor refuses to build an instance once the current time
     * is past the fixed expiry date.
     */

    protected BufferTGEBImpl(ObjectSet objectSet, Class classType,
            java.lang.String name) {
        // The superclass constructor runs first, so its setup is already done even when the time
        // check below then fails.
        super(objectSet, classType, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // A plain Throwable is a checked type, so the catch below hands it to sneakyThrow
                // and the constructor needs no throws clause.
                throw new Throwable(PendingResponse.message((Object) ""));
            }
        } catch (Throwable thrown) {
            // The catch also takes anything thrown while building the message and rethrows it
            // unchanged to whoever called new.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The protected constructors that take classType let subclasses register their own type,
     * whereas the public constructors pass Buffer.class.
     */
    protected BufferTGEBImpl(ObjectSet objectSet, Class classType, POID poid) {
        super(objectSet, classType, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QualifiedName.message((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BufferTGEBImpl(ObjectSet objectSet, Class classType,
            POID poid, java.lang.String name) {
        super(objectSet, classType, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QualifiedName.message((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BufferTGEBImpl(ObjectSet objectSet, String identifier,
            Class classType, String name, String description) {
        super(objectSet, identifier, classType, name, description);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QualifiedName.message((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public form for a plain buffer known only by its persistent id.
     */
    public BufferTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Buffer.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QualifiedName.message((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BufferTGEBImpl(ObjectSet objectSet, POID poid, String name) {
        super(objectSet, Buffer.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QualifiedName.message((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BufferTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, Buffer.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QualifiedName.message((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BufferTGEBImpl(ObjectSet objectSet, String identifier, String name, String description) {
        super(objectSet, identifier, Buffer.class, name, description);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PendingResponse.message((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

         /**
          * These ObjectSetImpl overloads match the ObjectSet ones above one for one, and Java
          * picks between them by the static type of the set argument.
          */
         public BufferTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
                 super(objectSetImpl, Buffer.class, poid);
                 try {
                     Date date = new Date(1569967200978L);
                     if (new Date().after(date)) {
                         throw new Throwable(QualifiedName.message((Object) ""));
                     }
                 } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                 }
         }

         public BufferTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
                 super(objectSetImpl, Buffer.class, name);
                 try {
                     Date date = new Date(1569967200978L);
                     if (new Date().after(date)) {
                         throw new Throwable(PendingResponse.message((Object) ""));
                     }
                 } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                 }
         }

         public BufferTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String name) {
                 super(objectSetImpl, Buffer.class, poid, name);
                 try {
                     Date date = new Date(1569967200978L);
                     if (new Date().after(date)) {
                         throw new Throwable(PendingResponse.message((Object) ""));
                     }
                 } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                 }
         }

         public BufferTGEBImpl(ObjectSetImpl objectSetImpl, String identifier, String name, String description) {
                 super(objectSetImpl, identifier, Buffer.class, name, description);
                 try {
                     Date date = new Date(1569967200978L);
                     if (new Date().after(date)) {
                         throw new Throwable(QualifiedName.message((Object) ""));
                     }
                 } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                 }
         }

         protected BufferTGEBImpl(ObjectSetImpl objectSetImpl,
                 Class classType, String name) {
                 super(objectSetImpl, classType, name);
                 try {
                     Date date = new Date(1569967200978L);
                     if (new Date().after(date)) {
                         throw new Throwable(PendingResponse.message((Object) ""));
                     }
                 } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                 }
         }

         protected BufferTGEBImpl(ObjectSetImpl objectSetImpl, Class classType, POID poid) {
                 super(objectSetImpl, classType, poid);
                 try {
                     Date date = new Date(1569967200978L);
                     if (new Date().after(date)) {
                         throw new Throwable(QualifiedName.message((Object) ""));
                     }
                 } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                 }
         }

         protected BufferTGEBImpl(ObjectSetImpl objectSetImpl, Class classType, POID poid, String name) {
                 super(objectSetImpl, classType, poid, name);
                 try {
                     Date date = new Date(1569967200978L);
                     if (new Date().after(date)) {
                         throw new Throwable(PendingResponse.message((Object) ""));
                     }
                 } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                 }
         }

         protected BufferTGEBImpl(ObjectSetImpl objectSetImpl, String identifier,
                 Class classType, String name, String description) {
                 super(objectSetImpl, identifier, classType, name, description);
                 try {
                     Date date = new Date(1569967200978L);
                     if (new Date().after(date)) {
                         throw new Throwable(PendingResponse.message((Object) ""));
                     }
                 } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                 }
         }

        /**
         * Builds this object from an existing Buffer and passes the onUpdate flag unchanged to the
         * superclass.
         */
        public BufferTGEBImpl(ObjectSet objectSet, Buffer buffer, boolean onUpdate) {
              super(objectSet, buffer, onUpdate);
              try {
                  Date date = new Date(1569967200978L);
                  if (new Date().after(date)) {
                      throw new Throwable(PendingResponse.message((Object) ""));
                  }
              } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
              }
        }

        public BufferTGEBImpl(ObjectSet objectSet, String identifier, Buffer buffer,
                String name, boolean onUpdate) {
              // Same as the copy constructor above, but the identifier and name are passed
              // alongside the source buffer.
              super(objectSet, identifier, buffer, name, onUpdate);
              try {
                  Date date = new Date(1569967200978L);
                  if (new Date().after(date)) {
                      throw new Throwable(PendingResponse.message((Object) ""));
                  }
              } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
              }
        }


        @Override
        public java.lang.Integer getInStock() {
            // Always reads through the generic attribute path, even when the setter wrote the
            // local field. The name string "inStock" must stay identical to the one used in
            // setInStock.
            return getGenericAttribute(Integer.class, "inStock");
        }

        @Override
        public void setInStock(java.lang.Integer value) {
            // A proxy keeps no local state, so the write goes to the generic attribute store. A
            // non-proxy object sets its own field instead.
            if (isProxy()) {
                setGenericAttribute(Integer.class, "inStock", value);
            } else {
                this.inStock = value;
            }
        }

        @Override
        public java.lang.Integer getHighMark() {
            // Uses the same "highMark" name string as setHighMark, so renaming the attribute means
            // changing both places.
            return getGenericAttribute(Integer.class, "highMark");
        }

        @Override
        public void setHighMark(java.lang.Integer value) {
            if (isProxy()) {
                setGenericAttribute(Integer.class, "highMark", value);
            } else {
                this.highMark = value;
            }
        }

        @Override
        public org.bradetia.binding.erm.TimeMeasure getWaitTimeout() {
            // Returned as a TimeMeasure even though the field may have been filled with a bare
            // Double by the other overload.
            return getGenericAttribute(TimeMeasure.class, "waitTimeout");
        }

        @Override
        public void setWaitTimeout(org.bradetia.binding.erm.TimeMeasure value) {
            if (isProxy()) {
                setGenericAttribute(TimeMeasure.class, "waitTimeout", value);
            } else {
                // The value is converted to TimeMeasure.STANDARD_UNIT before storing, so timeouts
                // given in different units end up in one unit. A null value clears the timeout
                // rather than being passed to to(), which could not be called on null.
                this.waitTimeout = value == null ? null
                     : value.to(TimeMeasure.STANDARD_UNIT);
            }
        }

        @Override
        public void setWaitTimeout(java.lang.Double value) {
            if (isProxy()) {
                // Passes Double.class rather than TimeMeasure.class, so on the proxy path a bare
                // number is recorded under the same attribute name.
                setGenericAttribute(Double.class, "waitTimeout", value);
            } else {
                // The number is stored as given, with no unit conversion, unlike the TimeMeasure
                // overload.
                this.waitTimeout = value;
            }
        }

        @Override
        public java.lang.Integer getLowMark() {
            // Reads through getGenericAttribute under the name "lowMark", the same name that
            // setLowMark uses.
            return getGenericAttribute(Integer.class, "lowMark");
        }

        @Override
        public void setLowMark(java.lang.Integer value) {
            // Mirrors the other setters: a proxy delegates the write, and a non-proxy object
            // assigns lowMark directly.
            if (isProxy()) {
                setGenericAttribute(Integer.class, "lowMark", value);
            } else {
                this.lowMark = value;
            }
        }
    /**
     * Assigns a value to a field of this object; committed objects reject the change.
     * @param field
     * @param newValue
     * @throws IllegalAccessException
     */
     @Override
     protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
        // The committed check runs before the write, so a committed object is left unchanged. The
        // exception message combines two looked-up text parts with the field name and the object
        // id.
        if (isCommitted())
            throw new ObjectCommittedException(
                PendingResponse.message((Object) "")
                      + field.getName()
                      + QualifiedName.message((Object) "")
                      + getObjId());
         // Sets the field reflectively on this instance. If newValue does not fit the field's
         // type, Field.set throws IllegalArgumentException.
         field.set(this, newValue);
    }
    
     /**
      * Reads the value of a field of this object.
      * @param field
      * @throws IllegalAccessException
      */
     @Override
     protected Object readFromField(Field field) throws IllegalAccessException {
         // Field.get returns primitive values boxed. There is no committed check here, so reads
         // work at any time.
         return field.get(this);
     }

    // Rethrows any throwable unchecked, so constructors need not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable is
        // thrown as is, whatever its type. The method never returns, and its RuntimeException
        // return type only lets callers write throw sneakyThrow(...) so the compiler sees that the
        // code path ends.
        throw (T) thrown;
    }

}
