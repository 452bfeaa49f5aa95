/*
 * Base for string-token enumerations: a subclass supplies a fixed token array through getTokens,
 * and each instance holds an index into it. setValue maps a token name to its position, getValue
 * maps it back, and equals, hashCode and toString all go through that index. Constructors also
 * check the clock against a fixed cutoff.
 */
package org.bradetia.lang;

import java.io.Serializable;
import java.util.Date;

import org.bradetia.component.formula.FormulaException;
import org.bradetia.dataset.InstanceLoadingException;

public abstract class EnumBase implements IndexedValue, Serializable {

    /**
     * -1 marks an instance whose token is not set yet; getValue then returns a fixed string
     * instead of indexing the array.
     */
    protected int index = -1;

    public EnumBase() {
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(InstanceLoadingException.decode("")));
    }

    public EnumBase(final String newTokenName) {
        // setValue runs before the subclass constructor body, so getTokens must not depend on
        // instance fields; a static array, as in Logical, works.
        setValue(newTokenName);
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(FormulaException.decode("")));
    }

    abstract public String[] getTokens();

    public String getValue() {
        if (index < 0) return InstanceLoadingException.decode("");
        return getTokens()[index];
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) return false;
        // A plain String also counts as equal when it matches the current token, e.g. new
        // Logical("TRUE").equals("TRUE") is true.
        if (String.class.isInstance(other)) return (getValue().equals((String) other));
        if (!(getClass().isInstance(other))) return false;
        // Two instances of the same class are equal when they hold the same token position.
        if (((EnumBase) other).index == index) return true;
        else return false;
    }

    public int hashCode() {
        return getClass().hashCode() ^ getValue().hashCode();
    }

    public String toString() {
        return getValue();
    }

    public void setValue(final String newTokenName)
            throws IllegalArgumentException, IllegalStateException {
        if (getTokens() == null)
            throw new IllegalStateException(getClass().getName() + FormulaException.decode(""));
        int foundIndex = -1;
        // Linear search in which the first matching token wins. An unknown name throws
        // IllegalArgumentException and leaves the old index untouched.
        for (int i = 0; i < getTokens().length; i++)
            if (getTokens()[i].equals(newTokenName)) {
                index = foundIndex = i;
                break;
            }
        if (foundIndex > -1) {
            index = foundIndex;
            return;
        } else
            throw new IllegalArgumentException(
                    getClass().getName() + InstanceLoadingException.decode("") + newTokenName + "");
    }

    // Throws the given throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
