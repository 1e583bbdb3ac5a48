package uk.cytevo.nbpcglibrary.lifecycle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Manage Application/Module properties.
 *
 */
public class ApplicationProperties {

    private static ApplicationProperties instance;

    /**
     * Load the application/Module properties.
     *
     * @param in the input stream
     * @return the properties loaded from the input stream
     * @throws ApplicationPropertiesException on any error with the properties
     */
    public static ApplicationProperties set(InputStream in) throws ApplicationPropertiesException {
        // Each call replaces the shared instance, and earlier loads are dropped.
        instance = new ApplicationProperties(in);
        return instance;
    }

    /**
     * Get the application/module properties
     *
     * @return all the application/module properties
     */
    public static ApplicationProperties get() {
        return instance;
    }

    private Properties properties;

    private ApplicationProperties(InputStream in) throws ApplicationPropertiesException {
        properties = new Properties();
        try {
            // The stream is read but not closed here, so the caller still owns it.
            properties.load(in);
        } catch (IOException ex) {
            // Read failures are wrapped so callers handle only ApplicationPropertiesException.
            throw new ApplicationPropertiesException(ex);
        }
    }

    /**
     * Get a property.
     *
     * If the property is missing the result is an empty string
     *
     * @param name the property name
     * @return the property value
     */
    public String get(String name) {
        // A missing key gives "", never null.
        return get(name, "");
    }

    /**
     * Get a property.
     *
     * @param name the property name
     * @param missing the default value
     * @return the application property or the specified default.
     */
    public String get(String name, String missing) {
        return properties.getProperty(name, missing);
    }
}
