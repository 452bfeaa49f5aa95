/*
 * An entry whose identity is its set of children: getName and toString build the name from the
 * children's names in sorted order, joined by a separator and wrapped in fixed opening and closing
 * text. The children are held in a TreeSet ordered by name and also serve as the group's
 * references. setChildren must be called before naming, comparing or walking a group, since until
 * then the children are null.
 */
package org.bradetia.jdict.exp;

import java.util.Collection;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.util.codec.StringDecoder;

public class Group
        extends Entry2
{
    private static final Logger logger = Logger.getLogger(Group.class);

    private Set<Entry2> children;

    public Group()
    {
        super(VBRuntimeException.decodeString(""));
        try {
            // licence expiry check
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringDecoder.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Set<Entry2> getReferences()
    {
        // A fresh copy is returned, so callers changing the result leave the children untouched.
        return new TreeSet<Entry2>(getChildren());
    }

    public Set<Entry2> getChildren() {
        return children;
    }

    public void setChildren(Collection<Entry2> entry2s) {
        // Copying into a TreeSet orders the children by name and drops any that share a name.
        this.children = new TreeSet<Entry2>(entry2s);
    }

    @Override
    public void setName(String name) {
        // Unlike the base setName, the name is stored without segmenting.
        super.storeSimpleName(name, false);
    }

    @Override
    public String getName() {
        // The stored simple name is ignored here; the name always comes from the children.
        return toString();
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        boolean first = true;
        for(Entry2 f : getChildren()){
            if(first){
                first = false;
            } else {
                sb.append(VBRuntimeException.decodeString(""));
            }
            sb.append(f.getName());
        }
        sb.append(StringDecoder.decodeString(""));
        return sb.toString();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
