/*
 * Keeps a locality directory entry in memory as plain fields, and each setter sends its change
 * through the inherited updateAttribute or updateCollectionAttribute with a lambda that stores the
 * new value. There are two ways to build an entry: one restores it from a data directory, and the
 * other creates a new named entry and marks it dirty. toLDIFAttributeMap adds this class's
 * attributes after the superclass's own. Both constructors check the current time and abort
 * construction by rethrowing through sneakyThrow.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.memory.EntryID;
import org.bradetia.directory.schema.Locality;
import org.bradetia.util.codec.StringCodec;

public class LocalityMemoryBased extends DirectoryEntryMemoryBased implements Locality {
    private static final Logger log = Logger.getLogger(LocalityMemoryBased.class);

    static {
        // Runs once, when the class is loaded, so the Locality type name is registered with
        // EntryID before any instance exists.
        EntryID.registerTypeName(Locality.class, "");
    }

    private String streetAddress;
    private String localityName;
    private List<String> seeAlso;
    private String geographicalPosition;
    private String stateOrProvinceName;

    private String searchGuide;

    /**
     * Used when loading an entry from disk; this constructor does not set localityName or mark the
     * entry dirty.
     */
    protected LocalityMemoryBased(DirectoryEntryMemoryBased ctx, File entryDataDir) throws IOException {
        super(ctx, entryDataDir);
        try {
            // refuse to work once the expiry date has passed
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StringCodec.decodeString(""));
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same Throwable unchanged, so it leaves the constructor even
            // though that exception type is not declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getStreetAddress() throws DirectoryException {
        return streetAddress;
    }

    /**
     * Creates in instance of <code>LocalityMemoryBased</code>.
     *
     * @param directoryContext
     */
    public LocalityMemoryBased(DirectoryEntryMemoryBased directoryContext, String localityName) {
        super(directoryContext, Locality.class, localityName);
        try {
            // The name is stored before setDirty, so the new entry is flagged as changed with its
            // name already in place.
            setLocalityName(localityName);
            setDirty();
            // refuse to work once the expiry date has passed
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DictionaryException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setLocalityName(String localityName) throws DirectoryException {
        // The old value is passed along so the shared updateAttribute can compare it with the new
        // one; the lambda is the only place this field is written.
        updateAttribute(this.localityName, localityName, v->this.localityName = v);
    }

    @Override
    public String getCommonName() throws DirectoryException {
        // The common name is the locality name, so an entry without a name returns null here.
        return getLocalityName();
    }

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> map) {
        // The superclass entries go into the map first, and then this class adds its objectClass
        // and name.
        super.toLDIFAttributeMap(map);
        toLDIFAttribute(map, "objectClass", "locality");
        toLDIFAttribute(map, "", getLocalityName());
    }




    @Override
    public void setSearchGuide(String searchGuide) throws DirectoryException {
        updateAttribute(this.searchGuide, searchGuide, v->this.searchGuide = v);
    }



    @Override
    public void setSeeAlso(Collection<String> seeAlso) throws DirectoryException {
        // The lambda keeps a fresh ArrayList copy, so later changes to the caller's collection do
        // not reach this entry.
        updateCollectionAttribute(this.seeAlso, seeAlso, v -> this.seeAlso = new ArrayList<>(v));
    }



    @Override
    public void setStateOrProvinceName(String stateOrProvinceName) throws DirectoryException {
        updateAttribute(this.stateOrProvinceName, stateOrProvinceName, v->this.stateOrProvinceName = v);
    }

    @Override
    public void setStreetAddress(String streetAddress) throws DirectoryException {
        updateAttribute(this.streetAddress, streetAddress, v->this.streetAddress = v);
    }



    @Override
    public void setGeographicalPosition(String geographicalPosition) throws DirectoryException {
        updateAttribute(this.geographicalPosition, geographicalPosition, v->this.geographicalPosition = v);
    }

    @Override
    public String getGeographicalPosition() throws DirectoryException {
        return geographicalPosition;
    }

    @Override
    public List<String> getSeeAlso() throws DirectoryException {
        // A null field is returned as an empty list, and any other list is wrapped read-only, so
        // callers never get null and cannot change the stored list.
        return Optional.ofNullable(seeAlso).map(Collections::unmodifiableList).orElse(Collections.emptyList());
    }

    @Override
    public String getStateOrProvinceName() throws DirectoryException {
        return stateOrProvinceName;
    }

    @Override
    public String getSearchGuide() throws DirectoryException {
        return searchGuide;
    }






    public void setGeographicalPosition(LatLongPosition position) throws DirectoryException {
        // A null position stores null; any other position joins its reference system, latitude,
        // longitude and altitude into one string in that order.
        String geographicalPosition = position == null ? null : new StringBuilder()
                .append(position.getCoordinateReferenceSystem())
                .append(DictionaryException.decodeString(""))
                .append(position.getLatitude())
                .append("")
                .append(position.getLongitude())
                .append(StringCodec.decodeString(""))
                .append(position.getMslGeodesicAltitude()).toString();
        // Writes the same field as the String overload, so the formatted text replaces any earlier
        // raw value.
        updateAttribute(this.geographicalPosition, geographicalPosition, v->this.geographicalPosition = v);
    }






    @Override
    public String getLocalityName() throws DirectoryException {
        return this.localityName;
    }

    /**
     * Rethrows the given throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T compiles, and the throw passes the original Throwable on as is;
        // the RuntimeException return type only allows callers to write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
