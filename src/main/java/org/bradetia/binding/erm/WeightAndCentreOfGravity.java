/*
 * Adds a weight property, read as a WeightMeasure and set as one or as a Double.
 */
package org.bradetia.binding.erm;

public interface WeightAndCentreOfGravity extends MassAndCentreOfGravity {
   String WEIGHT = "weight";

   void setWeight(Double value);

   void setWeight(WeightMeasure value);

   WeightMeasure getWeight();
}
