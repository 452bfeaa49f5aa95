/*
 * Records one difference: an id, a display name, the declared value type and the two differing
 * values. The display name is looked up by id in DiffMergeFactory's resource bundle when one is
 * set; otherwise the id itself is used. The two value-taking constructors run the cutoff-time
 * check inside a catch that rethrows through sneakyThrow, so they declare no exception, while the
 * no-arg constructor declares Throwable.
 */
package org.bradetia.util.diffmerge;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.util.support.TextDecoder;

/**
 * A difference between value a and value b.
 */
public class DiffResultEntry
{

    @Override
    public String toString()
    {
        return DictionaryException2.decode("") + id + TextDecoder.decode("") + displayName +  DictionaryException2.decode("") + valueType +
            TextDecoder.decode("") + valueA +  DictionaryException2.decode("") + valueB;
    }

    public static final String ID = "";
    public static final String DISPLAY_NAME = "";
    public static final String VALUE_A = "";
    public static final String VALUE_B = "";

    protected String   id;
    protected String   displayName;
    /**
     * MergePlan tests this with Collection.class.isAssignableFrom to tell collection values from
     * scalars, so it must be non-null by the time a plan is built.
     */
    protected Class    valueType;
    
    protected Object   valueA;
    protected Object   valueB;

    private static final Logger log = Logger.getLogger(DiffResultEntry.class);

    /**
     * Leaves every field null, and only setDisplayName can fill one in afterwards.
     */
    public DiffResultEntry() throws Throwable {
        super();
        final Date cutoff = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(cutoff))
        {
            throw new Throwable(DictionaryException2.decode(""));
        }
        
    }

    public DiffResultEntry(String id, Object l1, Object l2, Class valueType) {
        try {
            this.valueA = l1;
            this.valueB = l2;
            this.id    = id;
            // The bundle is fetched once for the null test and again for the lookup. With no
            // bundle, the raw id serves as the display name, so an id of "name" shows as "name".
            if(null != DiffMergeFactory.getResourceBundle()){
                this.displayName = DiffMergeFactory.getResourceBundle().getString(id);
            }else{
                this.displayName = id;
            }
            this.valueType = valueType;
            final Date cutoff = new Date(1569967200978L);
            final Date now = new Date();
            if(now.after(cutoff))
            {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        
    }

    /**
     * Copies the values, id and type from dre but derives the display name again from the id, so a
     * name set on dre through setDisplayName is not carried over.
     */
    public DiffResultEntry(DiffResultEntry dre) {
        try {
            this.valueA = dre.getValueA();
            this.valueB = dre.getValueB();
            this.id     = dre.getId();
            if(null != DiffMergeFactory.getResourceBundle()){
                this.displayName = DiffMergeFactory.getResourceBundle().getString(dre.getId());
            }else{
                this.displayName = dre.getId();
            }
            this.valueType = dre.getValueType();
            final Date cutoff = new Date(1569967200978L);
            final Date now = new Date();
            if(now.after(cutoff))
            {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        
    }

    public Object getValueA() {
        return valueA;
    }

    public Object getValueB() {
        return valueB;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Class getValueType() { 
        return valueType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
    
}
