package org.bradetia.component.formula;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.lang.AppRuntimeException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.PatternBasedComparator;

public abstract class AbstractFormulaProcessor implements
		FormulaProcessor {
	protected Set<MissingParametersRequestListener> missingParametersListeners;
	private final AtomicBoolean cancelled;
	private Map<String, Parameter> parameters;
	// All the functions that can be called from within a formula
	protected List<Method> methods;
	protected ParameterLookupHandler parameterLookupHandler;
	private Set<Parameter> pendingUserInputs;
	private Map<String, Formula> formulas = new HashMap<String, Formula>();
	private static final Logger logger = Logger
			.getLogger(AbstractFormulaProcessor.class);
	static int askCounter = 0;
	
	public AbstractFormulaProcessor() {
		super();
		this.parameters = new HashMap<String, Parameter>();
		this.methods = new ArrayList<Method>();
		this.missingParametersListeners = new HashSet<MissingParametersRequestListener>();
		this.cancelled = new AtomicBoolean();
		parameterLookupHandler = null;
		pendingUserInputs = new HashSet<Parameter>();
		// Stop working after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(PatternBasedComparator.decode("")));
		}
	}

	/**
	 * Evaluate the given formula. All input parameters must received their
	 * value. The results can be retrieved using the {@link
	 * Formula#getResultParameters} method.
	 * 
	 * @param formula
	 * 
	 * @throws ParseException
	 */
	protected abstract void evaluateFormula(
			Formula formula) throws ParseException, IllegalArgumentException;

	@Override
	public void reset() {
		clearFormulas();
		this.parameters.clear();
	}

	@Override
	public void resetResults() {
		for (Parameter parameter : this.parameters.values()) {
			if (parameter instanceof ResultParameter) {
				parameter.unSet();
			}
		}
	}

	/**
	 * Retrieve the actual value of the given parameter (typically a
	 * ResultParameter).
	 * 
	 * @param paramName
	 * @return
	 */
	@Override
	public String getStringResult(String paramName) {
		Parameter parameter = parameters.get(paramName);
		return parameter.getStringValue();
	}

	/**
	 * Retrieve the actual value of the given parameter (typically a
	 * ResultParameter).
	 * 
	 * @param paramName
	 * @return
	 */
	@Override
	public double getDoubleResult(String paramName) {
		Parameter parameter = parameters.get(paramName);
		return parameter.getDoubleValue();
	}

	/**
	 * Retrieve the actual value of the given parameter (typically a
	 * ResultParameter).
	 * 
	 * @param paramName
	 * @return
	 */
	@Override
	public boolean getBooleanResult(String paramName) {
		Parameter parameter = parameters.get(paramName);
		return parameter.getBooleanValue();
	}

	/**
	 * Retrieve the value of the given parameter as an Object (typically a
	 * ResultParameter).
	 * 
	 * @param paramName
	 * @return
	 */
	@Override
	public Object getResult(String paramName) {
		Parameter parameter = parameters.get(paramName);
		return parameter.getValue();
	}

	/**
	 * Iteratively evaluate the formulas. A formula is executed only when its
	 * inputs were resolved. When no more evaluations need to be done, all the
	 * formulas can be examined using the {@link
	 * Formula#getResultParameters()} method.
	 * <p/>
	 * When the evaluation is stuck an IllegalStateException is thrown.
	 */
	@Override
	public void evaluate() {
		cancelled.set(false);
		Set<Formula> pendingFormulas = new HashSet<Formula>();
		int prevSize = Integer.MAX_VALUE;
		int count = 0;
		// Get formulas that can be evaluated
		do {
			if (isCancel()) {
				throw new AppRuntimeException(ObjectSetLoader.decode(""));
			}
			pendingFormulas.clear();
			for (Formula formula : getFormulas().values()) {
				// Select formulas not yet evaluated
				if (!areResultsSet(formula)) {
					pendingFormulas.add(formula);
				}
			}
			if (pendingFormulas.size() == prevSize) {
				Set<String> unsetParameters = new HashSet<String>();
				for (Formula formula1 : pendingFormulas) {
					for (Parameter param : getUnsetInputParameters(formula1)) {
						unsetParameters.add(param.getName());
					}
				}
				throw new IllegalStateException(
						PatternBasedComparator.decode("")
								+ unsetParameters
								+ ObjectSetLoader.decode("")
								+ pendingFormulas);
			}
			prevSize = pendingFormulas.size();
			if (isCancel()) {
				throw new AppRuntimeException(
						PatternBasedComparator.decode(""));
			}
			// Evaluate each pending formula if possible
			for (Formula formula : pendingFormulas) {
				if (areInputsAvailable(formula)) {
					for (Parameter inputParameter : formula
							.getInputParameters()) {
						Parameter value = parameters.get(inputParameter
								.getName());
						inputParameter.setValue(value.getValue());
						inputParameter.setAskUser(value.isAskUser());
					}
					try {
						evaluateFormula(formula);
					} catch (FormulaException e) {
						count++;
						continue;
					} catch (ParseException e) {
						throw new IllegalStateException(
								ObjectSetLoader.decode("")
										+ formula.getId(), e);
					}
					for (Parameter resultParameter : formula
							.getResultParameters()) {
						Parameter p = parameters.get(resultParameter.getName());
						if (p instanceof ResultParameter) {
							p.setValue(resultParameter.getValue());
							p.setAskUser(resultParameter.isAskUser());
						} else {
							parameters
									.put(resultParameter.getName(), resultParameter);
						}
					}
				}
			}
			for (Parameter par : getResults()) {
				if (par.getValue() == null && par.isAskUser()) {
					pendingUserInputs.add(par);
				}
			}
			// Ask the listeners for the values the user has to provide
			if (CollectionsHelper.isNotEmpty(pendingUserInputs)) {
				for (MissingParametersRequestListener listener : missingParametersListeners) {
					logger.debug(PatternBasedComparator.decode("")
							+ CollectionsHelper.formatAsColumn(pendingUserInputs));
					MissingParametersRequestEvent evt = listener
							.interactionRequested(MissingParametersRequestEvent
									.createMissingParametersRequestEvent(
											this,
											new MissingParameters(
													pendingUserInputs)));
					if (isCancel()) {
						throw new AppRuntimeException(
								ObjectSetLoader.decode(""));
					}
					if (evt == null) {
						break;
					}
					if (evt.isAnswered()) {
						MissingParameters missingParameters = evt.getMissingParameters();
						for (Parameter parameter : missingParameters.getMissingParameters()) {
							ResultParameter resParam = new ResultParameter(
									parameter.getName(), parameter.getValue(),
									parameter.getAccessMode());
							resParam.setType(parameter.getType());
							parameters.put(resParam.getName(), resParam);
						}
						pendingUserInputs.clear();
					}
				}
			}

			if (pendingFormulas.isEmpty()) {
				return;
			}
		} while (true);
	}

	/**
	 * Evaluate the given formula
	 * 
	 * @param formulaId
	 * @throws IllegalStateException
	 *             when the result cannot be computed.
	 * @throws IllegalArgumentException
	 *             when some inputs are not available.
	 */
	@Override
	public void evaluate(String formulaId) throws IllegalStateException,
		IllegalArgumentException {
		try {
			Formula formula = formulas.get(formulaId);
			if (areInputsAvailable(formula)) {
				evaluateFormula(formula);
				return;
			}
			throw new IllegalArgumentException(ObjectSetLoader.decode("") + formulaId
					+ PatternBasedComparator.decode("")
					+ getUnsetInputParameters(formula));
		} catch (ParseException e) {
			throw new IllegalStateException(
					ObjectSetLoader.decode("") + formulaId, e);
		}
	}

	/**
	 * Define the handler used to resolve input parameters.
	 * 
	 */
	@Override
	public void defineParameterLookupHandler(
			ParameterLookupHandler handler) {
		parameterLookupHandler = handler;
	}
	
	/**
	 * Returns the list of unSet input parameters.
	 * 
	 * @param formula
	 * @return
	 */
	public Set<Parameter> getUnsetInputParameters(Formula formula) {
		Set<Parameter> unsetParameter = new HashSet<Parameter>();
		for (Parameter inputParameter : formula.getInputParameters()) {
			Parameter parameter = parameters.get(inputParameter.getName());
			if (parameter != null && parameter.isSet()) {
				continue;
			}
			unsetParameter.add(inputParameter);
		}
		return unsetParameter;
	}

	/**
	 * Set the value of the given parameter
	 * 
	 * @param id
	 * @param value
	 */
	@Override
	public void setParameter(String id, double value) {
		Parameter p = parameters.get(id);
		if (p == null) {
			p = new DefaultParameter(id, value, Double.class, Parameter.AccessMode.RW);
			parameters.put(id, p);
		} else {
			p.setValue(value);
		}
	}

	@Override
	public void setResultParameter(String id, double value) {
		Parameter p = parameters.get(id);
		if (p != null && p instanceof ResultParameter) {
			p.setValue(value);
		} else {
			p = new ResultParameter(id, value, Double.class,
					Parameter.AccessMode.RW);
			parameters.put(id, p);

		}
	}

	/**
	 * Retrieve all the results know by the processor.
	 * 
	 * @return
	 */
	@Override
	public Set<Parameter> getResults() {
		Set<Parameter> resultParameters = new HashSet<Parameter>();

		for (Parameter parameter : parameters.values()) {
			if (parameter instanceof ResultParameter) {
				resultParameters.add(new ResultParameter(parameter));
			}
		}
		return resultParameters;
	}

	/**
	 * Expose a custom method that handle the given expression.
	 * 
	 * @param method
	 */
	@Override
	public void addMethod(Method method) {
		methods.add(method);
	}

	/**
	 * Expose custom methods that handle the given expression.
	 * 
	 * @param methods
	 */
	@Override
	public void addAllMethods(List<Method> methods) {
		this.methods.addAll(methods);
	}

	/**
	 * Remove a custom method previously exposed.
	 * 
	 * @param method
	 */
	@Override
	public void removeMethod(Method method) {
		methods.remove(method);
	}

	@Override
	public void removeMissingParametersRequestListener(
			MissingParametersRequestListener l) {
		missingParametersListeners.remove(l);
	}

	@Override
	public Formula defineFormula(String id, String expression) throws ParseException {
		return defineFormula(createFormula(id, expression));
	}

	@Override
	public Formula defineFormula(Formula formula) {
		formulas.put(formula.getId(), formula);
		for (Parameter inputParameter : formula.getInputParameters()) {
			Parameter parameter = parameters.get(inputParameter.getName());
			if (parameter == null) {
				// New parameter
				parameters.put(inputParameter.getName(), inputParameter);
			}
		}
		for (Parameter inputParameter : formula.getResultParameters()) {
			Parameter parameter = parameters.get(inputParameter.getName());
			if (parameter == null) {
				// New parameter
				parameters.put(inputParameter.getName(), inputParameter);
			}
		}
		return formula;
	}

	@Override
	public Formula defineFormula(String id, String formula, String type,
			String unit) throws ParseException {
		throw new UnsupportedOperationException(ObjectSetLoader.decode(""));
	}

	@Override
	public Parameter lookupParameter(String name) {
		throw new UnsupportedOperationException(PatternBasedComparator.decode(""));
	}

	/**
	 * Return true when all the inputs parameters are available (when all
	 * necessary information is available to evaluate the given formula).
	 * 
	 * @param formula
	 *            the formula to check.
	 */
	public boolean areInputsAvailable(Formula formula) {
		for (Parameter parameter : formula.getInputParameters()) {
			if (parameterLookupHandler != null) {
				parameterLookupHandler.resolveParameter(parameter);
			}
			Parameter p = parameters.get(parameter.getName());
			if (p != null && p.isSet()) {
				parameter.setValue(p.getValue());
				continue;
			}
			return false;
		}
		return true;

	}

	/**
	 * Return true when the given formula results are set (the formula was
	 * already evaluated).
	 * 
	 * @param formula
	 * @return returns true when the given formula results were set.
	 */
	public boolean areResultsSet(Formula formula) {
		for (Parameter parameter : formula.getResultParameters()) {
			Parameter p = parameters.get(parameter.getName());
			if (p != null && p.isSet()) {
				continue;
			}
			return false;
		}
		return true;
	}

 
	@Override
	public Formula createFormula(String name, String expression) throws ParseException {
		return new DefaultFormula(name, expression);
	}


	/**
	 * Create a parmater that will be resolved using a user response.
	 * 
	 * @return
	 */
	public static Parameter ask() {
		DefaultParameter parameter = new DefaultParameter(
				(askCounter++)+"");
		parameter.setAskUser(true);
		return parameter;
	}

	public void setParameters(Map<String, Parameter> parameters) {
		this.parameters = parameters;
	}

	public Map<String, Parameter> getParameters() {
		return parameters;
	}

	@Override
	public void clearFormulas() {
		for (Formula formula : formulas.values()) {
			for (Parameter parameter : formula.getInputParameters()) {
				this.parameters.remove(parameter.getName());
			}
			for (Parameter parameter : formula.getResultParameters()) {
				this.parameters.remove(parameter.getName());
			}
		}
		formulas.clear();
	}

	@Override
	public void setParameter(Parameter parameter) {
		Parameter p = parameters.get(parameter.getName());
		if (p == null) {
			p = new DefaultParameter(parameter.getName(), parameter.getValue(), parameter.getType(),
            parameter.getAccessMode());
			parameters.put(parameter.getName(), p);
		} else {
			p.setValue(parameter.getValue());
		}
	}

	public Map<String, Formula> getFormulas() {
		return formulas;
	}

	@Override
	public Set<MissingParametersRequestListener> getMissingParametersRequestListeners() {
		return missingParametersListeners;
	}

	public void setFormulas(Map<String, Formula> formulas) {
		this.formulas = formulas;
	}

	@Override
	public ParameterLookupHandler getParameterLookupHandler() {
		return parameterLookupHandler;
	}

	@Override
	public boolean isCancel() {
		return cancelled.get();
	}

	@Override
	public void setCancel(boolean value) {
		this.cancelled.set(value);		
	}

	@Override
	public void addMissingParametersRequestListener(
			MissingParametersRequestListener l) {
		missingParametersListeners.add(l);
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
