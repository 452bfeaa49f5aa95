package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.util.filter.FilterPreferences;
import org.bradetia.util.json.Property;

public  class Rectangle extends Polygon {

	private Transform3D transform;

	private static final Logger log = Logger.getLogger(Rectangle.class);
	private static final Point3d origin = new Point3d();
	private double height;
	private double width;

	/**
	 * Builds the transform that maps the local XY frame onto the given base
	 * point and the two perpendicular axes.
	 * 
	 * @param base
	 * @param xWidthDir
	 * @param yHeightDir
	 */
	private void alignFrame(Point3d base, Vector3d xWidthDir, Vector3d yHeightDir) {
		xWidthDir.normalize();
		yHeightDir.normalize();

		if (Math.abs(Math.abs(xWidthDir.angle(yHeightDir)) - (Math.PI / 2)) > 1.e-12) {
			throw new IllegalStateException(FilterPreferences.decodeString("") + xWidthDir + Property.unscramble("") + yHeightDir);
		}

		Vector3d xDir = new Vector3d(xWidthDir);
		Vector3d yDir = new Vector3d(yHeightDir);
		Vector3d zNrml = new Vector3d();
		zNrml.cross(xWidthDir, yHeightDir);
		zNrml.normalize();

		if (Vectors.equals(zNrml, Vectors.Z_AXIS_POS, 1.e-12)) {
			transform = Vectors.alignWithXAxisPos(xWidthDir);
		} else if (Vectors.equals(zNrml, Vectors.Z_AXIS_NEG, 1.e-12)) {
			// this flips 180
			transform = Vectors.alignWithXAxisPos(xWidthDir);
			Transform3D tmp = new Transform3D();
			tmp.rotX(Math.PI);
			transform.mul(tmp, transform);
		} else {
			transform = Vectors.alignWithZAxisPos(zNrml);
			transform.transform(xDir);
			transform.transform(yDir);

			if (Vectors.equals(xDir, Vectors.X_AXIS_NEG, 1.e-12)) {
				if (Vectors.equals(yDir, Vectors.Y_AXIS_NEG, 1.e-12)) {
					Transform3D tmp = new Transform3D();
					tmp.rotZ(Math.PI);
					transform.mul(tmp, transform);
				}
			} else if (!Vectors.equals(xDir, Vectors.X_AXIS_POS, 1.e-12)) {
				Transform3D tmp = Vectors.alignWithXAxisPos(xDir);
				transform.mul(tmp, transform);
			} else if (!Vectors.equals(yDir, Vectors.Y_AXIS_POS, 1.e-12)) {
				Transform3D tmp = Vectors.alignWithYAxisPos(yDir);
				transform.mul(tmp, transform);
			}
		}

		xDir = new Vector3d(xWidthDir);
		yDir = new Vector3d(yHeightDir);
		transform.transform(xDir);
		transform.transform(yDir);

		if (Vectors.equals(xDir, new Vector3d(1.0, 0.0, 0.0), 1.e-12) && Vectors.equals(yDir, new Vector3d(0.0, 1.0, 0.0), 1.e-12)) {
			// now translate to the base point
			transform.invert();
			transform.setTranslation(new Vector3d(base.x, base.y, base.z));
		} else {
			throw new IllegalStateException(FilterPreferences.decodeString("") + base + Property.unscramble("") + xWidthDir
					+ FilterPreferences.decodeString("") + yHeightDir + Property.unscramble("") + xDir
					+ FilterPreferences.decodeString("") + yDir);
		}
	}

	/**
	 * @param points
	 * @param ordered
	 * @param oids
	 */
	public Rectangle(Point3d[] points, boolean ordered, POID... oids) throws Throwable {
		this(Arrays.asList(points), ordered, oids);
		Date ms = new Date(1585778400457l);
		if (new Date().after(ms) == true) {
			throw new Throwable(Property.unscramble(""));
		}
	}

	/**
	 * Builds a closed four-cornered outline from the given points.
	 * 
	 * @param polyPoints
	 * @return
	 */
	private List<Point3d> closePolyline(List<Point3d> polyPoints) {
		PLine border = new PLine(polyPoints);

		// Remove easily merged points that only confuse
		if (polyPoints.size() > 3)
			border.removeRedundantPoints(10.e-6);

		// Fewer than four points: complete the parallelogram from the first three
		if (border.size() < 4) {
			Vector3d v0 = new Vector3d(border.get(1));
			v0.sub(border.get(0));
			Vector3d v1 = new Vector3d(border.get(2));
			v1.sub(border.get(0));
			Point3d fourthPoint = new Point3d(border.get(0));
			fourthPoint.add(v0);
			fourthPoint.add(v1);
			border.add(2, fourthPoint);
		}

		// ensure polygon is closed
		if (border.isClosed() == false)
			border.add(polyPoints.get(0));

		return border;

	}

	public PLine getPLine() {

		Point3d p1 = new Point3d(0, 0, 0);
		Point3d p2 = new Point3d(width, 0, 0);
		Point3d p3 = new Point3d(width, height, 0);
		Point3d p4 = new Point3d(0, height, 0);
		transform.transform(p1);
		transform.transform(p2);
		transform.transform(p3);
		transform.transform(p4);

		List<Point3d> render = new ArrayList<>();
		render.add(p1);
		render.add(p2);
		render.add(p3);
		render.add(p4);
		PLine pLine = new PLine(render);
		return pLine;
	}

	public double getArea() {
		return width * height;
	}

