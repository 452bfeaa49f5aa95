/*
 * Describes a geometry definition backed by an image: the raw image bytes, a format string, and a
 * HomogeneousTransformation. The image can be exchanged as a byte array or through InputStream
 * variants.
 */
package org.bradetia.binding.erm;

import java.io.InputStream;

import org.bradetia.binding.POID;

public interface ImageDefinition extends GeometryDefinition {
	public static final String TRANSFORMATION = "transformation";
	public static final String FORMAT = "format";
	public static final String IMAGE = "image";

	public abstract void setTransformation(
			POID<? extends HomogeneousTransformation> poid);

	public abstract String getFormat();

	/**
	 * The stream-based getter and setter run alongside the byte-array pair for the same image
	 * property.
	 */
	public abstract InputStream getImageAsStream();

	public abstract HomogeneousTransformation getTransformation();

	public abstract byte[] getImage();

	/**
	 * The transformation follows the usual three reference setters: object, typed POID, and
	 * untyped POID with a type name.
	 */
	public abstract void setTransformation(
			HomogeneousTransformation transformation);

	public abstract void setImage(byte[] image);

	public abstract void setTransformation(POID poid,
			String typeName);

	public abstract void setImageFromStream(InputStream imageStream);

	public abstract void setFormat(String format);
}
