package org.bradetia.jeb;

import java.beans.PropertyChangeListener;

/**
 * Holds a source object and its edited target. commit moves the target into the target ObjectSet,
 * and abort rolls it back.
 */
public interface EarlyBoundObjectBuffer {
	public EarlyBoundObject getSourceEBO();
	public EarlyBoundObject getTargetEBO();
	/**
	 * Commits the EBO and puts it in the target object set of this buffer.
	 */
	public void commit();
	/**
	 * Tells you if the EBO has been made persistent.
	 * @return true if the EBO has been commited, otherwise false.
	 */
	public boolean isCommitted();
	
	/**
	 * Tells you if the EBO that resides in the buffer has been edited.
	 * 
	 * @return true if the EBO has been edited or if it is a new EBO.
	 */
	public boolean isEdited();
	/**
	 * Tells you if the source EBO and target EBO are different.  Note: creating references does not affect this value.
	 */
	public boolean isDirty();
	/**
	 * Rollback the EBO to it's original state.
	 */
	public void abort() throws IllegalStateException;
	public EarlyBoundObject close();
	public ObjectSet getTargetObjectSet();
	public void setTargetObjectSet(ObjectSet os);
	public Object getAttribute(String attributeName);
	public void setAttribute(String name, Object value);
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void removePropertyChangeListener(PropertyChangeListener listener);
	 

}
