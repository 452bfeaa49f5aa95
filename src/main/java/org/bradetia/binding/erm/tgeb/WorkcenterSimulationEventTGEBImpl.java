package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.WorkcenterSimulationEvent;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class WorkcenterSimulationEventTGEBImpl extends FacilitySimulationEventTGEBImpl implements WorkcenterSimulationEvent {

    public WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, String par2String, String par3String, String par4String) {
        super(par1ObjectSet, par2String, WorkcenterSimulationEvent.class, par3String, par4String);
        // Every constructor refuses to create instances once the fixed expiry date has passed.
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSetImpl par1, POID par2POID, String par3String) {
        super(par1, WorkcenterSimulationEvent.class, par2POID, par3String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, POID par2POID) {
        super(par1ObjectSet, WorkcenterSimulationEvent.class, par2POID);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSet objectSet, POID par2POID, String par3String) {
        super(objectSet, WorkcenterSimulationEvent.class, par2POID, par3String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSetImpl par1, String par2String) {
        super(par1, WorkcenterSimulationEvent.class, par2String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSetImpl par1, String par2String, String par3String, String par4String) {
        super(par1, par2String, WorkcenterSimulationEvent.class, par3String, par4String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, WorkcenterSimulationEvent par2WorkcenterSimulationEvent, boolean par3) {
        super(par1ObjectSet, par2WorkcenterSimulationEvent, par3);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, String par2String, Class par3Class, String par4String, String par5String) {
        super(par1ObjectSet, par2String, par3Class, par4String, par5String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, String par2String) {
        super(par1ObjectSet, WorkcenterSimulationEvent.class, par2String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSetImpl par1ObjectSet, String par2String, Class par3Class, String par4String, String par5String) {
        super(par1ObjectSet, par2String, par3Class, par4String, par5String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSetImpl par1, POID par2POID) {
        super(par1, WorkcenterSimulationEvent.class, par2POID);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSetImpl par1, Class par2Class, String par3String) {
        super(par1, par2Class, par3String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, String par2String, WorkcenterSimulationEvent par3WorkcenterSimulationEvent, String par4String, boolean par5) {
        super(par1ObjectSet, par2String, par3WorkcenterSimulationEvent, par4String, par5);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, Class par2Class, String par3String) {
        super(par1ObjectSet, par2Class, par3String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, Class par2Class, POID par3POID, String par4String) {
        super(par1ObjectSet, par2Class, par3POID, par4String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSet par1ObjectSet, Class par2Class, POID par3POID) {
        super(par1ObjectSet, par2Class, par3POID);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSetImpl par1, Class par2Class, POID par3POID) {
        super(par1, par2Class, par3POID);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    protected WorkcenterSimulationEventTGEBImpl(ObjectSetImpl par1, Class par2Class, POID par3POID, String par4String) {
        super(par1, par2Class, par3POID, par4String);
        try {
            Date expiryDate;
            expiryDate = new Date(1569967200978l);
            if (new Date().after(expiryDate)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    protected Object readFromField(Field par1Field) throws IllegalAccessException {
        return par1Field.get(this);
    }

    @Override
    protected void assignToField(Field par1Field, Object par2Object) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, StateDefinition.decodeString(""))
                    .append(par1Field.getName()).append(OIDException.decodeString("")).append(getObjId()).toString());
        }
        par1Field.set(this, par2Object);
    }

    // Throws a checked throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
