package uk.cytevo.nbpcglibrary.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows of one entity's table, keyed by the generated column id. A row read back holds id and
 * the reference fields as Integer, text and timestamps as String. Insert and update fill the audit
 * fields. An SQL failure is thrown as LogicException.
 *
 * @param <K> the key class
 */
public class EntityPersistenceProvider<K> {

    private final Connection connection;
    private final String table;

    EntityPersistenceProvider(Connection connection, String table) {
        this.connection = connection;
        this.table = table;
    }

    /**
     * Get a row.
     *
     * @param pk the key
     * @return the row's fields, or null if there is no such row
     */
    public EntityFields get(K pk) {
        try (PreparedStatement statement = prepare("SELECT * FROM " + table + " WHERE id = ?", List.of(pk));
                ResultSet rs = statement.executeQuery()) {
            if (!rs.next()) {
                return null;
            }
            EntityFields row = new EntityFields();
            ResultSetMetaData meta = rs.getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                Object value = rs.getObject(i);
                row.put(meta.getColumnLabel(i).toLowerCase(),
                        value instanceof Number number ? (Object) number.intValue() : rs.getString(i));
            }
            return row;
        } catch (SQLException ex) {
            throw failure(ex);
        }
    }

    /**
     * Insert a row.
     *
     * @param values the fields of the row
     * @return the key of the new row
     */
    @SuppressWarnings("unchecked")
    public K insert(EntityFields values) {
        EntityFields row = audit(values, "created", "updated");
        List<Object> parameters = new ArrayList<>(row.values());
        String sql = "INSERT INTO " + table + " (" + String.join(", ", row.keySet()) + ") VALUES ("
                + "?, ".repeat(row.size() - 1) + "?)";
        try (PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            set(statement, parameters);
            statement.executeUpdate();
            try (ResultSet keys = statement.getGeneratedKeys()) {
                keys.next();
                return (K) (Integer) keys.getInt(1);
            }
        } catch (SQLException ex) {
            throw failure(ex);
        }
    }

    /**
     * Update a row.
     *
     * @param pk the key
     * @param diffs the changed fields
     */
    public void update(K pk, EntityFields diffs) {
        EntityFields row = audit(diffs, "updated");
        List<Object> parameters = new ArrayList<>(row.values());
        parameters.add(pk);
        execute("UPDATE " + table + " SET " + String.join(" = ?, ", row.keySet()) + " = ? WHERE id = ?", parameters);
    }

    /**
     * Delete a row.
     *
     * @param pk the key
     */
    public void delete(K pk) {
        execute("DELETE FROM " + table + " WHERE id = ?", List.of(pk));
    }

    /**
     * Find the rows whose field has a value.
     *
     * @param field the field name
     * @param value the value
     * @return the keys of those rows, in key order
     */
    public List<K> find(String field, Object value) {
        return keys("SELECT id FROM " + table + " WHERE " + field + " = ? ORDER BY id", List.of(value));
    }

    /**
     * Find all rows.
     *
     * @return the keys of all rows, in key order
     */
    public List<K> find() {
        return keys("SELECT id FROM " + table + " ORDER BY id", List.of());
    }

    @SuppressWarnings("unchecked")
    private List<K> keys(String sql, List<Object> parameters) {
        List<K> keys = new ArrayList<>();
        try (PreparedStatement statement = prepare(sql, parameters); ResultSet rs = statement.executeQuery()) {
            while (rs.next()) {
                keys.add((K) (Integer) rs.getInt(1));
            }
            return keys;
        } catch (SQLException ex) {
            throw failure(ex);
        }
    }

    private void execute(String sql, List<Object> parameters) {
        try (PreparedStatement statement = prepare(sql, parameters)) {
            statement.executeUpdate();
        } catch (SQLException ex) {
            throw failure(ex);
        }
    }

    private PreparedStatement prepare(String sql, List<?> parameters) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        set(statement, parameters);
        return statement;
    }

    private void set(PreparedStatement statement, List<?> parameters) throws SQLException {
        for (int i = 0; i < parameters.size(); i++) {
            statement.setObject(i + 1, parameters.get(i));
        }
    }

    private EntityFields audit(Map<String, Object> fields, String... prefixes) {
        EntityFields row = new EntityFields();
        row.putAll(fields);
        String now = new Timestamp().toString();
        for (String prefix : prefixes) {
            row.put(prefix + "by", System.getProperty("user.name"));
            row.put(prefix + "on", now);
        }
        return row;
    }

    private LogicException failure(SQLException ex) {
        return new LogicException(table + ": " + ex.getMessage());
    }
}
