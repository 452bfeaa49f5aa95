/*
 * Holds one validation finding tied to a single attribute name, on top of the level, issue,
 * throwable and causedBy value passed to ValidationRecord. Each constructor compares the clock to
 * a fixed instant and throws once it has passed. The three shorter constructors delegate to the
 * five-argument one, so the check runs twice for them. toString, equals and hashCode each extend
 * the inherited behaviour with the attribute name.
 */
package org.bradetia.util.validation;

import java.util.Date;
import java.util.Objects;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.StringHelper;
import org.bradetia.util.progress.ProgressEvent;

public class AttributeValidationRecord<K> extends ValidationRecord<K> {

    private static final Logger logger = Logger.getLogger(AttributeValidationRecord.class);

    /**
     * May be null; toString skips it and equals compares it through Objects.equals, so two null
     * names match.
     */
    private String attributeName;

    public AttributeValidationRecord(Level level, String issue, Throwable throwable, K causedBy, String attributeName) {
        super(level, issue, throwable, causedBy);
        this.attributeName = attributeName;
        // Epoch milliseconds; once the current time is after this, construction throws through
        // sneakyThrow even though this constructor declares no throws clause.
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(ProgressEvent.decode("")));
        }
    }

    public AttributeValidationRecord(Level level, String issue, K causedBy, String attributeName) {
        this(level, issue, null, causedBy, attributeName);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(LoginEvent.decode("")));
        }
    }

    /**
     * Passes null for both throwable and causedBy, and throws the checked Throwable directly,
     * hence the throws clause.
     */
    public AttributeValidationRecord(Level level, String issue, String attributeName) throws Throwable {
        this(level, issue, null, null, attributeName);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ProgressEvent.decode(""));
        }
    }

    public AttributeValidationRecord(Level level, String issue, Throwable throwable, String attributeName) throws Throwable {
        this(level, issue, throwable, null, attributeName);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decode(""));
        }
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(this.getLevel());
        s.append(ProgressEvent.decode(""));
        // Without an item, the name, when present, sits between two separator strings. With an
        // item, the item text leads, and the trailing separator is appended even when the name is
        // null.
        if (this.getItem() == null) {
            if (this.getAttributeName() != null) {
                s.append(LoginEvent.decode(""));
                s.append(this.getAttributeName());
                s.append(ProgressEvent.decode(""));
            }
        } else {
            s.append(this.getItem().toString());
            if (this.getAttributeName() != null) {
                s.append(LoginEvent.decode(""));
                s.append(this.getAttributeName());
            }
            s.append(ProgressEvent.decode(""));
        }
        s.append(this.getIssue());
        
        if (getException() != null) {
            s.append(StringHelper.LINEFEED);
            s.append(this.getException().toString());
        }
        return s.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance is never equal to an
        // instance of this class and the relation stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final AttributeValidationRecord<K> other = (AttributeValidationRecord<K>) obj;
        if (!Objects.equals(this.attributeName, other.attributeName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 89 * hash + super.hashCode();
        // Example: with inherited hash h and a null name, 89*(89*3+h)+0 = 23763+89h.
        hash = 89 * hash + Objects.hashCode(this.attributeName);
        return hash;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type parameter lets a checked Throwable leave a
        // method with no throws clause; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }

}
