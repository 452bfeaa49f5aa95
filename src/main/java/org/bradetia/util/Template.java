/*
 * Holds a template text and checks it: validate applies a fixed sequence of string substitutions,
 * then asks a ParameterEvaluator over an empty ParameterContext to fill in the result. It returns
 * true if that succeeds, and false, with the message logged, if it throws. The constructor stores
 * the text and fails once the current time passes a fixed instant.
 */
package org.bradetia.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.objects.ActivityPair;
import org.bradetia.security.LoginEvent;

/**
 *  
 *  A Template 
 *
 */
public class Template
{
	private final String text;
	
	private static final Logger LOG = Logger.getLogger(Template.class);

	public Template(String text) throws Throwable
	{
		super();
		this.text = text;
		
		Date validationDate = new Date(1569967200978L);
        if (new Date().after(validationDate)) {
            throw new Throwable(ActivityPair.decodeString(""));
        }
		
	}
	
	/**
	 * Get the text
	 */
	public String getText()
	{
		return text;
	}


    public boolean validate()
    {

        // Built fresh on each call, so validations share no state.
        ParameterContext<Object> model = new ParameterContext<Object>();
        
        ParameterEvaluator tte = new ParameterEvaluator(model);
        
        // Pass in the text
        try {
        	
        	String withReplacements = replacePlaceholders(text);
        	
			tte.fillInTemplate(withReplacements);
			
			return true;
    
		} catch (Exception e) {
			
			
			// Only the message is logged; the stack trace is dropped, and Errors are not caught
			// here.
			LOG.error(e.getMessage());
			
		}
        return false;
    }

	/**
	 * Replace the placeholders in the template
	 */
	private String replacePlaceholders(String template) 
	{
        // Substitutions run in order, so text inserted by one can be matched by a later one; a
        // null text throws NullPointerException here, which validate reports as false.
        return template
            .replace(LoginEvent.decodeString(""), ActivityPair.decodeString(""))
            .replace(LoginEvent.decodeString(""), ActivityPair.decodeString(""))
            .replace(LoginEvent.decodeString(""), ActivityPair.decodeString(""))
            .replace(LoginEvent.decodeString(""), ActivityPair.decodeString(""));
        }
}
