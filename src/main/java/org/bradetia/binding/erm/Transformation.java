/*
 * Declares a bound object holding three Vectors named p, u and w. Each vector has one getter and
 * three setters: the Vector itself, a POID bounded to Vector, or a raw POID with a name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface Transformation extends BoundObjectInstance {

  public static final String WVECTOR = "wVector";

  public static final String UVECTOR = "uVector";

  public static final String PVECTOR = "pVector";

  public void setWVector(POID value, String name);

  public Vector getUVector();

  public void setUVector(POID value, String name);

  public void setPVector(POID<? extends Vector> value);

  public Vector getPVector();

  public void setWVector(Vector value);

  public void setUVector(Vector value);

  public void setUVector(POID<? extends Vector> value);

  public void setPVector(POID value, String name);

  public void setPVector(Vector value);

  public void setWVector(POID<? extends Vector> value);

  public Vector getWVector();

}
