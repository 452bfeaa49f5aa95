/*
 * An information object describing an event with a string timestamp, an initiating participant, a
 * set of target items and a state. Single references accept an object, a typed POID, or a POID
 * with a string. Target items take a raw Collection. Each property name is exposed as a string
 * constant.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface GenericEvent extends InformationObject {

	public static final String TIMESTAMP = "timeStamp";

	public String getTimeStamp();

	public void setTimeStamp(String timeStamp);

	public static final String INITIATOR = "initiator";

	public Participant getInitiator();

	public void setInitiator(POID<? extends Participant> initiator_o);

	public void setInitiator(POID p, String n);

	public void setInitiator(Participant initiator_o);

	public static final String TARGETITEMS = "targetItems";

	public Set<InformationObject> getTargetItems();

	public void setTargetItems(Collection targetItems_o);

	public void setTargetItems(POID p, String n);

	public static final String STATE = "state";

	public GenericEventState getState();

	public void setState(POID<? extends GenericEventState> state_o);

	public void setState(GenericEventState state_o);

	public void setState(POID p, String n);

	/**
	 * Log and category have getters only here, so this interface offers no way to assign them.
	 */
	public static final String LOG = "log";

	public GenericEventLog getLog();

	public static final String CATEGORY = "category";

	public GenericEventCategory getCategory();

}
