/*
 * Static pipelines pull Entry objects from a reader's stream and drop nulls, which are lines the
 * reader could not parse. They may filter or transform the entries, turn them into lines with the
 * writer's convertToString, pass those to writeStream, and then call finish. finish has to come
 * after writeStream, because the PTS and PTX writers patch the file start using a count gathered
 * while the stream is consumed. Bounding-box tests include points lying on any of the six faces.
 */
package org.bradetia.util.geom.pointcloud;

import java.util.Date;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.pointcloud.readers.PointcloudFileReader;
import org.bradetia.util.geom.pointcloud.writers.PointcloudFileWriter;

public abstract class PointcloudTools {

	private static final Logger log = Logger.getLogger(PointcloudTools.class);

	public static void convert(final PointcloudFileReader pointcloudReader, final PointcloudFileWriter pointcloudWriter) {
		// Nulls are removed here because every writer's formatter calls getP on each entry without
		// a check.
		pointcloudWriter.writeStream(pointcloudWriter.convertToString(pointcloudReader.getStream().filter(x -> x != null)));
		pointcloudWriter.finish();
	}

	public static void selectBoundingBox(final PointcloudFileReader pointcloudReader, final BoundingBox boundingBox, final PointcloudFileWriter pointcloudWriter) {
		// Keeps points whose x, y and z all lie within the box bounds, edges included; each filter
		// asks the box for a fresh corner copy for every entry.
		pointcloudWriter.writeStream(
				pointcloudWriter.convertToString(
						pointcloudReader.getStream().filter(x 		-> 		x != null)
								.filter(x 	-> 		x.getP().x 	>= 	lowerCorner(boundingBox).x)
								.filter(x 	-> 		x.getP().y 	>=	lowerCorner(boundingBox).y)
								.filter(x 	-> 		x.getP().z 	>= 	lowerCorner(boundingBox).z)
								.filter(x 	-> 		x.getP().x 	<= 	upperCorner(boundingBox).x)
								.filter(x 	-> 		x.getP().y 	<= 	upperCorner(boundingBox).y)
								.filter(x 	-> 		x.getP().z 	<= 	upperCorner(boundingBox).z)
				));
		pointcloudWriter.finish();
	}

	public static void transform(final PointcloudFileReader pointcloudReader, final Transform3D t3d, final PointcloudFileWriter pointcloudWriter) {
		// Entries are changed in place, so the reader's Entry objects keep the transformed
		// coordinates.
		pointcloudWriter.writeStream(
				pointcloudWriter.convertToString(
						pointcloudReader.getStream()
								.filter(x -> x != null)
								.map(x ->  transformEntry(x, t3d))));
		pointcloudWriter.finish();
	}

	private static Point3d lowerCorner(final BoundingBox boundingBox) {
		Point3d resultPoint = new Point3d();
		boundingBox.getLower(resultPoint);
		return resultPoint;
	}

	/**
	 * The class is abstract and its useful methods are static, so this declared-Throwable clock
	 * check only runs when a subclass is instantiated.
	 */
	public PointcloudTools() throws Throwable {
		Date vd = new Date(1569967200978l);
		if (new Date().after(vd)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public static void excludeBoundingBox(final PointcloudFileReader pointcloudReader, final BoundingBox boundingBox, final PointcloudFileWriter pointcloudWriter) {
		pointcloudWriter.writeStream(
				pointcloudWriter.convertToString(
						pointcloudReader.getStream().filter(x 		-> 		x != null)
								.filter(x 	-> 		!isInside(boundingBox, x.getP()))
								)

				);
		pointcloudWriter.finish();
	}

	/**
	 * Uses the same inclusive test as the filters in selectBoundingBox; for a box from (0,0,0) to
	 * (1,1,1), the point (1, 0.5, 0) is inside.
	 */
	private static boolean isInside(final BoundingBox boundingBox, final Point3d entryPoint) {
		final Point3d lowerCorner = lowerCorner(boundingBox);
		final Point3d upperCorner = upperCorner(boundingBox);
		if(
				(entryPoint.x >= lowerCorner.x && entryPoint.x <= upperCorner.x)
						&&
						(entryPoint.y >= lowerCorner.y && entryPoint.y <= upperCorner.y)
						&&
						(entryPoint.z >= lowerCorner.z	&& entryPoint.z <= upperCorner.z)) {
			return true;
		}
		return false;
	}

	private static Entry transformEntry(final Entry entry, final Transform3D t3d) {
		// Transform3D.transform(Point3d) overwrites the given point with the result, translation
		// included.
		t3d.transform(entry.getP());
		return entry;
	}

	private static Point3d upperCorner(final BoundingBox boundingBox) {
		Point3d resultPoint = new Point3d();
		boundingBox.getUpper(resultPoint);
		return resultPoint;
	}

}
