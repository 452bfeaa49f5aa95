package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Catalogue;
import org.bradetia.binding.erm.CatalogueItemClass;
import org.bradetia.binding.erm.CatalogueItemInstance;
import org.bradetia.binding.erm.CatalogueProperty;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.CallerInspector;

public class CatalogueTGEBImpl extends ErmObjectTGEBImpl implements Catalogue {

    protected CatalogueTGEBImpl(ObjectSet objectSet, String full, Class type, String objId, String poid) {
    	super(objectSet, full, type, objId, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, Catalogue.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSet objectSet, String full, Catalogue reference, String poid, boolean anonymous) {
    	super(objectSet, full, reference, poid, anonymous);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected CatalogueTGEBImpl(ObjectSetImpl objectSet, Class type, String full) {
        super(objectSet, type, full);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSetImpl objectSet, POID poid, String full) {
        super(objectSet, Catalogue.class, poid, full);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected CatalogueTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSetImpl objectSet, String full) {
        super(objectSet, Catalogue.class, full);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSet objectSet, String full) {
        super(objectSet, Catalogue.class, full);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected CatalogueTGEBImpl(ObjectSet objectSet, Class type, POID poid, String full) {
        super(objectSet, type, poid, full);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected CatalogueTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String full) {
        super(objectSet, type, poid, full);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected CatalogueTGEBImpl(ObjectSetImpl objectSet, String full, Class type, String objId, String poid) {
    	super(objectSet, full, type, objId, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSetImpl objectSet, String full, String objId, String poid) {
    	super(objectSet, full, Catalogue.class, objId, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSet objectSet, String full, String objId, String poid) {
    	super(objectSet, full, Catalogue.class, objId, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSet objectSet, POID poid, String full) {
        super(objectSet, Catalogue.class, poid, full);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected CatalogueTGEBImpl(ObjectSet objectSet, Class type, String full) {
        super(objectSet, type, full);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected CatalogueTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSet objectSet, Catalogue reference, boolean anonymous) {
        super(objectSet, reference, anonymous);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(CallerInspector.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CatalogueTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Catalogue.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(ReportGeneratorFactory.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Set<CatalogueProperty> getProperties() {
        Object catalogue = isProxy() ? resolveObjRef(getPOID()) : this;
        return (Set<CatalogueProperty>) ToolBox.callGetterMethodFor(catalogue, "properties");
    }

    @Override
    public Set<CatalogueItemClass> getTopLevelClasses() {
        Object catalogue = isProxy() ? resolveObjRef(getPOID()) : this;
        return (Set<CatalogueItemClass>) ToolBox.callGetterMethodFor(catalogue, "topLevelClasses");
    }

    @Override
    public Set<CatalogueItemClass> getClasses() {
        Object catalogue = isProxy() ? resolveObjRef(getPOID()) : this;
        return (Set<CatalogueItemClass>) ToolBox.callGetterMethodFor(catalogue, "classes");
    }

    @Override
    public Set<CatalogueItemInstance> getItems() {
        Object catalogue = isProxy() ? resolveObjRef(getPOID()) : this;
        return (Set<CatalogueItemInstance>) ToolBox.callGetterMethodFor(catalogue, "items");
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (this.isCommitted())
            throw new ObjectCommittedException(CallerInspector.decode("") +
                    field.getName() + ReportGeneratorFactory.decode("") + getObjId());
        field.set(this, value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
