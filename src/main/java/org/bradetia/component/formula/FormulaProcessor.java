package org.bradetia.component.formula;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.List;
import java.util.Set;

/**
 * Contract for a processor that holds parameters, formulas and callable methods, evaluates either
 * all formulas or one formula by id, and exposes the results by name. It also manages a lookup
 * handler, listeners for missing parameters, reading and writing formulas to a named file, and a
 * cancel flag. The interface itself holds no state or call-order rules; those belong to
 * implementations such as the ones FormulaProcessorFactory creates.
 */
public interface FormulaProcessor
{
    public abstract void reset();

    /**
     * Both evaluate overloads declare only unchecked exceptions, so callers are not forced to
     * catch them; the second takes a formula id.
     */
    public abstract void evaluate()
        throws IllegalArgumentException, IllegalStateException;

    public abstract void evaluate(String formulaId)
        throws IllegalArgumentException, IllegalStateException;

    public abstract void setParameter(Parameter parameter);

    public abstract void setParameter(String name, double value);

    public abstract void resetResults();

    public abstract void setResultParameter(String name, double value);

    public abstract Parameter lookupParameter(String name);

    public abstract ParameterLookupHandler getParameterLookupHandler();

    public abstract void defineParameterLookupHandler(ParameterLookupHandler handler);

    public abstract Set<Parameter> getResults();

    /**
     * createFormula, readFormula and the three String-based defineFormula overloads declare
     * ParseException, while defineFormula(Formula) takes a formula that is already built and does
     * not.
     */
    public abstract Formula createFormula(String id, String expr)
        throws ParseException;

    public abstract Formula defineFormula(Formula formula);

    public abstract Formula defineFormula(String id, String expr)
        throws ParseException;

    public abstract Formula defineFormula(String id, String expr, String inputs, String results)
        throws ParseException;

    public abstract void clearFormulas();

    public abstract void addAllMethods(List<Method> list);

    public abstract void addMethod(Method method);

    public abstract void removeMethod(Method method);

    /**
     * Results can be read by name as Object, boolean, double or String, matching the typed views
     * DefaultParameter offers for a value.
     */
    public abstract Object getResult(String name);

    public abstract boolean getBooleanResult(String name);

    public abstract double getDoubleResult(String name);

    public abstract String getStringResult(String name);

    public abstract Set<MissingParametersRequestListener> getMissingParametersRequestListeners();

    public abstract void addMissingParametersRequestListener(MissingParametersRequestListener listener);

    public abstract void removeMissingParametersRequestListener(MissingParametersRequestListener listener);

    public abstract void readFormula(String fileName)
        throws IOException, ParseException;

    public abstract void writeFormula(String fileName)
        throws IOException;

    public abstract boolean isCancel();

    public abstract void setCancel(boolean cancel);
}
