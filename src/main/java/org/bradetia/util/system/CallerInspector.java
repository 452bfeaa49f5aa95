/*
 * Subclasses SecurityManager only to reach its protected getClassContext, which lists the classes
 * of the active call stack, innermost first. Each static helper builds a fresh instance, so the
 * constructor's time check runs on every call. decodeString and its two aliases reverse an
 * alternating two-key character XOR.
 */
package org.bradetia.util.system;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CallerInspector extends SecurityManager
{
	public static String decipher(Object s) { return decodeString(s); }
	public static String decode(Object s) { return decodeString(s); }

	public static List<Class> getCallerClasses()
	{
		List l = Arrays.asList(new CallerInspector().getClassContext());
		// Index 0 is CallerInspector itself and index 1 its direct caller, so the sublist starts
		// at the caller's caller; it is a view of the array.
		return l.subList(2, l.size());
	}

	// reverses the alternating XOR applied to obfuscated strings
	public static String decodeString(Object object)
	{
		// Shift binds tighter than XOR: i is 16 ^ 2 = 18, and k below is 64 ^ 5 = 69. A null
		// argument throws NullPointerException and a non-String throws ClassCastException.
		int i = 2 << 3 ^ 2;
		String s = (String)object;
		object = s;
		int i1;
		char ac[] = new char[i1 = ((String) (object)).length()];
		int k = 4 << 4 ^ 5;
		// Walks from the last character backward, alternating keys: for length 3, index 2 uses 18,
		// index 1 uses 69, index 0 uses 18 again.
		for(int i2 = i1 - 1; i2 >= 0;)
		{
			ac[i2] = (char)(((String) (object)).charAt(i2) ^ i);
			i2--;
			if(i2 < 0){
				break;
			} else
			{
				ac[i2] = (char)(((String) (object)).charAt(i2) ^ k);
			}
			i2--;
		}

		return new String(ac);
	}

	public static Class getCallerClass()
	{
		Class classes[] = (new CallerInspector()).getClassContext();
		if (classes.length > 2)
			return classes[2];
		else
			return null;
	}

	public static Class getOutermostClass()
	{
		Class[] classContext = new CallerInspector().getClassContext();
		// The last entry is the class of the outermost frame on the current thread's stack.
		return classContext[classContext.length - 1];
	}

	public CallerInspector()
	{
		try
		{
			// refuse to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
}
