package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.VolumeGeometry;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jdict.PackageClassWriter;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public  class VolumeGeometryTGEBImpl extends ExplicitGeometryTGEBImpl implements VolumeGeometry {

    public VolumeGeometryTGEBImpl(ObjectSet objectSet, String name, VolumeGeometry originalTemplate, String documentation, boolean isAbstract) {
        super(objectSet, name, originalTemplate, documentation, isAbstract);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSetImpl objectSet, String name, String definition, String documentation) {
        super(objectSet, name, VolumeGeometry.class, definition, documentation);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSet objectSet, String name, String definition, String documentation) {
        super(objectSet, name, VolumeGeometry.class, definition, documentation);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSet objectSet, VolumeGeometry originalTemplate, boolean isAbstract) {
        super(objectSet, originalTemplate, isAbstract);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, VolumeGeometry.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSetImpl objectSet, POID poid, String definition) {
        super(objectSet, VolumeGeometry.class, poid, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, VolumeGeometry.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, VolumeGeometry.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, VolumeGeometry.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeGeometryTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, POID poid) {
        super(objectSet, concreteClass, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeGeometryTGEBImpl(ObjectSet objectSet, POID poid, String definition) {
        super(objectSet, VolumeGeometry.class, poid, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeGeometryTGEBImpl(ObjectSetImpl objectSet, String name, Class concreteClass, String definition, String documentation) {
        super(objectSet, name, concreteClass, definition, documentation);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeGeometryTGEBImpl(ObjectSet objectSet, String name, Class concreteClass, String definition, String documentation) {
        super(objectSet, name, concreteClass, definition, documentation);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeGeometryTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, POID poid, String definition) {
        super(objectSet, concreteClass, poid, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeGeometryTGEBImpl(ObjectSet objectSet, Class concreteClass, POID poid) {
        super(objectSet, concreteClass, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeGeometryTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, String name) {
        super(objectSet, concreteClass, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeGeometryTGEBImpl(ObjectSet objectSet, Class concreteClass, String name) {
        super(objectSet, concreteClass, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(PackageClassWriter.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeGeometryTGEBImpl(ObjectSet objectSet, Class concreteClass, POID poid, String definition) {
        super(objectSet, concreteClass, poid, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ProjectHelperComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(ProjectHelperComparator.decode("")+field.getName()+ PackageClassWriter.decode("")+this.getObjId());
        }
        field.set(this, value);
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
