/*
 * Runs every registered validation configuration against an object when a validation event occurs,
 * and afterwards notifies an optional global callback. Configurations sit in one static set shared
 * by all processor instances. Each validate call adds the current ValidationConfiguration instance
 * to that set and copies it under a lock. For each configuration it then fetches the constraints
 * for the object's class, drops those that are not applicable or whose attribute the object does
 * not define, and evaluates the rest. Processors are cached per application type name, while the
 * configuration set and the callback stay shared static state.
 */
package org.bradetia.util.validation;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.apache.log4j.Logger;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.component.report.n.ReportStrings;
import org.bradetia.framework.ApplicationContext;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.ParameterContext;
import org.bradetia.util.i18n.DictionaryResourceBundle;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.validation.constraints.AttributeValidationConstraint;

public class ValidationProcessor {

    /**
     * Optional user callback invoked after each validation run.
     */
    private static final AtomicReference<Consumer<ValidationDescriptor>> validationCallback;

    private static final Logger logger = Logger.getLogger(ValidationProcessor.class);

    public static DictionaryResourceBundle drb;

    /**
     * Shared by every processor and every validate call. addValidationConfiguration and the copy
     * step in validate synchronize on this set.
     */
    private final static Set<ValidationConfiguration> configurations;


    public final static Logger vLog = Logger.getLogger(ValidationProcessor.class.getName() + ReportStrings.decodeString(""));

    public final static String WRAPPED_SUFFIX = "";

    public final static String INTERNAL_ATTR_PREFIX = "";

    /**
     * Cache of processors keyed by the configured application type name, filled on demand by
     * getInstance.
     */
    private static final Map<String, ValidationProcessor> processorsByType;

    protected final static ResourceBundle i18nValidation = ResourceBundle.getBundle(JSONException.decodeString(""));

    public final static String VIRTUAL_ATTR_PREFIX = "";

    static {
        // i18nValidation is already loaded here because static field initializers and static
        // blocks run in source order, and it is declared above this block.
        drb = new DictionaryResourceBundle(i18nValidation);
        validationCallback = new AtomicReference<>();
        configurations = new HashSet<>();
        processorsByType = new HashMap<>();
    }


