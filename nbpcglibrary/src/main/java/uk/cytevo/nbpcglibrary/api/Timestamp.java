package uk.cytevo.nbpcglibrary.api;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * A date and time to the second, created as now; its text is in SQL form.
 */
public class Timestamp {

    private static final DateTimeFormatter SQL_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private LocalDateTime date = LocalDateTime.now();

    /**
     * Set the date and time.
     *
     * @param sql the date and time in SQL form, yyyy-MM-dd HH:mm:ss
     * @throws BadFormatException if the text is not in that form
     */
    public void setDateUsingSQLString(String sql) throws BadFormatException {
        try {
            date = LocalDateTime.parse(sql, SQL_FORMAT);
        } catch (DateTimeParseException ex) {
            throw new BadFormatException("Not an SQL timestamp: " + sql);
        }
    }

    @Override
    public String toString() {
        return date.format(SQL_FORMAT);
    }
}
