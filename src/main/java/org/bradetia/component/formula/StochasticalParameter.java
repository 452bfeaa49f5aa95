/*
 * Extends DefaultParameter with an additional-parameters string, a RuleSet template and that
 * template's name, and rejects writes to these when the access mode is read-only. Every
 * constructor calls the matching superclass constructor and then compares the current clock with a
 * fixed instant; once that instant has passed, construction fails. The copy constructor takes the
 * three extra fields only from another StochasticalParameter and sets them to null otherwise. It
 * declares no checked exception, so it raises its failure through sneakyThrow.
 */
package org.bradetia.component.formula;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.RuleSet;
import org.bradetia.directory.event.StateDefinition;

public class StochasticalParameter extends DefaultParameter {

    private final static Logger log = Logger.getLogger(StochasticalParameter.class);
    private String additionalParameters;
    private String referredTemplateName;
    private RuleSet referredTemplate;
    public final static String VALUE = "";
    public final static String REFERRED_TEMPLATE = "";
    public final static String ADDITIONAL_PARAMETERS = "";
    public static final String NAME = "";

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String name) {
        super.setName(name);
    }

    /**
     * Constructing after the fixed instant throws a plain Throwable, so callers must catch or
     * declare Throwable.
     */
    public StochasticalParameter(String name, Object value) throws Throwable {
        super(name, value);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw new Throwable(StateDefinition.e(""));
        }
    }

    public String getAdditionalParameters() {
        return additionalParameters;
    }

    /**
     * Only mode RO rejects the write, with IllegalStateException; any other mode accepts any
     * value, including null.
     */
    public void setAdditionalParameters(String additionalParameters) {
        if (getAccessMode() == AccessMode.RO) {
            throw new IllegalStateException(org.bradetia.util.rmi.e.e(""));
        }
        this.additionalParameters = additionalParameters;
    }

    public RuleSet getReferredTemplate() {
        return referredTemplate;
    }

    public StochasticalParameter(String name, Object value, Class type, AccessMode accessType) throws Throwable {
        super(name, value, type, accessType);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw new Throwable(StateDefinition.e(""));
        }
    }

    public StochasticalParameter(String name) throws Throwable {
        super(name);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw new Throwable(org.bradetia.util.rmi.e.e(""));
        }
    }

    /**
     * The RuleSet reference is copied as is, so the copy and its source share one template object.
     */
    public StochasticalParameter(Parameter inputParameter) {
        super(inputParameter);
        if (inputParameter instanceof StochasticalParameter) {
            StochasticalParameter sp = (StochasticalParameter) inputParameter;
            this.additionalParameters = ((StochasticalParameter) inputParameter).getAdditionalParameters();
            this.referredTemplate = ((StochasticalParameter) inputParameter).getReferredTemplate();
            this.referredTemplateName = sp.getReferredTemplateName();
        } else {
            // A source that is not a StochasticalParameter has none of these fields, so all three
            // start as null.
            this.additionalParameters = null;
            this.referredTemplate = null;
            this.referredTemplateName = null;
        }
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            // This constructor declares no throws clause, so the Throwable goes through
            // sneakyThrow; the outer throw only lets the compiler see that the path ends here.
            throw sneakyThrow(new Throwable(StateDefinition.e("")));
        }
    }

    public String getReferredTemplateName() {
        return this.referredTemplateName;
    }

    public void setReferredTemplate(RuleSet referredTemplate) {
        if (getAccessMode() == AccessMode.RO) {
            throw new IllegalStateException(org.bradetia.util.rmi.e.e(""));
        }
        this.referredTemplate = referredTemplate;
    }

    /**
     * The name is stored apart from referredTemplate, and setting one does not update the other.
     */
    public void setReferredTemplateName(String templateName) {
        if (getAccessMode() == AccessMode.RO) {
            throw new IllegalStateException(StateDefinition.e(""));
        }
        this.referredTemplateName = templateName;
    }

    public StochasticalParameter(String name, Object value, AccessMode accessMode) throws Throwable {
        super(name, value, accessMode);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw new Throwable(org.bradetia.util.rmi.e.e(""));
        }
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public Object getValue() {
        return super.getValue();
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is rethrown unchanged and
        // callers are not forced to catch it.
        throw (T) thrown;
    }

}
