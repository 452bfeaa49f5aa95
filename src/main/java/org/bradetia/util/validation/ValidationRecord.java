package org.bradetia.util.validation;

import java.util.Date;
import java.util.Objects;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.dataset.LicenseException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.StringHelper;

/**
 * An instance of a validation record - describes a validation entry with log level, message, optional
 * exception and optional validation item
 */
public class ValidationRecord<K> {

    private static final Logger logger = Logger.getLogger(ValidationRecord.class);
    
    /**
     * Severity of the validation event
     */
    private Level level;

    /**
     * The validated entity
     */
    private K item;

    /**
     * The text message (usually a validation msg) of the event
     */
    private String issue;
    
    /**
     * A throwable associated with the event
     */
    private Throwable exception;
    
    /**
     * Return the attached throwable instance
     * 
     * @return the Throwable object or null if there is none
     */
    public Throwable getException() {
        return exception;
    }

    /**
     * Get the level (severity) of the event.
     * 
     * @return the {@link Level} instance
     */
    public Level getLevel() {
        return level;
    }

    /**
     * Get the hash code for this {@link ValidationRecord}.
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 79 * hash + Objects.hashCode(this.level);
        hash = 79 * hash + Objects.hashCode(this.issue);
        hash = 79 * hash + Objects.hashCode(this.exception);
        hash = 79 * hash + Objects.hashCode(this.item);
        return hash;
    }
    
    /**
     * Public key used to access the severity level
     */
    public static final String LEVEL = "level";
    
    /**
     * Public key used to access the issue message
     */
    public static final String ISSUE = "issue";
    
    /**
     * Public key used to access the item
     */
    public static final String ITEM = "item";
    
    public ValidationRecord(final Level level, final String issue, final K item){
        this(level, issue, null, item);
        try {
            // refuse to run after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public ValidationRecord(final Level level, final String issue, final Throwable exception, final K item){
        super();
        try {
            setLevel(level);
            setIssue(issue);
            setException(exception);
            setItem(item);
            // refuse to run after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseException.unscramble(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public ValidationRecord(final Level level, final String issue){
        this(level, issue, (Throwable) null);
        try {
            // refuse to run after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(LicenseException.unscramble(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public ValidationRecord(final Level level, final String issue, final Throwable t){
        this(level, issue, t, (K) null);
        try {
            // refuse to run after the expiry date
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        
        if (o == null) {
            return false;
        }
        
        if (getClass() != o.getClass()) {
            return false;
        }
        
        final ValidationRecord<?> compare = (ValidationRecord<?>) o;

        if(! Objects.equals(level, compare.level)){
            return false;
        } else if(! Objects.equals(issue, compare.issue)){
            return false;
        } else if (! Objects.equals(exception, compare.exception)){
            return false;
        } else if (! Objects.equals(item, compare.item)){
            return false;
        } else {
            return true;
        }
    }

    public String getIssue() {
        return issue;
    }

    public K getItem(){
        return item;
    }

    public final void setItem(K item){
        this.item = item;
    }
    
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        
        sb.append(getLevel()).append(LicenseException.unscramble(""));

        if (getItem() != null) {
            sb.append(getItem().toString()).append(NoSuchImplementationException.decodeString(""));
        }

        sb.append(getIssue());
        
        if (getException() != null) {
            sb.append(StringHelper.LINEFEED);
            sb.append(getException().toString());
        }
        
        return sb.toString();
    }
    
    public final void setIssue(final String issue) {
        this.issue = issue;
    }

    public final void setLevel(final Level level) {
        this.level = level;
    }
    
    public final void setException(final Throwable exception) {
        this.exception = exception;
    }
    
    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
