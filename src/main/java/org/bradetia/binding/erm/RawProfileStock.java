/*
 * Describes a material stock of raw profiles by a type string, a profile length, a preparation
 * string and a material, and exposes the set of raw profiles through a getter only. The length
 * takes a bare Double or a length measure. The material takes the object, a typed POID, or a raw
 * POID with a reference path.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

public interface RawProfileStock extends MaterialStock
{
  public static final String RAWPROFILES = "rawProfiles";
  public static final String PROFILELENGTH = "profileLength";
  public static final String TYPEX = "typeX";
  public static final String MATERIAL = "material";
  public static final String PREPARATION = "preparation";

  public void setTypeX(String typeX);

  public void setProfileLength(LengthMeasure profileLength);

  public void setProfileLength(Double profileLength);

  public Material getMaterial();

  public LengthMeasure getProfileLength();

  public void setPreparation(String preparation);

  public Set<RawProfile> getRawProfiles();

  public void setMaterial(POID poid, String refPath);

  public void setMaterial(Material material);

  public void setMaterial(POID<? extends Material> material);

  public String getPreparation();

  public String getTypeX();
}
