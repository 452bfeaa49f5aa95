/*
 * Declares a design loading condition made up of a Deadweight, a FloatingPosition, a set of
 * CargoAssignment loads and a DesignLoadingType stored under the name typeX. The deadweight and
 * floating position can be set directly or by POID reference, typed or paired with a String. Cargo
 * loads are set from a raw Collection or a POID with a String, and read back as a Set.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface DesignLoadingCondition extends ErmObject {
    
	 public static final String CARGOLOADS="cargoLoads";
	 public static final String DEADWEIGHT="deadweight";
	 public static final String FLOATINGPOSITION="floatingPosition";
	 public static final String TYPEX="typeX";
	public void setFloatingPosition(FloatingPosition FloatingPosition);

	public Deadweight getDeadweight();

	public void setFloatingPosition(POID<? extends FloatingPosition> ID);

	public void setTypeX(DesignLoadingType DesignLoadingType);

	/**
	 * A raw Collection is accepted here, so nothing at compile time ensures its elements are
	 * CargoAssignment, the type the getter returns.
	 */
	public void setCargoLoads(Collection Collection);

	public Set<CargoAssignment> getCargoLoads();

	public void setCargoLoads(POID value, String POID);

	public FloatingPosition getFloatingPosition();

	public DesignLoadingType getTypeX();

	public void setDeadweight(Deadweight Deadweight);

	public void setDeadweight(POID value, String POID);

	public void setFloatingPosition(POID value, String POID);

	public void setDeadweight(POID<? extends Deadweight> ID);
 
}