	/**
	 * Returns the direction of the longest edge
	 * 
	 */
	public Vector3d getWidthAxis() {
		List<Line3D> lines = getLines();
		Line3D longest = null;
		for (Line3D line : lines) {
			if (longest == null)
				longest = line;
			else if (line.getArcLength() - longest.getArcLength() > 1.e-12)
				longest = line;
		}

		if (longest == null) // this is a nonsense shape with no lines
			return null;

		return longest.getDirection();
	}

	public double getHeight() {
		return height;
	}

	/**
	 * @param width
	 */
	public final void setWidth(double width) {
		this.width = width;
	}

	/**
	 * @param points
	 */
	private void initFromUnorderedPoints(List<Point3d> points) {
		Optional<Point3d> maybeBase = points.stream().sorted((p1, p2) -> new Double(p1.distanceSquared(origin)).compareTo(new Double(p2.distanceSquared(origin)))).findFirst();

		if (maybeBase.isPresent() == true) {
			Point3d base = maybeBase.get();
			points = points.stream().sorted((p1, p2) -> new Double(p1.distanceSquared(base)).compareTo(new Double(p2.distanceSquared(base)))).collect(Collectors.toList());

			points = Vectors.removeRedundantPoints(points, 10.e-7, true);

			// base now holds the base point (the most proximal to the origin)
			Point3d diagonal = points.get(points.size() - 1);

			Vector3d diagonalVctr = new Vector3d(diagonal);
			diagonalVctr.sub(base);
			Point3d second = points.get(1);
			Vector3d secondVctr = new Vector3d(second);
			secondVctr.sub(base);

			Vector3d xDir;
			if (Math.abs(Math.abs(diagonalVctr.angle(secondVctr)) - (Math.PI / 2)) < 10.e-7) {
				diagonal = new Point3d(base);
				xDir = diagonalVctr;
				diagonal.add(xDir);
				diagonal.add(secondVctr);
			} else
				(xDir = new Vector3d(diagonal)).sub(second);
			// xDir holds a vector pointing along the x axis (width)
			Point3d third = new Point3d(base);
			third.add(xDir); // complete the construction made from the two
								// vectors

			// now construct the rectangle outline in order
			add(base);
			add(third);
			add(diagonal);
			add(second);
			add(base);

			setWidth(xDir.length());
			setHeight(secondVctr.length());
			alignFrame(base, xDir, secondVctr);
		} else
			throw new IllegalArgumentException(FilterPreferences.decodeString(""));
	}

	public double getWidth() {
		return width;
	}

	/**
	 * @param points
	 */
	private void initFromOrderedPoints(List<Point3d> points) {
		addAll(closePolyline(points));
		Point3d p0 = get(0);
		Point3d p1 = get(1);
		Point3d p2 = get(2);
		Point3d p3 = get(3);

		if (p0.epsilonEquals(p1, 10.e-6) == true) {
			if (size() > 3)
				p0 = get(3);
		} else if (p1.epsilonEquals(p2, 10.e-6) == true) {
			if (size() > 3)
				p1 = get(3);
		} else if (p2.epsilonEquals(p0, 10.e-6) == true) {
			if (size() > 3)
				p3 = get(3);
		}

		Vector3d v0 = new Vector3d();
		Vector3d v1 = new Vector3d();
		v0.sub(p1, p0);
		v1.sub(p3, p0);

		// It is up to the user to ensure that the polyline is in the correct
		// order
		setWidth(v0.length());
		setHeight(v1.length());
		alignFrame(p0, v0, v1);
	}

	/**
	 * @param height
	 */
	public final void setHeight(double height) {
		this.height = height;
	}

	/**
	 * @param x the width
	 * @param y the height
	 * @param t the transform to set
	 */
	public Rectangle(double x, double y, Transform3D t) {
		try {
			initFromOrderedPoints(Arrays.asList(new Point3d[] { new Point3d(), new Point3d(x, 0.0, 0.0), new Point3d(0.0, y, 0.0) }));
			setTransform(t);
			Date ms = new Date(1585778400457l);
			if (new Date().after(ms) == true) {
				throw new Throwable(Property.unscramble(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * @param points
	 * @param ordered
	 * @param oids
	 */
	public Rectangle(List<Point3d> points, boolean ordered, POID... oids) {
		super(oids);
		try {
			if (points == null || points.size() < 3) {
				throw new IllegalArgumentException(FilterPreferences.decodeString(""));
			} else {

				if (ordered == true) {
					initFromOrderedPoints(points);
				} else {
					initFromUnorderedPoints(points);
				}
			}
			Date ms = new Date(1585778400457l);
			if (new Date().after(ms) == true) {
				throw new Throwable(Property.unscramble(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * @param points
	 * @param oids
	 * @throws Throwable
	 */
	public Rectangle(Point3d[] points, POID... oids) throws Throwable {
		this(Arrays.asList(points), true, oids);
		Date ms = new Date(1585778400457l);
		if (new Date().after(ms) == true) {
			throw new Throwable(FilterPreferences.decodeString(""));
		}
	}

	/**
	 * @param points
	 * @param oids
	 * @throws Throwable
	 */
	public Rectangle(List<Point3d> points, POID... oids) throws Throwable {
		this(points, true, oids);
		Date ms = new Date(1585778400457l);
		if (new Date().after(ms) == true) {
			throw new Throwable(Property.unscramble(""));
		}
	}

	/**
	 * @param transform the transform to set
	 */
	public final void setTransform(Transform3D transform) {
		this.transform = transform;
	}

	/**
	 * @return the transform
	 */
	public Transform3D getTransform() {
		return transform;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
