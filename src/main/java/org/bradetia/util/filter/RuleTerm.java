/*
 * Base of rules that test one attribute with a Comparator. It stores the attribute name and the
 * comparator, both final, and builds the shared symbolic, string and XML forms from them.
 * Subclasses supply attribute access, passes and toXml. The constructor refuses construction after
 * a fixed instant and rethrows unchecked.
 */
package org.bradetia.util.filter;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.Optional;

import nu.xom.Attribute;
import nu.xom.Element;

import org.bradetia.directory.event.StateDefinition;
import org.bradetia.util.mime.MimeFileBase;

/**
 * Base of rules that test one attribute of an object with a {@link Comparator}.
 *
 *
 */
public abstract class RuleTerm implements Rule, Cloneable, Serializable {

    static final long serialVersionUID = 2506599798744168575L;

    public abstract void selectAttribute(String attributeName) throws IllegalArgumentException;

    public String toSymbolic() {
        // A null attribute name is replaced by a fallback text so the symbolic form can still be
        // built. The comparator, however, must be non-null here.
        return StateDefinition.decodeString("") + Optional.ofNullable(getAttributeName()).orElse(MimeFileBase.decodeString("")) + " " + getComparator().toSymbol() + StateDefinition.decodeString("");
    }

    public String toString() {
        return "" + getClass().getSimpleName() + MimeFileBase.decodeString("")
                + String.format(StateDefinition.decodeString(""), System.identityHashCode(this))
                + MimeFileBase.decodeString("")
                + attributeName + StateDefinition.decodeString("") + comparator + "";
    }

    /**
     * @param attributeName the attribute to select.
     * @param comparator    a Comparator implementation
     */
    public RuleTerm(String attributeName, Comparator comparator) {
        // Neither argument is checked for null here.
        this.attributeName = attributeName;
        this.comparator = comparator;
        try {
            // refuse to run after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final String attributeName;

    public String getAttributeName() {
        return attributeName;
    }

    public abstract Element toXml();

    /**
     * Used by subclasses' toXml: it builds one element that carries the attribute name as an
     * attribute and holds the comparator's XML as its single child.
     */
    protected Element toXml(String elementName) {
        Element xml = new Element(elementName);
        xml.addAttribute(new Attribute(MimeFileBase.decodeString(""), attributeName));
        xml.appendChild(comparator.toXml());
        return xml;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so two different subclasses never compare equal, even
        // with the same name and comparator.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RuleTerm other = (RuleTerm) obj;
        if (!Objects.equals(this.attributeName, other.attributeName)) {
            return false;
        }
        // Comparator equality is delegated to Comparator.equals.
        return Objects.equals(this.comparator, other.comparator);
    }

    @Override
    public int hashCode() {
        // A constant stays consistent with equals whatever the comparator's hashing, at the cost
        // of every term landing in one hash bucket.
        return 5;
    }

    public abstract Collection<String> getAttributeNames();

    private final Comparator comparator;

    public Comparator getComparator() {
        return comparator;
    }

    protected void setComparator(Comparator filter) {
        // Always throws, because the comparator field is final and set only in the constructor.
        throw new UnsupportedOperationException(StateDefinition.decodeString(""));
    }

    /**
     * Throws a checked throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the checked Throwable leaves the constructor
        // undeclared.
        throw (T) thrown;
    }
}
