package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * A WorkCenter is a cluster of one ore more functionally related ProductionEquipment(s).
 *
 */
public interface WorkCenter extends FacilityGroup {

	/**
	*	"ProcessDescription"
	*/
	public static final String PROCESSDESCRIPTION = "processDescription";

	/**
	*	"CycleTime"
	*/
	public static final String CYCLETIME = "cycleTime";

	/**
	*	"InternalBuffers"
	*/
	public static final String INTERNALBUFFERS = "internalBuffers";

	/**
	*	"OperationMode"
	*/
	public static final String OPERATIONMODE = "operationMode";

	/**
	*	"WorkCenterType"
	*/
	public static final String WORKCENTERTYPE = "workCenterType";

	/**
	* @param workCenterType The workCenterType to set.
	*/
	public void setWorkCenterType(WorkCenterType workCenterType);

	/**
	* @param internalBuffers The internalBuffers to set.
	*/
	public void setInternalBuffers(Collection internalBuffers);

	/**
	* The operational mode of this workcenter.
	*/
	public WorkCenterOperationMode getOperationMode();

	/**
	* @param processDescription The processDescription to set.
	*/
	public void setProcessDescription(ProcessTemplate processDescription);

	/**
	* Associates a set of buffers as part of this work center.
	*/
	public void setInternalBuffers(POID poid, String parameterName);

	/**
	* The process description that is associated to this workcenter.
	*/
	public ProcessTemplate getProcessDescription();

	/**
	* @param cycleTime The cycleTime to set.
	*/
	public void setCycleTime(TimeMeasure cycleTime);

	/**
	* Associates a process description with a workcenter.
	*/
	public void setProcessDescription(POID poid, String parameterName);

	/**
	* The cycle time for this work center - used to calculate allocations.
	*/
	public TimeMeasure getCycleTime();

	/**
	* @param processDescription The processDescription to set.
	*/
	public void setProcessDescription(POID<? extends ProcessTemplate> processDescription);

	/**
	* The type of workCenter that this is.
	*/
	public WorkCenterType getWorkCenterType();

	/**
	* The buffers that are part of this work center.
	*/
	public Set<Buffer> getInternalBuffers();

	/**
	* @param cycleTime The cycleTime to set.
	*/
	public void setCycleTime(Double cycleTime);

	/**
	* @param operationMode The operationMode to set.
	*/
	public void setOperationMode(WorkCenterOperationMode operationMode);
}
