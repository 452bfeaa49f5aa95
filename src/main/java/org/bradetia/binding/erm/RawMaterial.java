/*
 * Describes a raw material item by a free-text type string, a material, a material stock, a mass,
 * a set of activities it is allocated for and a set of activity descriptions it is used in.
 * Material and stock each take the object, a typed POID, or a raw POID with a reference path.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

public interface RawMaterial extends ErmObject, StockOrRawMaterial
{
  public static final String MASS = "mass";
  public static final String ALLOCATEDFOR = "allocatedFor";
  public static final String TYPEX = "typeX";
  public static final String STOCK = "stock";
  public static final String MATERIAL = "material";
  public static final String USEDIN = "usedIn";

  public void setStock(POID poid, String refPath);

  public void setTypeX(String typeX);

  public void setMaterial(Material material);

  public void setMaterial(POID<? extends Material> material);

  public void setMaterial(POID poid, String refPath);

  /**
   * Mass, allocatedFor and usedIn have getters only; this interface declares no setter for them.
   */
  public MassMeasure getMass();

  public void setStock(POID<? extends MaterialStock> stock);

  public String getTypeX();

  public MaterialStock getStock();

  public Material getMaterial();

  public Set<ActivityDescription> getUsedIn();

  public void setStock(MaterialStock stock);

  public Set<Activity> getAllocatedFor();
}
