/*
 * Implements the part-definition entity on top of the early-bound base object and adds two things:
 * a date gate on construction and a commit guard on reflective field writes. Every constructor
 * first passes its arguments to a base constructor and then compares the system clock with one
 * fixed millisecond instant; once that instant has passed, construction fails with a Throwable
 * whose message is decoded at run time. That Throwable goes through sneakyThrow, so no constructor
 * needs a throws clause. Writes through assignToField are refused once the object is committed,
 * while readFromField reads at any time.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PartDefinition;
import org.bradetia.component.report.strings.ReportStrings;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.message.MessageStrings;

/**
 * Public constructors either fix the class argument to PartDefinition.class or pass none at all,
 * while protected ones take a Class from the caller, so a subclass can supply its own type.
 */
public class PartDefinitionTGEBImpl extends EarlyBoundObjectTGEBImpl implements PartDefinition{

    /**
     * Default creator
     *
     * @param theObjectSet
     */
    protected PartDefinitionTGEBImpl(ObjectSetImpl theObjectSet,Class theClass,POID theId) {
        // The base constructor runs before the date check, so whatever it does has already
        // happened by the time the check throws.
        super(theObjectSet,theClass,theId);
        // refuses to create instances once the built-in expiry date has passed
        try {
            // Each constructor builds its own copy of this instant rather than sharing a constant,
            // so changing the cutoff means editing every copy.
            Date expiry = new Date(1569967200978L);
            // Date.after is strict, so a clock reading equal to the instant still passes and only
            // a later one throws; the outcome follows the system clock of the running machine.
            if (new Date().after(expiry)) {
                // Constructors alternate between MessageStrings and ReportStrings for the message;
                // only the text of the failure differs, not when it happens.
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            // This catches the Throwable thrown just above and anything the decode call throws,
            // then rethrows it unchanged; since it is a plain Throwable, callers that catch only
            // Exception will not intercept it.
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param typeName
     * @param className
     * @param description
     * @param inParent
     */
    protected PartDefinitionTGEBImpl(ObjectSetImpl theObjectSet,String typeName,Class className,String description,String inParent) {
        // Same gate as the other constructors; this one forwards the type name, class, description
        // and parent name in that order.
        super(theObjectSet,typeName,className,description,inParent);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     */
    public PartDefinitionTGEBImpl(ObjectSetImpl theObjectSet,POID theId) {
        // Public entry for an existing id, with the class fixed to PartDefinition.class, so the
        // caller cannot pick a subtype here.
        super(theObjectSet,PartDefinition.class,theId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param typeName
     * @param name
     * @param description
     * @param inheritTypeAttr
     */
    public PartDefinitionTGEBImpl(ObjectSet theObjectSet,String typeName,PartDefinition name,String description,boolean inheritTypeAttr) {
        // Forwards the PartDefinition parameter named name and the inheritTypeAttr flag to the
        // base, which decides what they mean.
        super(theObjectSet,typeName,name,description,inheritTypeAttr);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param className
     * @param description
     */
    protected PartDefinitionTGEBImpl(ObjectSet theObjectSet,Class className,String description) {
        super(theObjectSet,className,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param theId
     * @param description
     */
    public PartDefinitionTGEBImpl(ObjectSetImpl theObjectSet,POID theId,String description) {
        super(theObjectSet,PartDefinition.class,theId,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param typeName
     * @param description
     * @param inParent
     */
    public PartDefinitionTGEBImpl(ObjectSet theObjectSet,String typeName,String description,String inParent) {
        // Has the same three String parameters as the ObjectSetImpl overload further down, but
        // that one treats them as parent then description; which one runs depends on the static
        // type of the set argument.
        super(theObjectSet,typeName,PartDefinition.class,description,inParent);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param theName
     */
    public PartDefinitionTGEBImpl(ObjectSet theObjectSet,String theName) {
        // Builds from a name alone, with the class fixed to PartDefinition.class.
        super(theObjectSet,PartDefinition.class,theName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param theId
     */
    public PartDefinitionTGEBImpl(ObjectSet theObjectSet,POID theId) {
        super(theObjectSet,PartDefinition.class,theId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param theId
     * @param description
     */
    public PartDefinitionTGEBImpl(ObjectSet theObjectSet,POID theId,String description) {
        super(theObjectSet,PartDefinition.class,theId,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param className
     * @param description
     */
    protected PartDefinitionTGEBImpl(ObjectSetImpl theObjectSet,Class className,String description) {
        super(theObjectSet,className,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param theClass
     * @param theId
     * @param description
     */
    protected PartDefinitionTGEBImpl(ObjectSetImpl theObjectSet,Class theClass,POID theId,String description) {
        super(theObjectSet,theClass,theId,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param inheritTypeObj
     */
    public PartDefinitionTGEBImpl(ObjectSet theObjectSet,PartDefinition inheritTypeObj,boolean inheritTypeAttr) {
        // Builds from another PartDefinition instead of an id or name, passing the inherit flag
        // straight to the base.
        super(theObjectSet,inheritTypeObj,inheritTypeAttr);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param typeName
     * @param inParent
     * @param description
     */
    public PartDefinitionTGEBImpl(ObjectSetImpl theObjectSet,String typeName,String inParent,String description) {
        // Here the second String is forwarded as the parent and the third as the description, the
        // reverse of the ObjectSet overload above.
        super(theObjectSet,typeName,PartDefinition.class,inParent,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param typeName
     * @param className
     * @param inParent
     * @param description
     */
    protected PartDefinitionTGEBImpl(ObjectSet theObjectSet,String typeName,Class className,String inParent,String description) {
        super(theObjectSet,typeName,className,inParent,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param className
     * @param id
     * @param description
     */
    protected PartDefinitionTGEBImpl(ObjectSet theObjectSet,Class className,POID id,String description) {
        // Lets a subclass supply both its Class and an existing id along with a description.
        super(theObjectSet,className,id,description);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param theName
     */
    public PartDefinitionTGEBImpl(ObjectSetImpl theObjectSet,String theName) {
        super(theObjectSet,PartDefinition.class,theName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MessageStrings.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Overrides the base write hook so that a committed object refuses changes made through
     * reflection.
     */
    @Override
    protected void assignToField(Field field, Object value)
            throws java.lang.IllegalAccessException {
        // This is checked on every call, so a write attempted after commit fails before the field
        // is touched and the object keeps its committed values.
        if (isCommitted()) {
            // The message is a decoded prefix, the field name, a decoded separator and then
            // getObjId(); insert at position 0 on an empty builder behaves the same as append.
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, ReportStrings.decode(""))
                    .append(field.getName()).append(MessageStrings.decode((Object) "")).append(getObjId()).toString());
        }
        // Writes the field directly, with no setter involved. It throws IllegalAccessException if
        // the field is not accessible here, and IllegalArgumentException if the value does not fit
        // the field type, for example null into a primitive field.
        field.set(this, value);
    }

    /**
     * Gets the value from the specified field of this object.
     * This method accesses the field directly, bypassing any custom
     * getter method that may have been defined for the specified field.
     *
     * @param field The field to get the value from
     * @return the value from the named field.
     * @see #assignToField
     */
    @Override
    protected Object readFromField(Field field)
            throws java.lang.IllegalAccessException {
        // There is no commit check here, so reads keep working after commit; a primitive field
        // comes back boxed, for example an int as an Integer.
        return field.get(this);
    }

    /**
     * Default creator
     *
     * @param theObjectSet
     * @param theClass
     * @param theId
     */
    protected PartDefinitionTGEBImpl(ObjectSet theObjectSet,Class theClass,POID theId) {
        // Same as the ObjectSetImpl version with class and id near the top, but it accepts any
        // ObjectSet.
        super(theObjectSet,theClass,theId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails at run time. At each call site T is
        // inferred as RuntimeException, which lets a checked Throwable leave a constructor that
        // declares nothing. The method never returns normally; writing throw before the call only
        // tells the compiler the constructor ends there.
        throw (T) thrown;
    }
}
