package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GenericEvent;
import org.bradetia.binding.erm.GenericEventCategory;
import org.bradetia.binding.erm.GenericEventLog;
import org.bradetia.binding.erm.GenericEventState;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Participant;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.PatternBasedComparator;

public class GenericEventTGEBImpl extends InformationObjectTGEBImpl implements GenericEvent {
	protected String timeStamp;
	protected GenericEventState state;
	protected Set<InformationObject> targetItems;
	protected Participant initiator;

    /**
     * JES Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    public GenericEventTGEBImpl(ObjectSet objectSet, String jesName, String packageName, String initMethodName) {
        super(objectSet, jesName, GenericEvent.class, packageName, initMethodName);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * JES Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    public GenericEventTGEBImpl(ObjectSetImpl objectSet, String jesName, String packageName, String initMethodName) {
        super(objectSet, jesName, GenericEvent.class, packageName, initMethodName);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * JES Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    protected GenericEventTGEBImpl(ObjectSet objectSet, String jesName, Class jesClass, String packageName, String initMethodName) {
        super(objectSet, jesName, jesClass, packageName, initMethodName);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * JES Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    protected GenericEventTGEBImpl(ObjectSetImpl objectSet, String jesName, Class jesClass, String packageName, String initMethodName) {
        super(objectSet, jesName, jesClass, packageName, initMethodName);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    public GenericEventTGEBImpl(ObjectSet ruleSet, POID poid, String initMethodName) {
        super(ruleSet, org.bradetia.binding.erm.GenericEvent.class, poid, initMethodName);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    public GenericEventTGEBImpl(ObjectSetImpl ruleSet, POID poid, String initMethodName) {
        super(ruleSet, org.bradetia.binding.erm.GenericEvent.class, poid, initMethodName);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    public GenericEventTGEBImpl(ObjectSet ruleSet, POID poid) {
        super(ruleSet, org.bradetia.binding.erm.GenericEvent.class, poid);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    public GenericEventTGEBImpl(ObjectSetImpl ruleSet, POID poid) {
        super(ruleSet, org.bradetia.binding.erm.GenericEvent.class, poid);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    public GenericEventTGEBImpl(ObjectSet objectset, GenericEvent genericEvent, boolean ismodifiable) {
        super(objectset, genericEvent, ismodifiable);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    public GenericEventTGEBImpl(ObjectSet objectset, String name, GenericEvent genericEvent, String packageName, boolean isCloned) {
        super(objectset, name, genericEvent, packageName, isCloned);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    protected GenericEventTGEBImpl(ObjectSet objectset, Class judgeClass, POID poid, String initMethodName) {
        super(objectset, judgeClass, poid, initMethodName);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }    

    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    protected GenericEventTGEBImpl(ObjectSetImpl objectset, Class judgeClass, POID poid, String initMethodName) {
        super(objectset, judgeClass, poid, initMethodName);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    protected GenericEventTGEBImpl(ObjectSet objectset, Class judgeClass, POID poid) {
        super(objectset, judgeClass, poid);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    protected GenericEventTGEBImpl(ObjectSetImpl objectset, Class judgeClass, POID poid) {
        super(objectset, judgeClass, poid);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    
    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    protected GenericEventTGEBImpl(ObjectSet objectset, Class genericeventClass, String poid) {
        super(objectset, genericeventClass, poid);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     *  Constructor: constructs a new GenericEventTGEBImpl instance.
     */
    protected GenericEventTGEBImpl(ObjectSetImpl objectset, Class genericeventClass, String poid) {
        super(objectset, genericeventClass, poid);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default constructor, similar to constructor in super class
     *
     * @param objectset the ObjectSet to assign to
     */
    public GenericEventTGEBImpl(ObjectSet objectset, String poid) {
        super(objectset, org.bradetia.binding.erm.GenericEvent.class, poid);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NoSuchImplementationException.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Default constructor, similar to constructor in super class
     *
     * @param objectset the ObjectSet to assign to
     */
    public GenericEventTGEBImpl(ObjectSetImpl objectset, String poid) {
        super(objectset, org.bradetia.binding.erm.GenericEvent.class, poid);
        try {
            // refuses construction after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(PatternBasedComparator.B(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     *  Returns the category of this GenericEvent 
     *
     * @return the category
     */
	@Override
	public GenericEventCategory getCategory() {
        return (GenericEventCategory )ToolBox.callGetterMethodFor((isProxy()) ? resolveObjRef(getPOID()) : this, "category");
	}

    /**
     * Returns the time stamp of this GenericEvent
     *
     * @return the timeStamp
     */
	@Override
	public String getTimeStamp() {
        return getGenericAttribute(String.class, "timeStamp");
	}
	
    /**
     * Sets the time stamp of this GenericEvent
     *
     * @param newTimeStamp the new time stamp
     */
	@Override
	public void setTimeStamp(String newTimeStamp) {
        if (isProxy()) {
            setGenericAttribute(String.class, "timeStamp", newTimeStamp);
        } else {
            timeStamp = newTimeStamp;
        }
	}

    /**
     * Returns state of this GenericEvent as an instance of GenericEventState
     *
     * @return the state
     */
	@Override
	public org.bradetia.binding.erm.GenericEventState getState() {
        return getGenericAttribute(GenericEventState.class, "state");
	}
	
    /**
     * Sets state of this GenericEvent as an instance of GenericEventState
     *
     * @param newState the new state
     */
	@Override
	public void setState(org.bradetia.binding.erm.GenericEventState newState) {
        if (isProxy()) {
            setGenericAttribute(GenericEventState.class, "state", newState);
        } else {
            state = newState;
        }
	}

    /**
     * Sets state of this GenericEvent as a result of construction of GenericEventState
     *
     * @param newState the new state
     */
	@Override
	public void setState(POID<? extends org.bradetia.binding.erm.GenericEventState> newState) {
        if (isProxy()) {
            setGenericAttribute(GenericEventState.class, "state", (GenericEventState )resolvePOID("state", newState));
        } else {
            state = (GenericEventState )resolvePOID("state", newState);
        }
	}
		
    /**
     * Sets state of this GenericEvent as a result of construction of GenericEventState
     *
     * @param refPoid the referenced object
     * @param jesName the reference path
     */
	@Override
	public void setState(POID refPoid, String jesName) {
        if (isProxy()) {
            setGenericAttribute(GenericEventState.class, "state", (GenericEventState )resolveRefPath("state", refPoid, jesName));
        } else {
            state = (GenericEventState )resolveRefPath("state", refPoid, jesName);
        }
	}
	
    /**
     * Returns information objects that represent target items of this GenericEvent 
     *
     * @return the targetItems
     */
	@Override
	public Set<InformationObject> getTargetItems() {
        return (Set<InformationObject> )getGenericAttribute(Set.class, "targetItems");
	}
	
    /**
     * Sets information objects that represent target items of this GenericEvent 
     *
     * @param newTargetItems the new set of information objects representing targetItems
     */
	@Override
	public void setTargetItems(Collection newTargetItems) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "targetItems", (Set<InformationObject> )resolvePOIDs("targetItems", CollectionsHelper.deepCopy(newTargetItems, Set.class)));
        } else {
            targetItems = (newTargetItems == null) ? null : (Set<InformationObject> )resolvePOIDs("targetItems", CollectionsHelper.deepCopy(newTargetItems, Set.class));
        }
	}

    /**
     * Sets information objects that represent target items of this GenericEvent
     *
     * @param refPoid the referenced object
     * @param jesName the reference path
     */
    @Override
    public void setTargetItems(POID refPoid, String jesName) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "targetItems", (Set<InformationObject> )resolveRefPath("targetItems", refPoid, jesName));
        } else {
            targetItems = (Set<InformationObject> )resolveRefPath("targetItems", refPoid, jesName);
        }
    }

    /**
     * Returns log records of this event 
     *
     * @return the log
     */
    @Override
    public GenericEventLog getLog() {
        return (GenericEventLog )ToolBox.callGetterMethodFor((isProxy()) ? resolveObjRef(getPOID()) : this, "log");
    }
    
    /**
     * Returns participant that has initiated this GenericEvent 
     *
     * @return the initiator
     */
	@Override
	public org.bradetia.binding.erm.Participant getInitiator() {
        return getGenericAttribute(Participant.class, "initiator");
	}
	
    /**
     * Sets participant that has initiated this GenericEvent 
     *
     * @param newInitiator the new initiator
     */
	@Override
	public void setInitiator(org.bradetia.binding.erm.Participant newInitiator) {
        if (isProxy()) {
            setGenericAttribute(Participant.class, "initiator", newInitiator);
        } else {
            initiator = newInitiator;
        }
	}
	
    /**
     * Sets participant that has initiated this GenericEvent 
     *
     * @param newInitiator the new initiator
     */
	@Override
	public void setInitiator(POID<? extends org.bradetia.binding.erm.Participant> newInitiator) {
        if (isProxy()) {
            setGenericAttribute(Participant.class, "initiator", (Participant )resolvePOID("initiator", newInitiator));
        } else {
            initiator = (Participant )resolvePOID("initiator", newInitiator);
        }
	}
	
    /**
     * Sets participant that has initiated this GenericEvent 
     *
     * @param refPoid the referenced object
     * @param jesName the reference path
     */
	@Override
	public void setInitiator(POID refPoid, String jesName) {
        if (isProxy()) {
            setGenericAttribute(Participant.class, "initiator", (Participant )resolveRefPath("initiator", refPoid, jesName));
        } else {
            initiator = (Participant )resolveRefPath("initiator", refPoid, jesName);
        }
	}
	
    
	//-------------------------------- assignToField / readFromField methods ----------------------------------
	
    /**
     * Assigns field value to a (non-persistence capable) value when object is not committed still.
     * When object is already committed it throws ObjectCommittedException.
     *
     * @param field Field to be assigned value
     * @param value new value for field
     * @throws java.lang.IllegalAccessException if field is not accessible
     * @throws ObjectCommittedException Exception to be raised when committed
     *         object is tried to modify
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
         if (isCommitted()) {
            throw new ObjectCommittedException(NoSuchImplementationException.B("") + field.getName() + PatternBasedComparator.B("") + getObjId());
            }
        field.set(this, value);
    }

    /**
     * Reads the value of the given field of this object.
     *
     * @param field Field to be read
     * @return Object the return object belonging to field
     * @throws java.lang.IllegalAccessException if field is not accessible
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Throws the given throwable without declaring it.
     *
     * @param thrown the throwable to throw
     * @return never returns normally
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
