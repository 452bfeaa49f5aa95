/*
 * Describes a reinforcement that strengthens one HvacComponent and has a size. The size can be set
 * as a LengthMeasure or a Double. The reinforced component can be set as an object, a typed POID,
 * or a POID with a type name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface HvacReinforcement extends HvacComponent {
	public static final String REINFORCES = "reinforces";
	public static final String HVACREINFORCEMENTSIZE = "hvacReinforcementSize";

	public abstract LengthMeasure getHvacReinforcementSize();

	public abstract void setReinforces(POID poid, String typeName);

	/**
	 * The reinforced target can be any HvacComponent, including another reinforcement, since this
	 * interface itself extends HvacComponent.
	 */
	public abstract void setReinforces(
			POID<? extends HvacComponent> poid);

	public abstract void setHvacReinforcementSize(Double hvacReinforcementSize);

	public abstract HvacComponent getReinforces();

	public abstract void setHvacReinforcementSize(LengthMeasure hvacReinforcementSize);

	public abstract void setReinforces(HvacComponent reinforces);
}
