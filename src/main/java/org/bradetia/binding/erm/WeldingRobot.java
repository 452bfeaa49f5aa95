package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * A specialisation of the Resource-Oriented-Concept Robot for Welding
 * activities.
 * The attributes WeldingTechnology describe the welding
 * specific details of the Robot.
 *
 */
public interface WeldingRobot extends Robot {

	/**
	*	"MinWeldingSpeed"
	*/
	public static final String MINWELDINGSPEED = "minWeldingSpeed";

	/**
	*	"Positions"
	*/
	public static final String POSITIONS = "positions";

	/**
	*	"AvgWeldingSpeed"
	*/
	public static final String AVGWELDINGSPEED = "avgWeldingSpeed";

	/**
	*	"Kind"
	*/
	public static final String KIND = "kind";

	/**
	*	"MaxWeldingSpeed"
	*/
	public static final String MAXWELDINGSPEED = "maxWeldingSpeed";

	/**
	*	"WeldingTechnology"
	*/
	public static final String WELDINGTECHNOLOGY = "weldingTechnology";

	/**
	* @param minWeldingSpeed The minWeldingSpeed to set.
	*/
	public void setMinWeldingSpeed(SpeedMeasure minWeldingSpeed);

	/**
	* @param avgWeldingSpeed The avgWeldingSpeed to set.
	*/
	public void setAvgWeldingSpeed(Double avgWeldingSpeed);

	/**
	* @param positions The positions to set.
	*/
	public void setPositions(Collection positions);

	/**
	* The welding speed range for this Robot
	*/
	public SpeedMeasure getMaxWeldingSpeed();

	/**
	* @param kind The kind to set.
	*/
	public void setKind(RobotType kind);

	/**
	* The welding speed range for this Robot
	*/
	public SpeedMeasure getMinWeldingSpeed();

	/**
	* Associates the positions of a welding robot with a welding equipment.
	*/
	public void setPositions(POID poid, String parameterName);

	/**
	* The robot kind.
	*/
	public RobotType getKind();

	/**
	* The welding robot's technology.
	*/
	public WeldingEquipmentType getWeldingTechnology();

	/**
	* @param weldingTechnology The weldingTechnology to set.
	*/
	public void setWeldingTechnology(WeldingEquipmentType weldingTechnology);

	/**
	* @param maxWeldingSpeed The maxWeldingSpeed to set.
	*/
	public void setMaxWeldingSpeed(SpeedMeasure maxWeldingSpeed);

	/**
	* The positions for which this Robot can be used.
	*/
	public Set<WeldingPosition> getPositions();

	/**
	* @param maxWeldingSpeed The maxWeldingSpeed to set.
	*/
	public void setMaxWeldingSpeed(Double maxWeldingSpeed);

	/**
	* @param minWeldingSpeed The minWeldingSpeed to set.
	*/
	public void setMinWeldingSpeed(Double minWeldingSpeed);

	/**
	* @param avgWeldingSpeed The avgWeldingSpeed to set.
	*/
	public void setAvgWeldingSpeed(SpeedMeasure avgWeldingSpeed);

	/**
	* The welding speed range for this Robot
	*/
	public SpeedMeasure getAvgWeldingSpeed();
}
