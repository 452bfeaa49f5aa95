/*
 * Abstract base for named dictionary entries whose names can be qualified by an enclosing Scope.
 * The constructor stores the name through setName, which subclasses may override, and subclasses
 * supply their direct references through getReferences. getAllReferences walks those references
 * recursively into a name-ordered set, using the collecting flag as per-instance state to break
 * cycles. Ordering, membership in sorted sets and toString all go through getName.
 */
package org.bradetia.jdict.exp;

import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jdict.MessageDecoder;
import org.bradetia.util.StringHelper;

abstract public class Entry2 implements Comparable<Entry2>
{
    private static final Logger logger = Logger.getLogger(Entry2.class);


    private String simpleName;
    private String structuredComment;
    // set while getAllReferences follows this entry's references, so a cycle back to it stops there
    private boolean collecting;


    public Entry2(final String name)
    {
        try {
            // setName is overridable, so a subclass override runs here, before the subclass's own
            // field initialisers.
            setName(name);
            if(logger.isDebugEnabled()) logger.debug(MessageDecoder.decodeString("")+ getClass().getSimpleName() +" "+this.simpleName);
            // licence expiry check
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(DictionaryException.unscramble(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getName()
    {
        // The scope's full name comes first, followed by the simple name, so nested scopes qualify
        // recursively; with no scope the result is just the simple name.
        return getScope() == null ? getSimpleName() :  getScope().getName() +   ""  +     simpleName;
    }

    protected void setSimpleName(String name) {
        this.simpleName = name == null ? null : StringHelper.toSegmentedLowerCase(name, "");
    }


    protected final void storeSimpleName(final String newName, final boolean segment) {
        this.simpleName = newName == null ? null : (segment ? StringHelper.toSegmentedLowerCase(newName, "") : newName);
    }



    public void setName(final String name) {
        storeSimpleName(name, true);
    }

    @Override
    public String toString() {
        return getName();
    }



    @Override
    public int compareTo(Entry2 o)
    {
        // TreeSet membership relies on this, so two entries with equal names count as one element.
        return getName().compareTo(o.getName());
    }

    public Set<Entry2> getAllReferences() {
        // Worked case: A refers to B and B refers back to A. A sets its flag and recurses into B;
        // B skips A because A is collecting, then adds its direct reference A, so A's result is
        // {A, B}.
        Set<Entry2> all = new TreeSet<>();

        Set<Entry2> refs = getReferences();
        if(refs!=null)
        {
            collecting = true;
            for(Entry2 ref : refs)
            {

                // A reference is skipped if it has this entry's name, is already being walked
                // higher up the recursion, or was already gathered; it is still added as a direct
                // reference after the loop.
                if(ref.getName().equals(this.getName()) || ref.collecting || all.contains(ref))
                {
                    continue;
                }
                else
                {
                    try
                    {
                        all.addAll(ref.getAllReferences());
                    }
                    catch(Throwable t)
                    {
                        // Clearing the flag before rethrowing keeps a failed walk from leaving
                        // this entry marked as in progress for later walks.
                        collecting = false;
                        logger.error(DictionaryException.unscramble("")+getClass().getSimpleName()+" "+ getName(), t);
                        throw new IllegalStateException(t);
                    }
                }
            }
            collecting = false;
            // Direct references are added after the loop so they appear even when their own walk
            // was skipped.
            all.addAll(refs);
        }
        return all;
    }

    abstract public Set<Entry2> getReferences();

    public String getSimpleName()
    {
        return simpleName;
    }

    public String getStructuredComment() {
        return structuredComment;
    }

    public void setStructuredComment(String structuredComment) {
        this.structuredComment = structuredComment;
    }

    private Scope scope;

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public Scope getScope() {
        return scope;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
