/*
 * Summarises burning work for a BoundObjectInstance: a count of burning starts, three idle lengths
 * (while cutting, while blasting and while marking), and a set of BurningTaskData entries. The
 * idle lengths accept a LengthMeasure or a Double and are read back as LengthMeasure. The task
 * info set is replaced as a whole, either from a raw Collection or from a POID with a field name
 * string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface BurningData extends BoundObjectInstance {

	public static final String NOOFBURNINGSTARTS = "noOfBurningStarts";
	public static final String IDLEWHILECUTTINGLENGTH = "idleWhileCuttingLength";
	public static final String BURNINGTASKINFO = "burningTaskInfo";
	public static final String IDLEWHILEBLASTINGLENGTH = "idleWhileBlastingLength";
	public static final String IDLEWHILEMARKINGLENGTH = "idleWhileMarkingLength";

	public Set<BurningTaskData> getBurningTaskInfo();

	public void setIdleWhileMarkingLength(Double value);

	public Integer getNoOfBurningStarts();

	public void setIdleWhileCuttingLength(Double value);

	public void setIdleWhileBlastingLength(Double value);

	public void setNoOfBurningStarts(Integer noOfBurningStarts);

	public void setIdleWhileMarkingLength(LengthMeasure measure);

	public void setBurningTaskInfo(Collection burningTaskInfo);

	public void setIdleWhileBlastingLength(LengthMeasure measure);

	public LengthMeasure getIdleWhileCuttingLength();

	public void setIdleWhileCuttingLength(LengthMeasure measure);

	public void setBurningTaskInfo(POID poid, String field);

	public LengthMeasure getIdleWhileBlastingLength();

	public LengthMeasure getIdleWhileMarkingLength();

}
