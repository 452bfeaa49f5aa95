/*
 * Declares the speed limits of a robot that cuts and marks. It covers three kinds of speed (idle,
 * cutting and marking), each with a minimum, an average and a maximum. Each of the nine properties
 * has a string constant holding its property name and a getter returning a SpeedMeasure. It also
 * has two overloaded setters, one taking a SpeedMeasure and one taking a Double.
 */
package org.bradetia.binding.erm;

public interface CuttingRobot extends Robot {
    
	 /**
	  * Property-name strings, one per speed property; each value is the property name used in the
	  * getter and setters of the same name.
	  */
	 public static final String AVGCUTTINGSPEED="avgCuttingSpeed";
	 public static final String AVGMARKINGSPEED="avgMarkingSpeed";
	 public static final String MINMARKINGSPEED="minMarkingSpeed";
	 public static final String MINCUTTINGSPEED="minCuttingSpeed";
	 public static final String MAXMARKINGSPEED="maxMarkingSpeed";
	 public static final String MINIDLESPEED="minIdleSpeed";
	 public static final String MAXIDLESPEED="maxIdleSpeed";
	 public static final String MAXCUTTINGSPEED="maxCuttingSpeed";
	 public static final String AVGIDLESPEED="avgIdleSpeed";
	 
	 
	/**
	 * The SpeedMeasure overload takes a value together with its unit, while the Double overload
	 * takes only a number; how that number becomes a SpeedMeasure is left to the implementing
	 * class.
	 */
	public void setMinIdleSpeed(SpeedMeasure SpeedMeasure);

	public SpeedMeasure getMaxIdleSpeed();

	public void setMaxIdleSpeed(SpeedMeasure SpeedMeasure);

	/**
	 * Overloads are declared in no fixed order, so the Double and SpeedMeasure setters for one
	 * property are not next to each other.
	 */
	public void setMinMarkingSpeed(Double Double);

	public SpeedMeasure getAvgIdleSpeed();

	public void setMinCuttingSpeed(SpeedMeasure SpeedMeasure);

	public SpeedMeasure getAvgCuttingSpeed();

	public void setMaxCuttingSpeed(Double Double);

	public void setAvgIdleSpeed(Double Double);

	public SpeedMeasure getMinMarkingSpeed();

	public void setMinIdleSpeed(java.lang.Double Double);

	public SpeedMeasure getMinCuttingSpeed();

	public void setMinCuttingSpeed(Double Double);

	public void setAvgCuttingSpeed(Double Double);

	public void setMaxMarkingSpeed(Double Double);

	public SpeedMeasure getMaxCuttingSpeed();

	public SpeedMeasure getMinIdleSpeed();

	public SpeedMeasure getMaxMarkingSpeed();

	public void setMinMarkingSpeed(SpeedMeasure SpeedMeasure);

	public void setAvgIdleSpeed(SpeedMeasure SpeedMeasure);

	public void setMaxMarkingSpeed(SpeedMeasure SpeedMeasure);

	public void setAvgMarkingSpeed(Double Double);

	public void setMaxIdleSpeed(java.lang.Double Double);

	public void setMaxCuttingSpeed(SpeedMeasure SpeedMeasure);

	public SpeedMeasure getAvgMarkingSpeed();

	public void setAvgMarkingSpeed(SpeedMeasure SpeedMeasure);
	
	public void setAvgCuttingSpeed(SpeedMeasure SpeedMeasure);
 
}
