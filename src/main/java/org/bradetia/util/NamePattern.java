/*
 * Holds a name pattern and checks it by turning its percent markers into dollar-brace
 * placeholders, then filling them in through a ParameterEvaluator on a new ParameterContext.
 */
package org.bradetia.util;

import org.apache.log4j.Logger;

public class NamePattern {

	private static final Logger log = Logger.getLogger(NamePattern.class);

	private final String pattern;
	
	public NamePattern(String pattern) {

		this.pattern = pattern;
		
	}
	
	public String getPattern() {
		
		return pattern;
		
	}

	public boolean validatePattern() {

		ParameterContext context = new ParameterContext();
		ParameterEvaluator pe = new ParameterEvaluator(context);
		
		try {
			
			pe.fillInTemplate(convert(pattern));
			
		} catch (Exception exc) {
			
			// Any exception is only logged, so a caller just sees false.
			log.error(exc.getMessage());
			return false;
		}

		return true;
		
	}
	
	private String convert(String namePattern) {
		
		String value;
		
		// Upper and lower case of a marker map alike, e.g. "X-%S" becomes "X-${ShipCommonName}".
		value = namePattern.replace("%s", "${ShipCommonName}");
		value = value.replace("%S", "${ShipCommonName}");
		value = value.replace("%p", "${AssemblyParent}");
		value = value.replace("%P", "${AssemblyParent}");
		
		return value;
	}
	
}
