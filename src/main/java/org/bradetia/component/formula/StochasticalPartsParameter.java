/*
 * Holds a part's descriptive attributes as a formula parameter: part type definition, length and
 * material type. Ordering first defers to DefaultParameter.compareTo, and only on a tie does it
 * compare part type definition, then length, then material type. Subclasses chain their own keys
 * after these in the same way. Construction throws once the current time is past the fixed expiry
 * date.
 */
package org.bradetia.component.formula;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.PartTypeDefinition;
import org.bradetia.jdict.DictionaryApp;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.StringHelper;

public class StochasticalPartsParameter extends DefaultParameter {
	private String length;
	public static final String VALUE = "value";
	public static final String MATERIAL_TYPE = "materialType";
	public static final String PART_TYPE_DEFINITION = "partTypeDefinition";
	public static final String LENGTH = "length";

	public void setLength(final String length) {
		this.length = length;
	}

	/**
	 * The superclass sets the name first. Then, if the clock reads later than expiryDate, a plain
	 * Throwable is thrown, so callers must handle Throwable.
	 */
	public StochasticalPartsParameter(final String name) throws Throwable {
		super(name);
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(EventDateComparator.decodeText(""));
		}
	}

	public String getMaterialType()
	{
		return materialType;
	}



	private static final Logger log = Logger.getLogger(StochasticalPartsParameter.class);

	private String materialType;

	public void setName(final String name)
	{
		super.setName(name);
	}

	public String getLength()
	{
		return length;
	}

	private PartTypeDefinition partTypeDefinition;

	public PartTypeDefinition getPartTypeDefinition()
	{
		return partTypeDefinition;
	}

	public void setPartTypeDefinition(PartTypeDefinition partTypeDefinition)
	{
		this.partTypeDefinition = partTypeDefinition;
	}

	public void setMaterialType(final String materialType) {
		this.materialType = materialType;
	}

	public int compareTo(DefaultParameter param) {
		int i = super.compareTo(param);
		if (i == 0) {
			// The subtype check runs only on a tie in the inherited keys. A DefaultParameter of
			// another class that differs there still compares without error.
			if (!(param instanceof StochasticalPartsParameter)) {
				throw new IllegalArgumentException(DictionaryApp.unscramble("") + param.getClass().getName());
			}
			StochasticalPartsParameter secondSPP = (StochasticalPartsParameter) param;
			// Nulls sort first. Both null gives 0, only the other null gives 1, and only this null
			// gives -1. Otherwise PartTypeDefinition.compareTo decides.
			i = this.getPartTypeDefinition() == null && secondSPP.getPartTypeDefinition() == null ? 0 :
					secondSPP.getPartTypeDefinition() == null ? 1 :
							this.getPartTypeDefinition() == null ? -1 :
									this.getPartTypeDefinition().compareTo(secondSPP.getPartTypeDefinition());
			if (i == 0) {
				i = StringHelper.compareTo(this.getLength(), secondSPP.getLength());
				if (i == 0) {
					i = StringHelper.compareTo(this.getMaterialType(), secondSPP.getMaterialType());
				}
			}
		}

		return i;
	}

}
