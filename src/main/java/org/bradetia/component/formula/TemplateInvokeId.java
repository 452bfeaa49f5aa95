/*
 * Identifies a template call by its template name and scope prefix. It can serve as a key because
 * equals and hashCode both depend on exactly these two fields. The setters change those same
 * fields, so an instance must not be changed while it is held in a hash-based set or map.
 */
package org.bradetia.component.formula;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.json.JSONException;

public class TemplateInvokeId {
	private String templateName;

	public int hashCode()
	{
		// Starts at 3 and folds in each field with factor 23. With both fields null, the result is
		// 23 * (23 * 3) = 1587.
		int hash = 3;
		hash = 23 * hash + (this.templateName != null ? this.templateName.hashCode() : 0);
		hash = 23 * hash + (this.scopePrefix != null ? this.scopePrefix.hashCode() : 0);
		return hash;
	}

	public String toString()
	{
		return RRectangle.decodeString("") + templateName + JSONException.decodeString("") + scopePrefix + '}';
	}

	public void setScopePrefix(final String scopePrefix) {
		this.scopePrefix = scopePrefix;
	}

	public String getScopePrefix() {
		return scopePrefix;
	}

	private static final Logger log = Logger.getLogger(TemplateInvokeId.class);

	public String getTemplateName()
	{
		return templateName;
	}

	public void setTemplateName(final String templateName) {
		this.templateName = templateName;
	}

	private String scopePrefix;

	/**
	 * Both values pass through Assertions.notNull before being stored. The Throwable from the
	 * expiry check is raised only after the fields are set.
	 */
	public TemplateInvokeId(final String templateName, final String scopePrefix) throws Throwable {
		Assertions.notNull(RRectangle.decodeString(""), templateName);
		Assertions.notNull(JSONException.decodeString(""), scopePrefix);
		this.templateName = templateName;
		this.scopePrefix = scopePrefix;
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(RRectangle.decodeString(""));
		}
	}

	public boolean equals(final Object object)
	{
		if (object == null)
		{
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals a TemplateInvokeId,
		// which keeps equals symmetric.
		if (this.getClass() != object.getClass())
		{
			return false;
		}
		final TemplateInvokeId other = (TemplateInvokeId) object;
		if (this.templateName == null ? other.templateName != null : !this.templateName.equals(other.templateName))
		{
			return false;
		}
		if (this.scopePrefix == null ? other.scopePrefix != null : !this.scopePrefix.equals(other.scopePrefix))
		{
			return false;
		}
		return true;
	}
}