    /**
     * Private, so processors are created only through getInstance.
     */
    private ValidationProcessor() {
        try {
            // refuses to run after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Compares attribute names while ignoring one leading VIRTUAL_ATTR_PREFIX. If only one name
     * carries the prefix, it is stripped before comparing, so a prefixed name matches its bare
     * form; two prefixed names must be equal. A null first argument throws NullPointerException.
     */
    public static boolean matchEqvAttr(String a1, String a2) {
        if (a1.startsWith(VIRTUAL_ATTR_PREFIX)) {
            if (a2.startsWith(VIRTUAL_ATTR_PREFIX)) {
                return a1.equals(a2);
            }
            return a1.substring(VIRTUAL_ATTR_PREFIX.length()).equals(a2);
        }
        if (a2.startsWith(VIRTUAL_ATTR_PREFIX)) {
            return a1.equals(a2.substring(VIRTUAL_ATTR_PREFIX.length()));
        }
        return a1.equals(a2);
    }


    /**
     * Returns the processor cached for the current application type name, or creates and stores
     * one on the first request for that name.
     */
    public static ValidationProcessor getInstance() {
        final String typeName = ApplicationContext.getInstance().getConfiguration().getTypeName();
        if (processorsByType.containsKey(typeName)) {
            return processorsByType.get(typeName);
        }
        final ValidationProcessor proc = new ValidationProcessor();
        processorsByType.put(typeName, proc);
        return proc;
    }


    public Set<ValidationConfiguration> getConfigurations() {
        return Collections.unmodifiableSet(configurations);
    }

    /**
     * Validate all constraints that applies for the given object and notifies the validation callback, if any
     *
     * @return Returns if validation is OK
     */
    public static boolean validate(AttributeAccessor object, ValidationDescriptor event, ParameterContext state) {

        Objects.requireNonNull(object, ReportStrings.decodeString(""));

        Objects.requireNonNull(event, JSONException.decodeString(""));


        final ValidationConfiguration usrConf;

        // With no current configuration and none registered, the event passes immediately and the
        // callback is not invoked.
        if ((usrConf = ValidationConfiguration.getInstance()) == null && CollectionsHelper.isNullOrEmpty(configurations)) {
            return true;
        }

        final Set<ValidationConfiguration> snapConf;

        // The current configuration stays registered for later calls. The loop works on a copy, so
        // constraints run and other threads can register configurations without this lock being
        // held.
        synchronized (configurations) {
            if (usrConf != null) {
                configurations.add(usrConf);
            }
            snapConf = new HashSet<>(configurations);
        }

        boolean ok = true;


        for (ValidationConfiguration cfg : snapConf) {
            if (vLog.isDebugEnabled()) {
                vLog.debug(ReportStrings.decodeString("") + cfg.getName());
            }

            final Set<ValidationConstraint> cons;

            // Constraints are chosen per configuration by the object's runtime class; a
            // configuration with none for that class is skipped.
            if (CollectionsHelper.isNullOrEmpty(cons = cfg.getValidationConstraintsByClass(object.getClass()))) {
                if (vLog.isDebugEnabled()) {
                    vLog.debug(JSONException.decodeString("") + object.getClass());
                }

                continue;
            }


            for (final ValidationConstraint con : cons) {
                if (!con.isApplicable(object, event)) {
                    if (vLog.isDebugEnabled()) {
                        vLog.debug(con + JSONException.decodeString("") + object);
                    }
                    continue;
                }

                if (vLog.isDebugEnabled()) {
                    vLog.debug(con + ReportStrings.decodeString("") + object);
                }

                if (con instanceof AttributeValidationConstraint) {

                    String aname = ((AttributeValidationConstraint) con).getAttributeName();

                    // isDefined returns a Boolean, and a null result skips this constraint without
                    // evaluating it.
                    Boolean isDfined = object.isDefined(aname);


                    if (isDfined == null) {
                        continue;
                    }

                    // A constraint bound to an attribute runs only if the name, or the name with
                    // INTERNAL_ATTR_PREFIX, is defined. Failing that, a dotted name falls back to
                    // its part before the first dot, with and without the prefix; a.b.c, for
                    // example, is tried as a.
                    if (!isDfined && !object.isDefined(INTERNAL_ATTR_PREFIX + aname)) {
                        // check the top-level part of a nested name such as table1.table2
                        final int ind;

                        if ((ind = aname.indexOf('.')) > -1) {
                            aname = aname.substring(0, ind);
                        }

                        if (!object.isDefined(aname) && !object.isDefined(INTERNAL_ATTR_PREFIX + aname)) {
                            continue;
                        }
                    }
                }


                if (vLog.isDebugEnabled()) {
                    vLog.debug(JSONException.decodeString("") + con + ReportStrings.decodeString("") + object);
                }

                // The non-short-circuit & means every applicable constraint is still evaluated
                // after one fails, and ok ends false if any evaluate call returned false.
                ok = ok & con.evaluate(object, event);
            }

        }

        // The callback is read once, after all configurations have run, and receives the event
        // whether validation passed or failed.
        Optional.ofNullable(validationCallback.get()).ifPresent(c -> c.accept(event));

        if (vLog.isDebugEnabled()) {
            vLog.debug(ReportStrings.decodeString("") + object + JSONException.decodeString("") + event + ReportStrings.decodeString("") + ((ok) ?
                    JSONException.decodeString("") :
                    ReportStrings.decodeString("") + event.getStateReport().getErrorCount() + JSONException.decodeString("")));
        }
        return ok;
    }

    /**
     * Adds to the shared static set, so the configuration applies to every processor and every
     * later validate call. An equal configuration already present is not added again, and the
     * method returns this for chaining.
     */
    public ValidationProcessor addValidationConfiguration(ValidationConfiguration conf) {
        synchronized (configurations) {
            configurations.add(conf);
        }
        return this;
    }

    /**
     * The user listener to be called on validation.
     *
     * @return The previous Callback
     */
    public static Consumer<ValidationDescriptor> setValidationCallback(Consumer<ValidationDescriptor> callback) {
        // getAndSet swaps atomically, so each caller gets back exactly the callback it replaced.
        // Passing null removes the callback, because validate reads it through
        // Optional.ofNullable.
        return validationCallback.getAndSet(callback);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged, whether
        // checked or not.
        throw (T) thrown;
    }
}
