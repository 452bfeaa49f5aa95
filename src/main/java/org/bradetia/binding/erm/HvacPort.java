/*
 * Describes a port on an HVAC component: the point where it connects, the direction of that
 * connection as a Vector, its cross-section, and the direction flow takes through it. The three
 * reference properties can each be set by object, typed POID, or POID with a type name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface HvacPort extends Port {
	public static final String CONNECTPOINT = "connectPoint";
	public static final String CROSSSECTION = "crossSection";
	public static final String CONNECTDIRECTION = "connectDirection";
	public static final String FLOWDIRECTION = "flowDirection";

	/**
	 * Flow direction is a PortFlowDirection value with one getter and one setter, and no POID
	 * form.
	 */
	public abstract PortFlowDirection getFlowDirection();

	public abstract void setConnectPoint(
			Point connectPoint);

	public abstract void setConnectPoint(POID poid, String typeName);

	public abstract Point getConnectPoint();

	/**
	 * The connect direction is a Vector, kept apart from the connect point, which is a Point.
	 */
	public abstract void setConnectDirection(
			Vector connectDirection);

	public abstract void setCrossSection(
			POID<? extends HvacCrossSection> poid);

	public abstract void setFlowDirection(PortFlowDirection flowDirection);

	public abstract void setCrossSection(
			HvacCrossSection crossSection);

	public abstract void setConnectPoint(
			POID<? extends Point> poid);

	public abstract HvacCrossSection getCrossSection();

	public abstract void setCrossSection(POID poid,
			String typeName);

	public abstract Vector getConnectDirection();

	public abstract void setConnectDirection(
			POID<? extends Vector> poid);

	public abstract void setConnectDirection(POID poid,
			String typeName);
}
