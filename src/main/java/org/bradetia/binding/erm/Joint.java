/*
 * Declares a Connection that carries a TightnessCategory, a JointType and a jointMaterial. Only
 * the material is a reference to a Material object, so only it has the three setter forms: object,
 * typed POID, and untyped POID with refPath. Tightness and type are set directly.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface Joint extends Connection  {


	public static final String TIGHTNESS = "tightness";


	public static final String JOINTMATERIAL = "jointMaterial";


	public static final String JOINTTYPE = "jointType";

	public void setJointMaterial(org.bradetia.binding.erm.Material jointMaterial);

	public void setTightness(org.bradetia.binding.erm.TightnessCategory tightness);

	public org.bradetia.binding.erm.TightnessCategory getTightness();

	public void setJointMaterial(POID poid, String refPath);

	public org.bradetia.binding.erm.JointType getJointType();

	public void setJointMaterial(POID<? extends org.bradetia.binding.erm.Material> jointMaterial);

	public Material getJointMaterial();

	public void setJointType(org.bradetia.binding.erm.JointType jointType);

}
