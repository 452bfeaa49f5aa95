/*
 * Pairs a GrossTonnage measurement with a compensation factor and a tonnage value. The factor is a
 * bare Double for both reading and writing. The tonnage value is read as a ForceMeasure and can be
 * set from a Double or a ForceMeasure. The measurement reference accepts the object, a typed POID
 * or a POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public abstract interface CompensatedGrossTonnage extends BoundObjectInstance
{
  public static final String COMPENSATIONFACTOR = "compensationFactor";
  public static final String TONNAGEVALUE = "tonnageValue";
  public static final String GROSSTONNAGEMEASUREMENT = "grossTonnageMeasurement";

  public abstract void setCompensationFactor(Double compensationFactor);
  public abstract void setTonnageValue(Double tonnageValue);
  public abstract Double getCompensationFactor();
  public abstract void setGrossTonnageMeasurement(GrossTonnage grossTonnageMeasurement);
  public abstract void setTonnageValue(ForceMeasure tonnageValue);
  public abstract ForceMeasure getTonnageValue();
  public abstract GrossTonnage getGrossTonnageMeasurement();
  public abstract void setGrossTonnageMeasurement(POID poid, String refPath);
  public abstract void setGrossTonnageMeasurement(POID<? extends GrossTonnage> grossTonnageMeasurement);
}
