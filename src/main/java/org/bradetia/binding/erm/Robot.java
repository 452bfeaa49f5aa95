package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 /**
  * Operational space is a Geometry reference; degreesOfFreedom is a plain Integer with no measure
  * type.
  */
 public interface Robot extends ProductionEquipment {

    public static final String TYPEX = "typeX";
    public static final String DEGREESOFFREEDOM = "degreesOfFreedom";
    public static final String OPERATIONALSPACE = "operationalSpace";

    public void setTypeX(RobotSetupType p0);

    public void setOperationalSpace(POID p0, String p1);

    public void setDegreesOfFreedom(Integer p0);

    public RobotSetupType getTypeX();

    public Geometry getOperationalSpace();

    public void setOperationalSpace(Geometry p0);

    public void setOperationalSpace(POID<? extends Geometry> p0);

    public Integer getDegreesOfFreedom();

}
