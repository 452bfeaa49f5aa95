/*
 * Extends production equipment with a setup type, an integer degree-of-freedom count and an
 * operational-space geometry. The geometry reference can be set directly, by typed POID, or by
 * untyped POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 public interface Robot extends ProductionEquipment {

    public static final String TYPEX = "typeX";
    public static final String DEGREESOFFREEDOM = "degreesOfFreedom";
    public static final String OPERATIONALSPACE = "operationalSpace";

    public void setTypeX(RobotSetupType typeX);

    public void setOperationalSpace(POID poid, String refPath);

    public void setDegreesOfFreedom(Integer degreesOfFreedom);

    public RobotSetupType getTypeX();

    public Geometry getOperationalSpace();

    public void setOperationalSpace(Geometry operationalSpace);

    public void setOperationalSpace(POID<? extends Geometry> operationalSpace);

    public Integer getDegreesOfFreedom();

}
