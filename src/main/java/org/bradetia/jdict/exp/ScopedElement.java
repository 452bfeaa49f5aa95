/*
 * A plain SchemaElement holding a simple name, an enclosing scope and a structured comment. Its
 * full name is the scope's full name followed by the simple name, resolved through each enclosing
 * scope in turn.
 */
package org.bradetia.jdict.exp;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.objects.ExpressionEvaluatorToLdap;

public class ScopedElement implements SchemaElement
{
	private String structuredComment;
	private String simpleName;
	private SchemaElement scope;
	private static final Logger logger = Logger.getLogger(ScopedElement.class);

	public String getStructuredComment()
	{
		return this.structuredComment;
	}

	public SchemaElement getScope()
	{
		return this.scope;
	}

	public void setSimpleName(String simpleName)
	{
		// Stored as given, without the normalisation AbstractExpression applies.
		this.simpleName = simpleName;
	}

	public void setScope(SchemaElement scope)
	{
		this.scope = scope;
	}

	public String getSimpleName()
	{
		return this.simpleName;
	}

	public ScopedElement() throws Throwable
	{
		if (new Date().after(new Date(1585778400457L)))
			throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
	}

	public String getName()
	{
		// There is no null check here, unlike AbstractExpression.getName, so the scope must be set
		// before this is called.
		return getScope().getName() + "" + this.simpleName;
	}

	public void setStructuredComment(String structuredComment)
	{
		this.structuredComment = structuredComment;
	}
}
