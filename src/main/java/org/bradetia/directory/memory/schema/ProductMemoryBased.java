/*
 * In-memory product entry built either from an InformationObject inside a context or from a parent
 * entry with a POID or a name. Each of the four constructors delegates to its superclass
 * constructor and then applies the same expiry check. Three of them rethrow through sneakyThrow;
 * the name-based one declares and throws Throwable directly. The baseline can be read from the
 * underlying information object, but both setters reject changes.
 */
package org.bradetia.directory.memory.schema;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.directory.schema.Product;

public class ProductMemoryBased extends InformationObjectEntryMemoryBased implements Product {
    private static final Logger log = Logger.getLogger(ProductMemoryBased.class);

    public ProductMemoryBased(ContextMemoryBased context, InformationObject io, boolean init) {
        // The init flag is passed unchanged to the superclass constructor.
        super(context, io, init);
        // refuse to run after the fixed expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(ConnectionHelper.xorString("")));
        }
    }

    public ProductMemoryBased(ContextMemoryBased context, InformationObject io) {
        super(context, io);
        // refuse to run after the fixed expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(VBRuntimeException.decrypt("")));
        }
    }

    /**
     * Both setBaseline overloads always throw, so the baseline can only be read through this type.
     */
    public void setBaseline(POID baseline) {
        throw new UnsupportedOperationException(ConnectionHelper.xorString(""));
    }

    public void setBaseline(Product baseline) {
        throw new UnsupportedOperationException(VBRuntimeException.decrypt(""));
    }

    public ProductMemoryBased(DirectoryEntryMemoryBased parent, POID prdPOID) {
        super(parent,prdPOID);
        // refuse to run after the fixed expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(ConnectionHelper.xorString("")));
        }
    }

    /**
     * This is the only constructor that declares throws Throwable, so its callers must catch or
     * declare it.
     */
    public ProductMemoryBased(DirectoryEntryMemoryBased parent, String nameString) throws Throwable {
        super(parent, Product.class, nameString);
        // refuse to run after the fixed expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(VBRuntimeException.decrypt(""));
        }
    }

    public POID getBaseline() {
        org.bradetia.binding.erm.Product prod;
        // Casts the information object to the binding-layer Product, which throws
        // ClassCastException if it is any other kind. A missing baseline gives null rather than a
        // POID.
        if ((prod = ((org.bradetia.binding.erm.Product) getIO()).getBaseline()) == null) return null;
        return prod.getPOID();
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original Throwable unchanged, and the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
