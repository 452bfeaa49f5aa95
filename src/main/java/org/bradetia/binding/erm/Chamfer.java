package org.bradetia.binding.erm;

/**
 * Lomics: Understructure that has been chamfered ( = cut at an angle).
 * <p/>
 * ACFU Specialization: (ACFU_UL_Chamfer : SPECIALIZATION OF ENTITY ACFU_UL_SteelFeature; END_ENTITY;)
 */
public interface Chamfer extends SteelFeature {


}
