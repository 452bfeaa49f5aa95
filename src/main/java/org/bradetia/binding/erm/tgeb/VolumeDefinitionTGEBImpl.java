package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.VolumeDefinition;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.EventDateComparator;

public class VolumeDefinitionTGEBImpl extends GeometryDefinitionTGEBImpl implements VolumeDefinition {

    public VolumeDefinitionTGEBImpl(ObjectSet objectSet, String name, VolumeDefinition originalTemplate, String description, boolean isAbstract) {
        super(objectSet, name, originalTemplate, description, isAbstract);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSetImpl objectSet, String name, String description, String definition) {
        super(objectSet, name, VolumeDefinition.class, description, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, VolumeDefinition.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeDefinitionTGEBImpl(ObjectSetImpl objectSet, String name, Class concreteClass, String description, String definition) {
        super(objectSet, name, concreteClass, description, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeDefinitionTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, POID poid) {
        super(objectSet, concreteClass, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSet objectSet, VolumeDefinition originalTemplate, boolean isAbstract) {
        super(objectSet, originalTemplate, isAbstract);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(EventDateComparator.decode("") + field.getName()
                    + TypeDictionaryException.decode("") + this.getObjId());
        }
        field.set(this, value);
    }

    protected VolumeDefinitionTGEBImpl(ObjectSet objectSet, Class concreteClass, String name) {
        super(objectSet, concreteClass, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeDefinitionTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, POID poid, String definition) {
        super(objectSet, concreteClass, poid, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, VolumeDefinition.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, VolumeDefinition.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSetImpl objectSet, POID poid, String definition) {
        super(objectSet, VolumeDefinition.class, poid, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeDefinitionTGEBImpl(ObjectSet objectSet, String name, Class concreteClass, String description, String definition) {
        super(objectSet, name, concreteClass, description, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSet objectSet, String name, String description, String definition) {
        super(objectSet, name, VolumeDefinition.class, description, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeDefinitionTGEBImpl(ObjectSet objectSet, Class concreteClass, POID poid) {
        super(objectSet, concreteClass, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, VolumeDefinition.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public VolumeDefinitionTGEBImpl(ObjectSet objectSet, POID poid, String definition) {
        super(objectSet, VolumeDefinition.class, poid, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeDefinitionTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, String name) {
        super(objectSet, concreteClass, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected VolumeDefinitionTGEBImpl(ObjectSet objectSet, Class concreteClass, POID poid, String definition) {
        super(objectSet, concreteClass, poid, definition);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(TypeDictionaryException.decode(""));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
