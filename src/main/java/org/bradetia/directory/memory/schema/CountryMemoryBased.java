/*
 * An in-memory directory entry for a country, holding a country name and a search guide and
 * reporting the country name as its common name. It is built either from a file, restoring saved
 * state, or from a parent and a name, in which case it sets the name and starts dirty.
 * toLDIFAttributeMap adds the country object class on top of the base attributes.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.memory.EntryID;
import org.bradetia.directory.schema.Country;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.message.MessageException;

public class CountryMemoryBased
extends DirectoryEntryMemoryBased
implements Country {
    private static final Logger log = Logger.getLogger(CountryMemoryBased.class.getName());
    private String countryName;
    private String searchGuide;

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> result) {
        super.toLDIFAttributeMap(result);
        this.toLDIFAttribute(result, "objectClass", "country");
        this.toLDIFAttribute(result, "", this.getCountryName());
    }

    @Override
    public String getCommonName() throws DirectoryException {
        // The common name always delegates to the country name, so the two cannot differ.
        return this.getCountryName();
    }

    /**
     * Restores the entry's state from a file via the superclass; rethrow lets any Throwable leave
     * the constructor without being declared.
     */
    protected CountryMemoryBased(DirectoryEntryMemoryBased parent, File file) throws IOException {
        super(parent, file);
        try {
            // refuse to run after the licence expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Final because the constructor calls it, so a subclass override cannot run on a half-built
     * object.
     */
    public final void setCountryName(String countryName) throws DirectoryException {
        this.updateAttribute(this.countryName, countryName, v -> {
            this.countryName = v;
        });
    }

    @Override
    public String getCountryName() throws DirectoryException {
        return this.countryName;
    }

    @Override
    public void setSearchGuide(String searchGuide) throws DirectoryException {
        this.updateAttribute(this.searchGuide, searchGuide, v -> {
            this.searchGuide = v;
        });
    }

    @Override
    public String getSearchGuide() throws DirectoryException {
        return this.searchGuide;
    }

    public CountryMemoryBased(DirectoryEntryMemoryBased parent, String countryName) {
        // The country name is passed to the superclass and is also stored through setCountryName.
        super(parent, Country.class, countryName);
        try {
            this.setCountryName(countryName);
            // A new entry starts dirty, so the first persist writes it out.
            this.setDirty();
            // refuse to run after the licence expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParameterNullException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type exists only
        // so callers can write throw rethrow(t).
        throw (T) thrown;
    }

    static {
        // The Country type name is registered with EntryID when this class is initialised.
        EntryID.registerTypeName(Country.class, "");
    }
}
