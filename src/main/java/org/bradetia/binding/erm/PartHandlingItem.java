/*
 * Records the handling of one part: a ResourceCapabilityType for the kind of work, a work effort
 * as TimeMeasure, a count as RatioMeasure and a free-text description.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface PartHandlingItem extends BoundObjectInstance {
	String TYPEOFWORK="typeOfWork";
	String WORKEFFORT="workEffort";
	String COUNT="count";
	String DESCRIPTION="description";
	String PART="part";
	
	void setWorkEffort(Double workEffort);
	void setPart(Part part);
	void setPart(POID<? extends Part> part);
	ResourceCapabilityType getTypeOfWork();
	TimeMeasure getWorkEffort();
	void setDescription(String description);
	Part getPart();
	void setPart(POID poid,String byPropertyValue);
	String getDescription();
	RatioMeasure getCount();
	void setCount(RatioMeasure count);
	void setWorkEffort(TimeMeasure workEffort);
	/**
	 * The Double overloads need a double value: setCount(2.5) boxes to Double, but setCount(2)
	 * matches neither overload and does not compile.
	 */
	void setCount(Double value);
	void setTypeOfWork(ResourceCapabilityType typeOfWork);
}
