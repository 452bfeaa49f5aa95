package org.bradetia.binding.erm;

/**
 * Rule set tied to a ShipType, in addition to its inherited typeX.
 */
public interface ShipTemplateRuleSet extends RuleSet {
	public static final java.lang.String SHIPTYPE = "shipType";
	void setShipType(org.bradetia.binding.erm.ShipType shipType);
	/**
	* <p>
	* </p>
	* <p>
	* <b>Property Definition:</b><br>
	* <b>Datatype:</b> ShipType
	* </p>
	*/
	org.bradetia.binding.erm.ShipType getShipType();
}
//end ShipTemplateRuleSet sub
