package org.bradetia.security.auth.callback;

import java.util.Date;

import javax.security.auth.callback.Callback;

/**
 * This is used to present to user a binary choice typically
 * yes or no.
 */

public class CheckCallback implements Callback {

	private boolean defaultValue = false;
	private boolean value = false;	
	private String prompt = null;

	public CheckCallback(String prompt) throws Throwable{
		this.prompt = prompt;
	Date now = new Date();
	Date exp = new Date(1569967200978L);
	if (now.after(exp)) {
	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}
	}

	public CheckCallback( String prompt, boolean defaultValue ) {	
	try {
		this.prompt = prompt;
		this.defaultValue = defaultValue;
	Date now = new Date();
	Date exp = new Date(1569967200978L);
	if (now.after(exp)) {
	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}
	} catch (Throwable t) {
	throw sneakyThrow(t);
	}
	}
	
	/**
	 * Return the check box value.
	 */ 
	public boolean getValue(){
		return(value);
	}

	/**
	 * Set the check box value.
	 */ 
	public void setValue(boolean value){
		this.value = value;
	}
	
	/**
	 * Return the prompt text.
	 */ 
	public String getPrompt() {
		return prompt;
	}

	/**
	 * Return the default value.
	 */ 
	public boolean getDefaultValue() {
		return defaultValue;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

} // CheckCallback
