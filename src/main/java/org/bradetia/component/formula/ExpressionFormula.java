package org.bradetia.component.formula;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.reflect.DescribedConstructor;

/**
 * Formula encapsulates a calculation procedure. The formula contains an expression and two sets of parameter objects:
 * the input parameters and the result parameters.
 */
public class ExpressionFormula implements Formula {
	private Set<Parameter> inputParameters = new HashSet<Parameter>();

	private Set<Parameter> resultParameters = new HashSet<Parameter>();

	public String getExpr()
	{
		return expr;
	}

	private String expr;
	private String id;
	private static final Logger log = Logger.getLogger(ExpressionFormula.class);

	/**
	 * Creates a new formula component object with the given id.
	 *
	 * @param id user text id
	 */
	public ExpressionFormula(final String id) {
		this(id, null);
		final Date expiryDate = new Date((1585778400457L));
		try {
			if (new Date().after(expiryDate)) {
				throw new Throwable(DirectoryException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates a new formula component object with the given id and the expression script.
	 *
	 * @param id   user text id
	 * @param expr the script for the calculation
	 */
	public ExpressionFormula(final String id, final String expr) {
		final Date expiryDate = new Date((1585778400457L));
		try {
			if (StringHelper.isNullOrEmpty(id)) {
				throw new ParameterNullException("");
			}
			this.id = id;
			this.expr = expr;
			init();
			if (new Date().after(expiryDate)) {
				throw new Throwable(DescribedConstructor.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public String toString() {
		return getId() + DirectoryException.decodeString("") + getExpr();
	}

	/**
	 * Returns the Set of ResultParameter.
	 *
	 * @return the set of result Parameter
	 */
	public Set<Parameter> getResultParameters() {
		return resultParameters;
	}

	public void setExpr(String expr) {
		this.expr = expr;
	}

	public void setInputParameters(Set<Parameter> inputParameters) {
		this.inputParameters = inputParameters;
	}

	/**
	 * Returns the Set containing the input parameter of the operation.
	 *
	 * @return the set of the input Parameter
	 */
	public Set<Parameter> getInputParameters() {
		return inputParameters;
	}

	public void setResultParameters(Set<Parameter> resultParameters) {
		this.resultParameters = resultParameters;
	}

	protected boolean init() {
		return false;
	}

	public Parameter addInputParameter(Parameter in) {
		getInputParameters().add(in);
		return in;
	}

	/**
	 * Returns the Id of the Formula.
	 *
	 * @return the user id
	 */
	public String getId() {
		return id;
	}


	public Parameter addResultParameter(Parameter out) {
		Parameter res = out;
		if (!(res instanceof ResultParameter)) {
			res = new ResultParameter(out.getName(), out.getValue());
		}
		getResultParameters().add(res);
		return res;
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
