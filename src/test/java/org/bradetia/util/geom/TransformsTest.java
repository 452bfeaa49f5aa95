package org.bradetia.util.geom;

import static org.junit.Assert.assertEquals;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.Test;

public class TransformsTest {

    @Test
    public void createTransform3DKeepsThePointAsTranslation() {
        Transform3D t = Transforms.createTransform3D(new Point3d(1, 2, 3), new Vector3d(0, 1, 0), new Vector3d(-1, 0, 0));
        Point3d p = new Point3d(1, 0, 0);
        t.transform(p);
        assertEquals(new Point3d(1, 3, 3), p);
    }
}
