package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.erm.ProductionControlPath;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.io.IndentingPrintWriter;

public class ProductionControlPathTGEBImpl extends ErmObjectTGEBImpl implements org.bradetia.binding.erm.ProductionControlPath
{

    protected java.util.List<org.bradetia.binding.erm.Facility> facilities;

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, org.bradetia.binding.POID poid) {
        super(objectSet, ProductionControlPath.class, poid);
        // refuses to create instances once the expiry date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class sessionInterface, org.bradetia.binding.POID poid) {
        super(objectSet, sessionInterface, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid) {
        super(objectSet, ProductionControlPath.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.ProductionControlPath o, boolean deepCopy) {
        super(objectSet, o, deepCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, org.bradetia.binding.POID poid, String userRealm) {
        super(objectSet, ProductionControlPath.class, poid, userRealm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class sessionInterface, org.bradetia.binding.POID poid, String userRealm) {
        super(objectSet, sessionInterface, poid, userRealm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, String objId, String userRealm) {
        super(objectSet, name, ProductionControlPath.class, objId, userRealm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, org.bradetia.binding.erm.ProductionControlPath o, String userRealm, boolean deepCopy) {
        super(objectSet, name, o, userRealm, deepCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class sessionInterface, org.bradetia.binding.POID poid, String userRealm) {
        super(objectSet, sessionInterface, poid, userRealm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid, String userRealm) {
        super(objectSet, ProductionControlPath.class, poid, userRealm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class sessionInterface, String name) {
        super(objectSet, sessionInterface, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name) {
        super(objectSet, ProductionControlPath.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String name, String objId, String userRealm) {
        super(objectSet, name, ProductionControlPath.class, objId, userRealm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name, Class sessionInterface, String objId, String userRealm) {
        super(objectSet, name, sessionInterface, objId, userRealm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String name, Class sessionInterface, String objId, String userRealm) {
        super(objectSet, name, sessionInterface, objId, userRealm);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class sessionInterface, String name) {
        super(objectSet, sessionInterface, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String name) {
        super(objectSet, ProductionControlPath.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class sessionInterface, org.bradetia.binding.POID poid) {
        super(objectSet, sessionInterface, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public java.util.List<org.bradetia.binding.erm.Facility> getFacilities() {
        return getGenericAttribute(java.util.List.class, "");
    }

    @Override
    public void setFacilities(java.util.Collection value) {
        if (isProxy()) {
            setGenericAttribute(
                    java.util.Collection.class,
                    "",
                    (java.util.List<org.bradetia.binding.erm.Facility>) resolvePOIDs(
                            "", CollectionsHelper.deepCopy(value, List.class)));
        } else {
            this.facilities = (java.util.List<org.bradetia.binding.erm.Facility>) (value == null ?
                    null :
                    resolvePOIDs("", CollectionsHelper.deepCopy(value, List.class)));

        }
    }

    @Override
    public void setFacilities(org.bradetia.binding.POID poid, String path) {
        if (isProxy()) {
            setGenericAttribute(java.util.Collection.class, "", (java.util.List<org.bradetia.binding.erm.Facility>) resolveRefPath("", poid, path));
        } else {
            this.facilities = (java.util.List<org.bradetia.binding.erm.Facility>) resolveRefPath("", poid, path);
        }
    }

    @Override
    protected void assignToField(Field field, Object val) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(IndentingPrintWriter.decode("") + field.getName() + XmlSchemaNames.decode((Object) "") + getObjId());
        }
        field.set(this, val);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
