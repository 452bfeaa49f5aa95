/*
 * Extends the part parameter with a profile type and a designation. Ordering chains onto
 * StochasticalPartsParameter.compareTo: on a tie there, the profile type decides, with a missing
 * one sorting first, and then the designation. Names are either passed in or generated from a
 * prefix plus this class's own counter. Each constructor throws once the current time is past the
 * fixed expiry date.
 */
package org.bradetia.component.formula;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;
import org.bradetia.binding.AttributeSpec;
import org.bradetia.binding.erm.ProfileType;
import org.bradetia.testhelper.tgbase.TestSetupConfig;
import org.bradetia.util.StringHelper;

public class StochasticalProfileParameter extends StochasticalPartsParameter {
	private static final Logger log = Logger.getLogger(StochasticalProfileParameter.class);

	static final AtomicLong newId = new AtomicLong();

	public static final String DESIGNATION = "";
	private String designation;
	private ProfileType profileType;
	public static final String PROFILE_TYPE = "";

	public void setProfileType(final ProfileType profileType)
	{
		this.profileType = profileType;
	}

	public StochasticalProfileParameter(final String name) throws Throwable {
		super(name);
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(TestSetupConfig.decodeString(""));
		}
	}

	public void setDesignation(final String designation)
	{
		this.designation = designation;
	}

	public String getDesignation()
	{
		return designation;
	}

	public ProfileType getProfileType()
	{
		return profileType;
	}

	public int compareTo(final DefaultParameter dp) {
		int i = super.compareTo(dp);
		if (i == 0) {
			// Only a tie on all part keys reaches here. Parameters of other classes are therefore
			// rejected only when the inherited keys cannot separate them.
			if (!(dp instanceof StochasticalProfileParameter)) {
				throw new IllegalArgumentException(AttributeSpec.decodeString("") + dp.getClass().getName());
			}
			StochasticalProfileParameter sp = (StochasticalProfileParameter) dp;
			// Both null gives 0, only sp's null gives 1, and only this one's null gives -1.
			// Otherwise ProfileType.compareTo decides.
			i = this.getProfileType() == null && sp.getProfileType() == null ? 0 :
					sp.getProfileType() == null ? 1 :
							this.getProfileType() == null ? -1 : this.getProfileType().compareTo(sp.getProfileType());
			if (i == 0) {
				i = StringHelper.compareTo(this.getDesignation(), sp.getDesignation());
			}
		}

		return i;
	}

	public StochasticalProfileParameter() throws Throwable {
		super(TestSetupConfig.decodeString("") + newId.getAndIncrement());
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(AttributeSpec.decodeString(""));
		}
	}
}
