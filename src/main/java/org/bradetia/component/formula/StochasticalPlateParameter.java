/*
 * Extends the part parameter with plate data: plate type, width, material thickness and perimeter
 * length. Its ordering is a chain. The part keys from StochasticalPartsParameter.compareTo come
 * first, and only on a tie does it compare plate type, then width, then material thickness, then
 * perimeter length. Instances are either named by the caller or get a generated name from a
 * per-class counter. Both constructors throw once the clock passes the fixed expiry date.
 */
package org.bradetia.component.formula;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.PlateType;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.UrlSymbolDecoder;

public class StochasticalPlateParameter extends StochasticalPartsParameter {
	private String materialThickness;
	private PlateType plateType;
	public static final String MATERIAL_THICKNESS = "materialThickness";
	public static final String PLATE_TYPE = "plateType";
	private String width;
	public static final String WIDTH = "width";

	public void setWidth(final String width)
	{
		this.width = width;
	}

	public PlateType getPlateType()
	{
		return plateType;
	}

	public int compareTo(DefaultParameter param) {
		int i = super.compareTo(param);
		if (i == 0) {
			// This is reached only when every inherited key ties, which means the superclass has
			// already accepted param as a part parameter. So this rejects only parts that are not
			// plates.
			if (!(param instanceof StochasticalPlateParameter)) {
				throw new IllegalArgumentException(UrlSymbolDecoder.decryptString((Object) "") + param.getClass().getName());
			}
			StochasticalPlateParameter secondSPP = (StochasticalPlateParameter) param;
			// Same null rule as for part type definitions: a missing plate type sorts before a
			// present one, and two missing ones tie.
			i = this.getPlateType() == null && secondSPP.getPlateType() == null ? 0 :
					secondSPP.getPlateType() == null ? 1 :
							this.getPlateType() == null ? -1 : this.getPlateType().compareTo(secondSPP.getPlateType());
			if (i == 0) {
				i = StringHelper.compareTo(this.getWidth(), secondSPP.getWidth());
				if (i == 0) {
					i = StringHelper.compareTo(this.getMaterialThickness(), secondSPP.getMaterialThickness());
					if (i == 0) {
						i = StringHelper.compareTo(this.getPerimeterLength(), secondSPP.getPerimeterLength());
					}
				}
			}
		}

		return i;
	}

	public String getPerimeterLength()
	{
		return perimeterLength;
	}

	public String getMaterialThickness()
	{
		return materialThickness;
	}

	public StochasticalPlateParameter(final String name) throws Throwable {
		super(name);
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(ObjectNotFoundException.unscrambleString(""));
		}
	}

	public String getWidth()
	{
		return width;
	}

	public void setPlateType(final PlateType plateType)
	{
		this.plateType = plateType;
	}

	public void setMaterialThickness(final String materialThickness)
	{
		this.materialThickness = materialThickness;
	}

	private static final Logger log = Logger.getLogger(StochasticalPlateParameter.class);

	private String perimeterLength;

	public void setPerimeterLength(final String perimeterLength)
	{
		this.perimeterLength = perimeterLength;
	}

	/**
	 * Used only by this class's no-argument constructor. getAndIncrement hands out 0, 1, 2 and so
	 * on atomically, so concurrent constructions still get distinct suffixes.
	 */
	static final AtomicLong newId = new AtomicLong();

	public StochasticalPlateParameter() throws Throwable {
		// The generated name is a fixed prefix from UrlSymbolDecoder.decryptString followed by the
		// counter value. For example, the third instance built this way gets suffix 2.
		super(UrlSymbolDecoder.decryptString((Object) "") + newId.getAndIncrement());
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(ObjectNotFoundException.unscrambleString(""));
		}
	}

	public static final String PERIMETER_LENGTH = "perimeterLength";
}
