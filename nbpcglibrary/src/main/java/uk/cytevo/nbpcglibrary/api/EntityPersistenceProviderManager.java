package uk.cytevo.nbpcglibrary.api;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import uk.cytevo.nbpcglibrary.lifecycle.ApplicationProperties;

/**
 * Gives the persistence providers of the entities. The database of a persistence unit is the one
 * whose JDBC URL the application property &lt;unit&gt;.url gives, with the optional
 * &lt;unit&gt;.user and &lt;unit&gt;.password; each unit has one connection.
 */
public class EntityPersistenceProviderManager {

    private static final Map<String, Connection> CONNECTIONS = new HashMap<>();

    /**
     * Get the persistence provider of an entity.
     *
     * @param persistenceUnit the persistence unit
     * @param entityName the entity name, which is also its table name
     * @return the provider
     * @throws LogicException if the database cannot be opened
     */
    public static synchronized <K> EntityPersistenceProvider<K> getEntityPersistenceProvider(String persistenceUnit, String entityName) {
        Connection connection = CONNECTIONS.get(persistenceUnit);
        if (connection == null) {
            ApplicationProperties props = ApplicationProperties.get();
            try {
                connection = DriverManager.getConnection(props.get(persistenceUnit + ".url"),
                        props.get(persistenceUnit + ".user"), props.get(persistenceUnit + ".password"));
            } catch (SQLException ex) {
                throw new LogicException(persistenceUnit + ": " + ex.getMessage());
            }
            CONNECTIONS.put(persistenceUnit, connection);
        }
        return new EntityPersistenceProvider<>(connection, entityName);
    }

    private EntityPersistenceProviderManager() {
    }
}
