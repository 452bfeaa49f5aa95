/*
 * Declares a volume definition fixed by four points, point1 to point4, each read as a Point and
 * settable three ways: with a Point, with a POID bounded to Point, or with a raw POID plus a name.
 * The string constants hold the property names that these accessors match.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface TetrahedronVolume extends VolumeDefinition {

  public static final String POINT3 = "point3";

  public static final String POINT4 = "point4";

  public static final String POINT2 = "point2";

  public static final String POINT1 = "point1";

  public void setPoint2(Point point);

  public void setPoint2(POID<? extends Point> point);

  public void setPoint3(POID point, String name);

  public void setPoint4(Point point);

  public void setPoint4(POID<? extends Point> point);

  public void setPoint1(POID<? extends Point> point);

  public void setPoint1(Point point);

  public Point getPoint3();

  public Point getPoint1();

  public Point getPoint2();

  public void setPoint1(POID point, String name);

  public void setPoint2(POID point, String name);

  public Point getPoint4();

  public void setPoint4(POID point, String name);

  public void setPoint3(Point point);

  public void setPoint3(POID<? extends Point> point);

}
