/*
 * Adds to an outlet a flowRating, set as FlowMeasure or Double, and a free-text quality.
 */
package org.bradetia.binding.erm;

public interface WaterOutlet extends Outlet {
   String FLOWRATING = "flowRating";
   String QUALITY = "quality";

   void setFlowRating(Double value);

   void setFlowRating(FlowMeasure value);

   String getQuality();

   void setQuality(String value);

   FlowMeasure getFlowRating();
}
