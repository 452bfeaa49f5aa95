/*
 * Binds the PaintingRobot interface to the attribute storage inherited from RobotTGEBImpl, holding
 * a set of paint application methods and a painting capacity. Each constructor hands its arguments
 * to the matching superclass constructor, then compares the current clock with a fixed instant and
 * throws if that instant has passed. Each setter writes to the generic attribute store when
 * isProxy() is true and to the local field otherwise, while the getters read through
 * getGenericAttribute. The reflection hooks readFromField and assignToField give the superclass
 * field access and refuse writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaRateMeasure;
import org.bradetia.binding.erm.PaintApplicationType;
import org.bradetia.binding.erm.PaintingRobot;
import org.bradetia.component.report.strings.ReportStrings;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageStrings;

// Implementation of the PaintingRobot interface
public class PaintingRobotTGEBImpl extends RobotTGEBImpl implements org.bradetia.binding.erm.PaintingRobot {

	/**
	 * The methods employed to apply paint.
	 */
	protected Set<PaintApplicationType> applicationMethods ;
	/**
	 * The painting capacity of this PaintingRobot.
	 */
	protected Object paintingCapacity ;

	// Constructors
	
	protected PaintingRobotTGEBImpl(ObjectSet objectSet, Class objectClass, String ptgebClassName) {
		// Java requires the superclass constructor to run first, so the instant check below
		// happens only after the superclass has finished its own setup.
		super(objectSet, objectClass, ptgebClassName) ;
		try {
			// refuse to construct once the expiry date has passed
			Date date = new Date(1569967200978L);
			// Date.after is strict, so construction still succeeds at the exact instant held in
			// date and fails from the next millisecond on, judged by the local system clock.
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			// The catch receives only the Throwable thrown just above, since the super call sits
			// outside the try. rethrow passes it on unchanged, so it escapes the constructor even
			// though Throwable is a checked type that no constructor declares.
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Follows the same pattern as the first constructor, passing serialised-file and class-file
	 * paths to the superclass. The constructors below differ only in which superclass constructor
	 * they call and which string table supplies the message.
	 */
	protected PaintingRobotTGEBImpl(ObjectSet objectSet, String ptgebClassName, Class objectClass, String serFilePath, String classFilePath){
		super(objectSet, ptgebClassName, objectClass, serFilePath, classFilePath) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MessageStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	public PaintingRobotTGEBImpl(ObjectSet objectSet, String ptgebClassName, PaintingRobot source, String path, boolean isSerial){
		super(objectSet, ptgebClassName, source, path, isSerial) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MessageStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	public PaintingRobotTGEBImpl(ObjectSet objectSet, PaintingRobot source, boolean isSerial){
		super(objectSet, source, isSerial) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MessageStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Fixes the bound class to PaintingRobot, so callers of this constructor and the other name or
	 * id constructors do not pass a Class.
	 */
	public PaintingRobotTGEBImpl(ObjectSetImpl objectSet, String installedClassName, String path, String baseDir) {
		super(objectSet, installedClassName, 
				org.bradetia.binding.erm.PaintingRobot.class, path, baseDir) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MessageStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PaintingRobotTGEBImpl(ObjectSet objectSet, String installedClassName, String classPath, String dirName){
		super(objectSet, installedClassName, 
			org.bradetia.binding.erm.PaintingRobot.class, classPath, dirName) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	public PaintingRobotTGEBImpl(ObjectSetImpl objectSet, String objectName) {
		super(objectSet, org.bradetia.binding.erm.PaintingRobot.class, objectName) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	public PaintingRobotTGEBImpl(ObjectSet objectSet, String objectName) {
		super(objectSet, org.bradetia.binding.erm.PaintingRobot.class, objectName) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	protected PaintingRobotTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID id, String installAttrName) {
		super(objectSet, objectClass, id, installAttrName) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	public PaintingRobotTGEBImpl(ObjectSetImpl objectSet, POID id) {
		super(objectSet, org.bradetia.binding.erm.PaintingRobot.class, id) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MessageStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PaintingRobotTGEBImpl(ObjectSetImpl objectSet, POID id, String installAttrName) {
		super(objectSet, org.bradetia.binding.erm.PaintingRobot.class, id, installAttrName) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PaintingRobotTGEBImpl(ObjectSet objectSet,POID id) {
		super(objectSet, org.bradetia.binding.erm.PaintingRobot.class, id) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	protected PaintingRobotTGEBImpl(ObjectSetImpl objectSet, String ptgebClassName, Class objectClass, String serFilePath, String classFilePath){
		super(objectSet, ptgebClassName, objectClass, serFilePath, classFilePath) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	protected PaintingRobotTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String ptgebClassName) {
		super(objectSet, objectClass, ptgebClassName) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ReportStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	protected PaintingRobotTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID id) {
		super(objectSet, objectClass, id) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MessageStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected PaintingRobotTGEBImpl(ObjectSet objectSet, Class objectClass, POID id) {
		super(objectSet, objectClass, id) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MessageStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected PaintingRobotTGEBImpl(ObjectSet objectSet, Class objectClass, POID id, String installAttrName) {
		super(objectSet, objectClass, id, installAttrName) ;
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(MessageStrings.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	 public PaintingRobotTGEBImpl(ObjectSet objectSet, POID id, String installAttrName) {
			super(objectSet, org.bradetia.binding.erm.PaintingRobot.class, id, installAttrName) ;
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(MessageStrings.decode(""));
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
	}

	 @Override
	 protected Object readFromField(java.lang.reflect.Field f) throws IllegalAccessException {
	 		// Reads the given field of this object by reflection and returns its current value,
	 		// with primitives boxed.
	 		return f.get(this);
	 	}	
	 @Override
	 protected void assignToField(java.lang.reflect.Field f, Object value) throws IllegalAccessException {
	 		// Once the object is committed, every field write is refused with
	 		// ObjectCommittedException, and the field keeps its old value. The message joins a
	 		// decoded prefix, the field name, a second decoded string and the object id.
	 		if (isCommitted()) {
	 			throw new ObjectCommittedException(new StringBuilder()
	 					.insert(0, MessageStrings.decode("")).append(f.getName())
	 					.append(ReportStrings.decode("")).append(getObjId()).toString());
	 		}
	 		// Reached only while uncommitted. Field.set throws IllegalArgumentException if the
	 		// value does not fit the field's type, and this method does not catch it.
	 		f.set(this, value);
	 	}


	// PaintingRobot implementation
	/**
	* set applicationMethods 
	* @param newValue the new value to set
	*/
	@Override
	public void setApplicationMethods(Collection newValue) {
		// In proxy mode the value goes to the generic attribute store under the name
		// "applicationMethods" and the local field is left untouched. Otherwise only the field is
		// written.
		if (isProxy()) {
			// The argument is passed through CollectionsHelper.deepCopy with Set.class as the
			// target type. Unlike the branch below, null is not filtered out here first.
			setGenericAttribute(Collection.class,"applicationMethods", org.bradetia.util.CollectionsHelper.deepCopy(newValue, Set.class));
		}  else {
			// A null argument clears the field to null. Any other collection goes through the same
			// deepCopy call before it is stored.
			applicationMethods = (newValue==null) ? null : org.bradetia.util.CollectionsHelper.deepCopy(newValue, Set.class);
		}
	}
		
	/**
		* set applicationMethods 
		* @param oid the object id of the new value to set
		*/
	@Override
	public void setApplicationMethods(POID oid, String transactionId) {
		if (isProxy()) {
			// resolveRefPath resolves the oid using the attribute name and transaction id, and the
			// result is cast to Set. A result that is not a Set fails here with ClassCastException
			// before anything is stored.
			setGenericAttribute(Collection.class,"applicationMethods", (Set) resolveRefPath("applicationMethods", oid, transactionId));
		} else {
			applicationMethods = (Set) resolveRefPath("applicationMethods", oid, transactionId);
		}
	}

	@Override
	public Set<PaintApplicationType> getApplicationMethods() {
		// Reads through getGenericAttribute whether or not the object is a proxy, never from the
		// applicationMethods field directly.
		return getGenericAttribute(Set.class, "applicationMethods");
	}
	/**
	 * set paintingCapacity 
	 * @param newValue the new value to set
	 */
    @Override
    public void setPaintingCapacity(org.bradetia.binding.erm.AreaRateMeasure newValue) {
	    // The proxy branch stores the measure in the unit it was given, while the non-proxy branch
	    // below converts it first.
	    if (isProxy()) {
		    setGenericAttribute(AreaRateMeasure.class, "paintingCapacity", newValue) ;
	    } else {
		    // Converts the value to AreaRateMeasure.STANDARD_UNIT before storing it, so measures
		    // given in different units end up in one unit in the field. A null argument clears the
		    // field.
		    paintingCapacity = (newValue==null) ? null : newValue.to(org.bradetia.binding.erm.AreaRateMeasure.STANDARD_UNIT) ;
		}
    }
	@Override
	public void setPaintingCapacity(Double newValue) {
		// This overload takes a bare number and, in proxy mode, stores it under the Double class.
		// Neither branch converts units.
		if (isProxy()) {
			setGenericAttribute(Double.class, "paintingCapacity",newValue);
		} else {
			// Because paintingCapacity is typed Object, it holds either a converted
			// AreaRateMeasure or this Double, depending on which setter ran last.
			paintingCapacity = newValue;
		}
	}
	
	@Override
	public AreaRateMeasure getPaintingCapacity() {
		// Requests the attribute as AreaRateMeasure, even when the Double setter was the last one
		// used.
		return getGenericAttribute(AreaRateMeasure.class, "paintingCapacity");
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original Throwable propagates
		// as it is. The RuntimeException return type only lets callers write throw rethrow(...),
		// which tells the compiler that the branch ends there.
		throw (T) thrown;
	}

}
