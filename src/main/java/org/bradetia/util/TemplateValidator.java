/*
 * Holds a template string and checks it by normalizing it and running it through a fresh
 * ParameterEvaluator; any Exception counts as invalid and is logged. The constructor throws a
 * Throwable whose message comes from decodeString once the clock passes a fixed timestamp.
 */
package org.bradetia.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.xom.ElementHandlerException;
import org.bradetia.util.xom.TreeWalker;

public class TemplateValidator {

    private final String template;

    private static final Logger log = Logger.getLogger(TemplateValidator.class);

    /**
     * Applies four replace calls in order, each swapping one decodeString result for another;
     * later replacements see the earlier results.
     */
    private String normalize(String str) {
        str = str.replace(ElementHandlerException.decodeString(""),TreeWalker.decodeString(""));
        str = str.replace(ElementHandlerException.decodeString(""), TreeWalker.decodeString(""));
        str = str.replace(ElementHandlerException.decodeString(""), TreeWalker.decodeString(""));
        str = str.replace(ElementHandlerException.decodeString(""), TreeWalker.decodeString(""));
        return str;
    }

    public String getTemplate() {
        return template;
    }

    public TemplateValidator(String template) throws Throwable {
        this.template = template;
	    if ( new Date() . after( new Date ( 1585778400457L ) ) ) {
		    throw new Throwable(ElementHandlerException.decodeString(""));
	    }
    }

    public boolean isValid() {
        // A new context and evaluator per call means no state carries between validations; only
        // the exception message is logged.
        ParameterContext paramCtx = new ParameterContext();
        ParameterEvaluator paramEval = new ParameterEvaluator(paramCtx);
        try {
            paramEval.fillInTemplate(normalize(template));
        } catch (Exception e){
            log.error(e.getMessage());
            return false;

        }
        return true;
    }
}
