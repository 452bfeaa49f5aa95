package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * The base (meta) class for representing a specific item in a workplan. Every entry in the workplan has a
 * reference to the specific ResourceCapabilityType defined for this workplan entry. It can reference either
 * an Activity of type ActivityDescription to define a specific transformation which is mandatory to be
 * performed in this workplan item, or a set of InformationObjects to represent a collection of input data
 * or material that needs to be handled in this workplan item.
 *
 */
public interface WorkPlanItem extends BoundObjectInstance {

	/**
	*	"WorkEffort"
	*/
	public static final String WORKEFFORT = "workEffort";

	/**
	*	"WorkCenter"
	*/
	public static final String WORKCENTER = "workCenter";

	/**
	*	"HandledItems"
	*/
	public static final String HANDLEDITEMS = "handledItems";

	/**
	*	"Duration"
	*/
	public static final String DURATION = "duration";

	/**
	*	"ActivityType"
	*/
	public static final String ACTIVITYTYPE = "activityType";

	/**
	*	"FabricationMethod"
	*/
	public static final String FABRICATIONMETHOD = "fabricationMethod";

	/**
	*	"ProcessStep"
	*/
	public static final String PROCESSSTEP = "processStep";

	/**
	* The Activity associated with this workplan item.
	*/
	public Activity getProcessStep();

	/**
	* The WorkCenter that the workplanitem is associated to.
	*/
	public WorkCenter getWorkCenter();

	/**
	* @param workEffort The workEffort to set.
	*/
	public void setWorkEffort(TimeMeasure workEffort);

	/**
	* The work effort associated with this workplan item.
	*/
	public TimeMeasure getWorkEffort();

	/**
	* @param processStep The processStep to set.
	*/
	public void setProcessStep(POID<? extends Activity> processStep);

	/**
	* @param fabricationMethod The fabricationMethod to set.
	*/
	public void setFabricationMethod(FabricationMethod fabricationMethod);

	/**
	* @param duration The duration to set.
	*/
	public void setDuration(TimeMeasure duration);

	/**
	* The fabrication method associated with this workplan item.
	*/
	public FabricationMethod getFabricationMethod();

	/**
	* Associates a set of information objects with a given workplan item.
	*/
	public void setHandledItems(POID poid, String parameterName);

	/**
	* The duration of this workplan item.
	*/
	public TimeMeasure getDuration();

	/**
	* Associates an activity with a given workplan item.
	*/
	public void setProcessStep(POID poid, String parameterName);

	/**
	* @param workEffort The workEffort to set.
	*/
	public void setWorkEffort(Double workEffort);

	/**
	* @param workCenter The workCenter to set.
	*/
	public void setWorkCenter(POID<? extends WorkCenter> workCenter);

	/**
	* @param processStep The processStep to set.
	*/
	public void setProcessStep(Activity processStep);

	/**
	* @param handledItems The handledItems to set.
	*/
	public void setHandledItems(Collection handledItems);

	/**
	* @param activityType The activityType to set.
	*/
	public void setActivityType(ResourceCapabilityType activityType);

	/**
	* @param workCenter The workCenter to set.
	*/
	public void setWorkCenter(WorkCenter workCenter);

	/**
	* @param duration The duration to set.
	*/
	public void setDuration(Double duration);

	/**
	* The type of transformation to carry out.
	*/
	public ResourceCapabilityType getActivityType();

	/**
	* Associates a workcenter with a given workplanitem.
	*/
	public void setWorkCenter(POID poid, String parameterName);

	/**
	* Associates a fabrication method with a given workplan item.
	*/
	public void setFabricationMethod(POID poid, String parameterName);

	/**
	* @param fabricationMethod The fabricationMethod to set.
	*/
	public void setFabricationMethod(POID<? extends FabricationMethod> fabricationMethod);

	/**
	* The set of information objects associated with this workplan item.
	*/
	public Set<InformationObject> getHandledItems();
}
