/*
 * Turns a provider type or a driver class into a driver built from a server configuration. The
 * enum overload picks the driver class for a provider and passes it to the class overload, which
 * calls that class's ISConfiguration constructor by reflection.
 */
package org.bradetia.directory.server;

import java.lang.reflect.Constructor;

import org.apache.log4j.Logger;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.server.slapd.SlapdDriver;

/**
 * factory for information server drivers.
 */
public class ISDriverFactory {

    private static final Logger log = Logger.getLogger(ISDriverFactory.class);

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ISDriverFactory() {
        // do nothing
    }

    /**
     * Create the driver.
     *
     * @param driverClass - the driver class
     * @param configuration - the server configuration
     * @return the driver instance
     */
    public static <T> T getDriver(Class<T> driverClass, ISConfiguration configuration) {
        try {
            // The driver class needs a public constructor taking exactly ISConfiguration, since
            // getConstructor finds only public ones.
            Constructor<T> constructor = driverClass.getConstructor(new Class[]{ISConfiguration.class});
            return constructor.newInstance(configuration);
        } catch (Exception ex) {
            // Any reflection failure, including an exception thrown by the constructor itself,
            // becomes an IllegalStateException with the cause kept.
            throw new IllegalStateException("could not create a DB server driver of type " + driverClass.getSimpleName(), ex);

        }
    }

    /**
     * Create the driver for a provider type.
     *
     * @param providerType
     * @param configuration - the server configuration
     * @return the driver instance
     */
    public static ISDriver getDriver(InformationServer.Provider providerType, ISConfiguration configuration) {
        // Only LDAP is mapped, to SlapdDriver; a null provider type makes the enum switch throw
        // NullPointerException.
        switch (providerType) {
            case LDAP:
                Class<? extends ISDriver> driverClass = SlapdDriver.class;
                return ISDriverFactory.getDriver(driverClass, configuration);
            default:
                throw new IllegalArgumentException("unknown provider type " + providerType);
        }
    }
};
