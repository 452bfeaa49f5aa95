/*
 * Builds ProductClass binding objects on top of ErmObjectTGEBImpl, and adds reflective field
 * access that refuses writes once the object is committed. Every constructor first hands its
 * arguments to the matching superclass constructor. It then compares the current clock with a
 * fixed instant and, once that instant has passed, throws so that construction fails. Public
 * constructors fix the bound type to ProductClass.class, while protected ones take the type so
 * that subclasses can supply their own. The private rethrow helper lets each constructor pass on
 * any Throwable, checked or not, without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProductClass;
import org.bradetia.jdict.StringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;

public class ProductClassTGEBImpl extends ErmObjectTGEBImpl implements ProductClass {
    /**
     * Each constructor puts the superclass call outside the try block, because Java requires
     * super(...) as the first statement. The superclass state is therefore fully set up before the
     * time check runs, but a failing check still keeps the reference from reaching the caller.
     */
    public ProductClassTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, ProductClass.class, poid);
        try {
            // The Date constructor reads the long as milliseconds since the epoch. A new Date is
            // taken on each call, so the check is made again for every instance and not once per
            // class.
            Date date = new Date(1569967200978L);
            // after is strict, so a clock reading equal to the fixed instant still lets
            // construction go on. Any later reading makes construction throw on every call from
            // then on.
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            // The catch takes the Throwable thrown just above, plus anything the Date calls or the
            // decoder throw. rethrow passes it up unchanged and never returns, so the leading
            // throw only satisfies the compiler's flow checks.
            throw rethrow(error);
        }
    }

    /**
     * Takes an owner type and an attribute name and value, which go straight to the superclass.
     * This overload is protected, so a subclass picks the owner type, while the public four-string
     * overload further down fixes it to ProductClass.class.
     */
    protected ProductClassTGEBImpl(ObjectSet objectSet, String fieldName, Class ownerType, String attributeName, String attributeValue) {
        super(objectSet, fieldName, ownerType, attributeName, attributeValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Lets a subclass bind a type other than ProductClass to the given POID, within a plain
     * ObjectSet.
     */
    protected ProductClassTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Builds from an existing ProductClass instance. addToTransaction goes unchanged to the
     * superclass, which alone decides what it does.
     */
    public ProductClassTGEBImpl(ObjectSet objectSet, ProductClass productClass, boolean addToTransaction) {
        super(objectSet, productClass, addToTransaction);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductClassTGEBImpl(ObjectSet objectSet, String fieldName) {
        super(objectSet, ProductClass.class, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductClassTGEBImpl(ObjectSetImpl objectSet, POID poid, String fieldName) {
        super(objectSet, ProductClass.class, poid, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductClassTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, ProductClass.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Same shape as the ObjectSet overload with type, POID and field name, but typed to
     * ObjectSetImpl, so a call with an ObjectSetImpl argument resolves here as the more specific
     * match.
     */
    protected ProductClassTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String fieldName) {
        super(objectSet, type, poid, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Public variant of the attribute-based constructor, with the owner type fixed to
     * ProductClass.class.
     */
    public ProductClassTGEBImpl(ObjectSet objectSet, String fieldName, String attributeName, String attributeValue) {
        super(objectSet, fieldName, ProductClass.class, attributeName, attributeValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductClassTGEBImpl(ObjectSetImpl objectSet, String fieldName, Class ownerType, String attributeName, String attributeValue) {
        super(objectSet, fieldName, ownerType, attributeName, attributeValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductClassTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductClassTGEBImpl(ObjectSet objectSet, Class type, String fieldName) {
        super(objectSet, type, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductClassTGEBImpl(ObjectSet objectSet, POID poid, String fieldName) {
        super(objectSet, ProductClass.class, poid, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductClassTGEBImpl(ObjectSet objectSet, Class type, POID poid, String fieldName) {
        super(objectSet, type, poid, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Reads the field reflectively from this instance and boxes primitive values. Java checks
     * reflective access against the calling class, so calling Field.get from here reaches members
     * that this class can access. An inaccessible field raises IllegalAccessException to the
     * caller.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public ProductClassTGEBImpl(ObjectSetImpl objectSet, String fieldName) {
        super(objectSet, ProductClass.class, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductClassTGEBImpl(ObjectSetImpl objectSet, Class type, String fieldName) {
        super(objectSet, type, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Takes a field name and an attribute name together with an existing ProductClass. All five
     * arguments go to the superclass as they are.
     */
    public ProductClassTGEBImpl(ObjectSet objectSet, String fieldName, ProductClass productClass, String attributeName, boolean addToTransaction) {
        super(objectSet, fieldName, productClass, attributeName, addToTransaction);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Writes through reflection only while the object is uncommitted, so a committed object cannot
     * be changed by this path.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // The message joins a decoded prefix, the field name, a decoded infix and the object
            // id. Inserting at index 0 of an empty builder gives the same result as appending.
            throw new ObjectCommittedException(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(field.getName()).append(TypeNotImplementedException.xorDecode("")).append(getObjId()).toString());
        }

        // Field.set unboxes for primitive fields and throws IllegalArgumentException when the
        // value's type does not fit the field.
        field.set(this, value);
    }

    public ProductClassTGEBImpl(ObjectSetImpl objectSet, String fieldName, String attributeName, String attributeValue) {
        super(objectSet, fieldName, ProductClass.class, attributeName, attributeValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased at runtime. The compiler infers
        // T as RuntimeException at each call site, which lets a checked Throwable leave a
        // constructor that declares none.
        throw (T) thrown;
    }
}
