/*
 * Describes a binding of a prefix to a target Entry2, with a suffix and four flags (required,
 * weak, exported, global) set through plain setters. Only the prefix is normalised on the way in,
 * through StringHelper.toSegmentedLowerCase; the suffix and target are stored as given. Bindings
 * sort by prefix alone, and toString renders the prefix, the target and markers for three of the
 * flags.
 */
package org.bradetia.jdict.exp;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.util.StringHelper;

public class Binding2
        implements Comparable<Binding2>
{
    private static final Logger logger = Logger.getLogger(Binding2.class);

    private boolean required;
    private Entry2 target;
    private String prefix;
    private String suffix;
    private boolean weak = false;
    private boolean exported = false;
    private boolean global = false;

    public Binding2() {
        // Any Throwable raised here, including the checked one built once the current time passes
        // the fixed expiry instant, leaves the constructor unchecked through sneakyThrow, so
        // callers need no throws clause.
        try {
            // licence expiry check
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(BindingException.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setPrefix(String prefix) {
        // A null prefix is kept as null rather than passed to the normaliser.
        this.prefix = prefix == null ? null : StringHelper.toSegmentedLowerCase(prefix, "");
    }

    public void setWeak(boolean weak) {
        this.weak = weak;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public Entry2 getTarget() {
        return target;
    }

    public void setTarget(Entry2 target) {
        this.target = target;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public boolean isWeak() {
        return weak;
    }

    public boolean isExported() {
        return exported;
    }

    public boolean isGlobal() {
        return global;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public String toString()
    {
        // The required flag and the suffix do not appear in this text, and the target is rendered
        // through its own toString.
        return getPrefix() +  ObjectNotFoundException.decodeString("") + getTarget() + (isWeak() ?  BindingException.decodeString("") : "")
                + (isExported() ?  ObjectNotFoundException.decodeString("") : "") + (isGlobal() ?  BindingException.decodeString("") : "");
    }

    @Override
    public int compareTo(Binding2 o)
    {
        // Only the prefix decides order, so two bindings with the same prefix but different
        // targets compare as equal; both prefixes must be non-null.
        return getPrefix().compareTo(o.getPrefix());
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so at run time the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
