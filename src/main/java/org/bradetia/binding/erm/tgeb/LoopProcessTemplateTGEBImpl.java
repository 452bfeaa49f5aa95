/*
 * Stores a loop process template's kind, body and condition, and supplies the reflection hooks and
 * the constructors its persistence base class calls. Each setter checks isProxy: a proxy routes
 * the value through setGenericAttribute under the attribute's name, while a plain object writes
 * the field directly. Each getter reads through getGenericAttribute under that same name,
 * whichever branch the setter took. readFromField and assignToField give the base class reflective
 * access to this instance, and assignToField refuses writes once the object is committed. Every
 * constructor first runs the matching superclass constructor and then compares the clock with a
 * fixed instant, failing construction once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.LoopProcessTemplate;
import org.bradetia.binding.erm.ProcessLoopType;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.text.TextDecoder;

public class LoopProcessTemplateTGEBImpl extends ProcessTemplateTGEBImpl implements LoopProcessTemplate {
    /**
     * These field names are the same strings the accessors below pass as attribute names;
     * non-proxy setters write the fields directly, while the getters always go through
     * getGenericAttribute.
     */
    protected  ProcessLoopType kind;
    protected  ActivityTemplate body;
    protected  String condition;

    @Override
    public void setBody(POID<? extends ActivityTemplate> bodyPoid) {

        if (isProxy())  {
           // The key is resolved with resolvePOID under the "body" name and then cast, so a result
           // that is not an ActivityTemplate fails with ClassCastException before anything is
           // stored.
           super.setGenericAttribute(ActivityTemplate.class, "body", (ActivityTemplate) resolvePOID("body", bodyPoid));
        } else {
            // Same resolution as the proxy branch, but the result is written straight into the
            // local field.
            body = (ActivityTemplate) super.resolvePOID("body", bodyPoid);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // The call is made from inside this class, so Java's access check lets reflection read the
        // protected fields declared here without setAccessible.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once committed, every reflective write is refused; the exception message joins decoded
        // text with the field name and the object id, which identifies the attribute that was
        // being changed.
        if (isCommitted()) {
            throw new ObjectCommittedException(CertificateKeyReader.decode((Object) "") + field.getName() + TextDecoder.decode("") + this.getObjId());
        }
        // Reached only while uncommitted; Field.set throws IllegalArgumentException if the value
        // does not fit the field's type.
        field.set(this, value);
    }

    /**
     * Forwards all four arguments unchanged; as in every constructor here, the superclass part is
     * fully built before the clock check can reject the object.
     */
    protected LoopProcessTemplateTGEBImpl(ObjectSetImpl Table, Class Tablev, POID Key, String Column) {
        super(Table, Tablev, Key, Column);
        // Refuses construction once the expiry date has passed.
        try {
            Date date = new Date(1569967200978L);
            // Date.after is strict, so construction still succeeds at exactly the fixed instant
            // and fails for any later clock reading.
            if (new Date().after(date)) {
                // A bare Throwable is neither an Exception nor an Error, so callers that catch
                // Exception or RuntimeException do not intercept it.
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            // Anything thrown inside the try, including the rejection above, is passed on as the
            // same object rather than wrapped.
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void setKind(ProcessLoopType  value) {
        // A proxy stores the kind through the generic attribute named "kind"; a null value is
        // passed along as given on either branch.
        if (isProxy()) {
           super.setGenericAttribute(ProcessLoopType.class, "kind", value);
        } else {
            kind = value;
        }
    }

    @Override
    public ProcessLoopType  getKind() {
        // Always reads through getGenericAttribute, regardless of which branch setKind took.
        return this.getGenericAttribute(ProcessLoopType .class, "kind");
    }

    protected LoopProcessTemplateTGEBImpl(ObjectSet table, Class tablev, POID key) {
        super(table, tablev, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected LoopProcessTemplateTGEBImpl(ObjectSet table, Class tablev, POID key, String column) {
        super(table, tablev, key, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Passes an existing LoopProcessTemplate as alias plus a reset flag to the superclass,
     * together with the column and parameter name, before the clock check runs.
     */
    public LoopProcessTemplateTGEBImpl(ObjectSet table, String column, LoopProcessTemplate tableAlias, String parameterName, boolean reset) {
        super(table, column, tableAlias, parameterName, reset);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Public constructors that pass a type fix it to LoopProcessTemplate.class, while the
     * protected ones take it as tablev so a subclass can supply its own class in the same argument
     * slot.
     */
    public LoopProcessTemplateTGEBImpl(ObjectSetImpl table, String column, String nativeFactoryName, String nativeMethodName) {
        super(table, column, LoopProcessTemplate.class, nativeFactoryName, nativeMethodName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected LoopProcessTemplateTGEBImpl(ObjectSet table, Class tablev, String column) {
        super(table, tablev, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public String getCondition() {
        return this.getGenericAttribute(String.class, "condition");
    }

    /**
     * The static type of the table argument, ObjectSetImpl here or ObjectSet in the overload
     * taking the same key, decides which constructor the compiler picks.
     */
    public LoopProcessTemplateTGEBImpl(ObjectSetImpl table, POID key) {
        super(table, LoopProcessTemplate.class, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public LoopProcessTemplateTGEBImpl(ObjectSetImpl table, POID key, String column) {
        super(table, LoopProcessTemplate.class, key, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Protected form of the native-factory constructor: the caller's class replaces
     * LoopProcessTemplate.class between the column and the factory and method names.
     */
    protected LoopProcessTemplateTGEBImpl(ObjectSetImpl table, String column, Class tablev, String nativeFactoryName, String nativeMethodName) {
        super(table, column, tablev, nativeFactoryName, nativeMethodName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public LoopProcessTemplateTGEBImpl(ObjectSetImpl table, String column) {
        super(table, LoopProcessTemplate.class, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Takes only an alias and a reset flag; the superclass processes both before the clock check
     * can reject the object.
     */
    public LoopProcessTemplateTGEBImpl(ObjectSet table, LoopProcessTemplate tableAlias, boolean reset) {
        super(table, tableAlias, reset);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public LoopProcessTemplateTGEBImpl(ObjectSet table, String column, String nativeFactoryName, String nativeMethodName) {
        super(table, column, LoopProcessTemplate.class, nativeFactoryName, nativeMethodName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected LoopProcessTemplateTGEBImpl(ObjectSetImpl table, Class tablev, String column) {
        super(table, tablev, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public LoopProcessTemplateTGEBImpl(ObjectSet table, POID key, String column) {
        super(table, LoopProcessTemplate.class, key, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    protected LoopProcessTemplateTGEBImpl(ObjectSet table, String column, Class tablev, String nativeFactoryName, String nativeMethodName) {
        super(table, column, tablev, nativeFactoryName, nativeMethodName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void setCondition(String value) {
        // Same proxy split as the other setters; a null or empty condition is stored as given,
        // with no validation.
        if (isProxy()) {
            super.setGenericAttribute(String.class, "condition", value);
        } else {
            this.condition = value;
        }
    }

    protected LoopProcessTemplateTGEBImpl(ObjectSetImpl table, Class tablev, POID key) {
        super(table, tablev, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public LoopProcessTemplateTGEBImpl(ObjectSet table, POID key) {
        super(table, LoopProcessTemplate.class, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public LoopProcessTemplateTGEBImpl(ObjectSet table, String column) {
        super(table, LoopProcessTemplate.class, column);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public ActivityTemplate getBody() {
        // Calling super.getGenericAttribute explicitly means an override of that method in a
        // subclass is not used here.
        return super.getGenericAttribute(ActivityTemplate.class, "body");
    }

    @Override
    public void setBody(ActivityTemplate value) {
        if (isProxy()) {
            super.setGenericAttribute(ActivityTemplate.class, "body", value);
        } else {
            // Stores the object as given, with no key resolution, unlike the two POID overloads.
            body = value;
        }
    }

    /**
     * Resolves the body with resolveRefPath from the key and a column instead of resolvePOID; both
     * branches cast the result to ActivityTemplate before storing it.
     */
    @Override
    public void setBody(POID bodyPoid, String column) {
        if (isProxy()) {
            super.setGenericAttribute(ActivityTemplate.class, "body", (ActivityTemplate) resolveRefPath("body", bodyPoid, column));
        } else {
            body = (ActivityTemplate) resolveRefPath("body", bodyPoid, column);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; at
        // each call site T is inferred as RuntimeException, and the declared return type only lets
        // callers write throw rethrowUnchecked(...) so the compiler treats the constructor as
        // ending there.
        throw (T) thrown;
    }

}
