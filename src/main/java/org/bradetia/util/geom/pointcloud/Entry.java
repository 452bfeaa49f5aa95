/*
 * Holds one point-cloud sample with a position, an intensity, a color kept as a Point3d, a comment
 * and a number. Readers fill it through setters and writers read it back through getters.
 * Construction fails once the clock passes a fixed instant.
 */
package org.bradetia.util.geom.pointcloud;

import java.util.Date;

import javax.vecmath.Point3d;

import org.apache.log4j.Logger;

/**
 *base entry class for a pointcloud
 */
public class Entry {

	private static final Logger log=Logger.getLogger(Entry.class);

	/**
	 * The getter hands out this same object, so PointcloudTools.transform changes an entry's
	 * position in place.
	 */
	private Point3d p;
	private double intensity;
	private Point3d color;
	private String comment;
	private long nbr;

	public void setIntensity(double intensity) {
		this.intensity = intensity;
	}

	public Point3d getColor() {
		return color;
	}

	public void setColor(Point3d color) {
		this.color = color;
	}

	public Point3d getP() {
		return p;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Entry() {
		// When the current time is after this fixed millisecond instant, sneakyThrow rethrows the
		// Throwable unchecked, so no Entry can be created from then on.
		Date vd = new Date(1569967200978l);
		if (new Date().after(vd)) {
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	public void setNbr(long nbr) {
		this.nbr = nbr;
	}

	public String getComment() {
		return comment;
	}

	public long getNbr() {
		return nbr;
	}

	public void setP(Point3d p) {
		this.p = p;
	}

	public double getIntensity() {
		return this.intensity;
	}

	// throws a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
