/*
 * Declares the bound-object contract for a coordinate system that refers to other bound objects:
 * an origin Point, two axis Vectors, three SpacingPosition references and a parent of its own
 * type. Each of the seven properties has a getter and three setters: one taking the object itself,
 * one taking a typed POID, and one taking an untyped POID together with a String named isId. The
 * string constants repeat the property part of the accessor names, so a property can be named by
 * text as well as by method.
 */
package org.bradetia.binding.erm;

public interface CoordinateSystem extends org.bradetia.binding.BoundObjectInstance {

	/**
	 * Each constant's value is the camel-case property name from the matching accessors; for
	 * example, ORIGIN is "origin" for getOrigin and setOrigin.
	 */
	public static final java.lang.String ORIGIN = "origin";

	public static final java.lang.String AXIS1 = "axis1";

	public static final java.lang.String TRANSPOSREF = "transPosRef";

	public static final java.lang.String PARENT = "parent";

	public static final java.lang.String AXIS2 = "axis2";

	public static final java.lang.String LONGPOSREF = "longPosRef";

	public static final java.lang.String VERTPOSREF = "vertPosRef";

	/**
	 * The parent is itself a CoordinateSystem, so repeated getParent calls follow a chain of
	 * coordinate systems.
	 */
	public abstract org.bradetia.binding.erm.CoordinateSystem getParent();
	public abstract void setParent(org.bradetia.binding.erm.CoordinateSystem parent);
	
	public abstract void setParent(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.CoordinateSystem> parent);
	/**
	 * This overload takes an untyped POID plus the isId string, so the compiler does not check
	 * which kind of object the POID refers to, unlike the wildcard-typed overload above it.
	 */
	public abstract void setParent(org.bradetia.binding.POID parent, String isId);

	public abstract org.bradetia.binding.erm.SpacingPosition getVertPosRef();
			
	public abstract void setVertPosRef(org.bradetia.binding.erm.SpacingPosition vertPosRef);
	
	public abstract void setVertPosRef(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.SpacingPosition> vertPosRef);
	public abstract void setVertPosRef(org.bradetia.binding.POID vertPosRef, String isId);

	public abstract org.bradetia.binding.erm.SpacingPosition getLongPosRef();
			
	public abstract void setLongPosRef(org.bradetia.binding.erm.SpacingPosition longPosRef);
	
	public abstract void setLongPosRef(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.SpacingPosition> longPosRef);
	public abstract void setLongPosRef(org.bradetia.binding.POID longPosRef, String isId);

	public abstract org.bradetia.binding.erm.SpacingPosition getTransPosRef();
			
	public abstract void setTransPosRef(org.bradetia.binding.erm.SpacingPosition transPosRef);
	
	public abstract void setTransPosRef(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.SpacingPosition> transPosRef);
	public abstract void setTransPosRef(org.bradetia.binding.POID transPosRef, String isId);

	public abstract org.bradetia.binding.erm.Point getOrigin();
			
	public abstract void setOrigin(org.bradetia.binding.erm.Point origin);
	
	public abstract void setOrigin(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Point> origin);
	public abstract void setOrigin(org.bradetia.binding.POID origin, String isId);

	public abstract org.bradetia.binding.erm.Vector getAxis1();
			
	public abstract void setAxis1(org.bradetia.binding.erm.Vector axis1);
	
	public abstract void setAxis1(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Vector> axis1);
	public abstract void setAxis1(org.bradetia.binding.POID axis1, String isId);

	public abstract org.bradetia.binding.erm.Vector getAxis2();
			
	public abstract void setAxis2(org.bradetia.binding.erm.Vector axis2);
	
	public abstract void setAxis2(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Vector> axis2);
	public abstract void setAxis2(org.bradetia.binding.POID axis2, String isId);

}
