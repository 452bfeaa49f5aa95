/*
 * Finds the current user's name by reflection. Decoded strings pick a class name and a method name
 * for the detected operating system. That class is loaded through the system class loader and
 * instantiated with its no-argument constructor, and the method is invoked on the new instance.
 * Operating systems other than the three detected kinds are rejected.
 */
package org.bradetia.util.system;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;

public class UserHelper {

    /**
     * Private, so the class is used only through its static method; it throws once the clock
     * passes a fixed instant.
     */
    private UserHelper() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
        }
    }

    public static String getUserName() {
        String osClass;
        String methodName;
        // The first matching branch wins, so Solaris is tried before the general Unix case.
        if (OperatingSystemDetails.isWindows()) {
            osClass = CallerInspector.decodeString("");
            methodName = BindingDescriptor.xorDecode("");
        } else if (OperatingSystemDetails.isSolaris()) {
            osClass = CallerInspector.decodeString("");
            methodName = BindingDescriptor.xorDecode("");
        } else if (OperatingSystemDetails.isUnix()) {
            osClass = CallerInspector.decodeString("");
            methodName = BindingDescriptor.xorDecode("");
        } else {
            throw new UnsupportedOperationException(CallerInspector.decodeString(""));
        }
        String result = null;
        try {
            // The invoked method's return value is cast to String. A ClassCastException from that
            // cast is not in the catch list, so it propagates unwrapped.
            Class targetClass = ClassLoader.getSystemClassLoader().loadClass(osClass);
            result = (String) targetClass.getDeclaredMethod(methodName).
                    invoke(targetClass.newInstance());
        } catch (ClassNotFoundException | InstantiationException |
                IllegalAccessException | NoSuchMethodException |
                SecurityException |
                IllegalArgumentException |
                InvocationTargetException ex) {
            // Every listed reflective failure becomes an IllegalStateException that keeps the
            // original exception as its cause.
            throw new IllegalStateException(BindingDescriptor.xorDecode(""), ex);
        }
        return result;
    }
    private static final Logger logger =
            Logger.getLogger(UserHelper.class);

}
