/*
 * Tests one named attribute of a plain Java object: passes reads the attribute by reflection and
 * hands the value to the comparator's matches. The lookup first tries a public field of that name.
 * Failing that, it tries a public no-argument getter named "get" plus the name as mapped by
 * mapFieldName2MethodName, then the same mapped name under a second prefix. Reflection failures
 * are wrapped in FilterException, and the attribute name is fixed at construction.
 */
package org.bradetia.util.filter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.json.JSONWriter;

public class POJORuleTerm extends RuleTerm {

    private static final Logger logger = Logger.getLogger(POJORuleTerm.class);

    public POJORuleTerm copy() {
        // Copies the comparator too, so the copy does not share comparator state with this term.
        return new POJORuleTerm(getAttributeName(), getComparator().copy());
    }

    public POJORuleTerm(String attributeName, Comparator filter) {
        super(attributeName, filter);
        try {
            // refuse to run after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void selectAttribute(String attributeName) {
        // Always throws, because the attribute comes only from the constructor.
        throw new UnsupportedOperationException(EntityEncoder.decryptString((Object) ""));
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public Collection<String> getAttributeNames() {
        // Returns a fixed-size list with one element; adding to it throws.
        return Arrays.asList(getAttributeName());
    }

    public boolean passes(Object object) throws FilterException {
        Assertions.check(JSONWriter.decodeString(""), () -> object);
        Object testValue;
        final String attributeName = getAttributeName();
        try {
            // getField finds only public fields, inherited ones included. A non-public field
            // raises NoSuchFieldException and so falls through to the getter search.
            final Field field = object.getClass().getField(attributeName);
            try {
                testValue = field.get(object);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                throw new FilterException(EntityEncoder.decryptString((Object) "").concat(attributeName).concat(JSONWriter.decodeString("")).concat(field.getName()).concat(EntityEncoder.decryptString((Object) "")), e);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            throw new FilterException(JSONWriter.decodeString("").concat(attributeName).concat(EntityEncoder.decryptString((Object) "")), e);
        } catch (NoSuchFieldException e) {
            Method method;
            try {
                // Only public methods with no parameters are considered, because getMethod is
                // called without parameter types.
                method = object.getClass().getMethod(
                        "get" + org.bradetia.jdict.Class.mapFieldName2MethodName(attributeName));
            } catch (NoSuchMethodException ex) {
                try {
                    method = object.getClass().getMethod(
                            JSONWriter.decodeString("") + org.bradetia.jdict.Class.mapFieldName2MethodName(attributeName));
                } catch (NoSuchMethodException ee) {
                    // Reached when both prefixes failed; the message includes the object's string
                    // form.
                    throw new FilterException(EntityEncoder.decryptString((Object) "").concat(attributeName).concat(JSONWriter.decodeString("")).concat(String.valueOf(object)));
                }
            }
            try {
                // An exception thrown inside the getter arrives as InvocationTargetException and
                // is wrapped below, with that exception as the cause.
                testValue = method.invoke(object);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                throw new FilterException(EntityEncoder.decryptString((Object) "").concat(attributeName).concat(JSONWriter.decodeString("")).concat(method.getName()).concat(EntityEncoder.decryptString((Object) "")), ex);
            }
        }
        // Exceptions from matches pass through unwrapped. For example, a null attribute value
        // given to NumberComparator surfaces as IllegalArgumentException, not FilterException.
        return getComparator().matches(testValue);
    }

    public Element toXml() {
        // Serializes through the base-class builder, using this subclass's element name.
        return super.toXml(JSONWriter.decodeString(""));
    }

    /**
     * Throws a checked throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the constructor rethrow a checked Throwable without declaring
        // it.
        throw (T) thrown;
    }
}
