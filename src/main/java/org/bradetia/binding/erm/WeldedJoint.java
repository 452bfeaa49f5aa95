/*
 * Adds to a joint a WeldJointPenetration and a WeldedJointConfiguration, each with one getter and
 * one setter.
 */
package org.bradetia.binding.erm;

public interface WeldedJoint extends Joint {
   String CONFIGURATION = "configuration";
   String PENETRATION = "penetration";

   WeldJointPenetration getPenetration();

   void setPenetration(WeldJointPenetration value);

   void setConfiguration(WeldedJointConfiguration value);

   WeldedJointConfiguration getConfiguration();
}
