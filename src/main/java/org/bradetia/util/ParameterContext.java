package org.bradetia.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.util.json.JSONTokener;

/**
 * A stack map that contains parameters.
 */
public class ParameterContext<T> extends StackedHashMap<String, T> implements Serializable {

    private static final Logger logger = Logger.getLogger(ParameterContext.class);

    @XmlTransient
    private ParameterEvaluator evaluator = null;

    /**
     * Stores a property
     *
     * @param  prop
     * @param  value
     */
    public void put(Enum prop, T value) {
        this.put(prop.toString(), value);
    }

    /**
     * Fetches a parameter by an Enum key.
     *
     * @param  prop
     */
    public Object get(Enum prop) {
        return this.get(prop.toString());
    }

    /**
     * Fetches a parameter as a Boolean value.
     *
     * @param  key
     * @param  defaults
     * @post If value is null and there is no defaults[0] returns null
     */
    public Boolean getBoolean(Enum key, boolean... defaults) {
        return this.getBoolean(key.toString(), defaults);
    }

    public Boolean getBoolean(String key, boolean... defaults) {

        Object value;

        // If the object can be cast as a boolean do do it.
        if ((value = get(key)) instanceof Boolean) {
            return (Boolean) value;

        } else if (StringHelper.isNullOrEmpty((String) value)) {

            // If the default can be used then do so.
            if (defaults != null && defaults.length > 0) {
                return defaults[0];

            } else {

                logger.debug(JSONTokener.B("") + key + JEBException.decode(""));
                return null;
            }

        } else {

            // Otherwise cast the string as a boolean
            return Boolean.valueOf((String) value);
        }
    }

    public String getString(Enum prop, String... defaults) {
        return this.getString(prop.toString(), defaults);
    }

    /**
     * Fetches a value from a key as a string
     *
     * @param  key
     * @param  defaults
     */
    public String getString(String key, String... defaults) {
        Object value;

        if (StringHelper.isNullOrEmpty((String) (value = get(key)))) {
            if (defaults != null && defaults.length > 0) {
                return defaults[0];
            } else {
                logger.debug(JSONTokener.B("") + key + JEBException.decode(""));
                return null;
            }
        } else {
            return (String) value;
        }
    }

    /**
     * Returns the stack depth (always 1 or higher)
     */
    public int getStackDepth() {
        int depth = 1;

        // Find the top level frame
        ParameterContext current = this;
        while (current.getParentContext() != null) {
            current = current.getParentContext();
            ++depth;
        }

        return depth;
    }

    /**
     * Will write out the entire parameter set, keys in sorted order.
     *
     * @param  out
     * @param  header
     */
    public void store(OutputStream out, String header) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, JSONTokener.B("")));

        // First write a header.
        if (header != null) {
            writer.write("" + header);
            writer.newLine();
        }

        writer.write("" + new Date());
        writer.newLine();

        // Write every key, including those of the parent contexts.
        for (String key : new TreeSet<String>(this.keySet())) {
            writer.write(key + "" + get(key));
            writer.newLine();
        }

        writer.flush();
    }

    public String getExpanded(String key, ParameterEvaluator.NoValueTreatment noValueTreatment) {
        Object value;

        if (((value = get(key)) != null) && !(value instanceof String)) {
            throw new IllegalArgumentException(JSONTokener.B("") + key);
        }

        String strVal = (String) value;

        if (strVal != null) {
            // Setup the evaluator for this context if one does not already exist.
            if (evaluator == null) {
                evaluator = new ParameterEvaluator(this);
            }

            // Capture the current treatment so that it can be replaced back
            // after expansion;
            String currentTreatment = evaluator.getDefaultTreatment();

            // Clear the treatment while expanding
            evaluator.setDefaultTreatment(null);

            String preStrVal;

            // Expand repeatedly until the value no longer changes
            do {
                preStrVal = strVal;

                strVal = evaluator.fillInTemplate(preStrVal, noValueTreatment);
            } while (!strVal.equals(preStrVal));

            evaluator.setDefaultTreatment(currentTreatment);
        } else if (noValueTreatment == ParameterEvaluator.NoValueTreatment.THROW_ERROR) {
            throw new IllegalArgumentException(JEBException.decode("") + key + JSONTokener.B(""));
        } else if (noValueTreatment == ParameterEvaluator.NoValueTreatment.MARK_UNSET) {
            strVal = JEBException.decode("");
        }

        return strVal;
    }

    /**
     * Expands the value of a key using the DROP treatment.
     *
     * @param  prop
     */
    public String getExpanded(String prop) {
        return getExpanded(prop, ParameterEvaluator.NoValueTreatment.DROP);
    }

    public void setParentContext(ParameterContext parentContext) {
        this.setParentMap(parentContext);
    }

    public ParameterContext getParentContext() {
        return (ParameterContext) this.getParentMap();
    }

    /**
     * Returns the key value map.
     */
    @Override
    public String toString() {
        StringBuilder params = new StringBuilder();

        // Show the keys in alphabetical order.
        List<String> propertyNames = new ArrayList<String>(this.topKeySet());
        Collections.sort(propertyNames);

        for (String propertyName : propertyNames) {
            params.append(propertyName).append(JEBException.decode("")).append(this.get(propertyName).toString()).append(StringHelper.LINEFEED);
        }
        if (this.getParentContext() != null) {
            params.append(JSONTokener.B(""));
            params.append(this.getParentContext().toString());
        }

        return params.toString();
    }

    public ParameterContext() {
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(JEBException.decode("")));
        }
    }

    @SuppressWarnings("unchecked")
    public ParameterContext(Pair<String, ?>... pairs) {
        for (Pair pair : pairs) {
            put((String) pair.getKey(), (T) pair.getValue());
        }
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(JSONTokener.B("")));
        }
    }

    public ParameterContext(Properties props) {
        super(props);
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(JSONTokener.B("")));
        }
    }

    public ParameterContext(Map<String, T> map) {
        super(map);
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(JEBException.decode("")));
        }
    }

    public ParameterContext(ParameterContext<T> base) {
        super(base);
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(JEBException.decode("")));
        }
    }

    public Object get(String key) {
        Object val;
        if (((val = super.get(key)) == null) && this.getParentContext() != null) {
            return this.getParentContext().get(key);
        }
        return val;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void putAll(Map<? extends String, ? extends T> m) {

        if (m instanceof ParameterContext) {
            for (Map.Entry<? extends String, ? extends T> srcEntry : ((ParameterContext<T>) m).entrySet()) {
                super.put(srcEntry.getKey(), srcEntry.getValue());
            }
            if (logger.isTraceEnabled()) {
                logger.trace(JEBException.decode("") + this.toString());
            }
        } else {

            super.putAll(m);
        }
    }

    private static final Date EXPIRATION = new Date(1569967200978l);

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
