package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.SupportActivityDescription;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.URLnameMapper;

public class SupportActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements SupportActivityDescription {

    protected ResourceCapabilityType typeOfWork;

    public SupportActivityDescriptionTGEBImpl(ObjectSet os, POID objId, String version) {
        super(os, SupportActivityDescription.class, objId, version);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSet os, Class clas, POID objId, String version) {
        super(os, clas, objId, version);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSetImpl os, String name, Class clas, String label, String description) {
        super(os, name, clas, label, description);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSetImpl os, Class clas, POID objId) {
        super(os, clas, objId);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSet os, String name, String label, String description) {
        super(os, name, SupportActivityDescription.class, label, description);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSet os, String name, Class clas, String label, String description) {
        super(os, name, clas, label, description);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSetImpl os, Class clas, POID objId, String version) {
        super(os, clas, objId, version);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ResourceCapabilityType getTypeOfWork() {
        
        return getGenericAttribute( ResourceCapabilityType.class, "" );
        
    }
    
    public SupportActivityDescriptionTGEBImpl(ObjectSet os, String name, SupportActivityDescription description, String version, boolean dummy) {
        super(os, name, description, version, dummy);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSet os, Class clas, POID objId) {
        super(os, clas, objId);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSet os, SupportActivityDescription description, boolean inclLabels) {
        super(os, description, inclLabels);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSetImpl os, String name) {
        super(os, SupportActivityDescription.class, name);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSetImpl os, POID objId) {
        super(os, SupportActivityDescription.class, objId);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSetImpl os, String name, String label, String description) {
        super(os, name, SupportActivityDescription.class, label, description);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSet os, String name) {
        super(os, SupportActivityDescription.class, name);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSet os, Class clas, String name) {
        super(os, clas, name);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    @Override
    protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
        if(isCommitted()) {
            throw new ObjectCommittedException((new StringBuilder()).append(URLnameMapper.decode("")).append(field.getName()).append(FormulaProcessorFactory.decode("")).append(getObjId()).toString());
        } else {
            field.set(this, newValue);
        }
    }

    protected SupportActivityDescriptionTGEBImpl(ObjectSetImpl os, Class clas, String name) {
        super(os, clas, name);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSet os, POID objId) {
        super(os, SupportActivityDescription.class, objId);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportActivityDescriptionTGEBImpl(ObjectSetImpl os, POID objId, String version) {
        super(os, SupportActivityDescription.class, objId, version);
        try {
            // Refuse to construct after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setTypeOfWork(ResourceCapabilityType newtypeOfWork) {
        if(isProxy()) {
             setGenericAttribute(ResourceCapabilityType.class, "", newtypeOfWork);
        }	
        else {
        	typeOfWork =  newtypeOfWork;               
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
