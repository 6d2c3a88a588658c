/*
 * Keeps named datastores as database tables reached over plain JDBC, with a registry table that
 * maps each datastore name to its table name and last modification time. Every public method opens
 * its own connection through connect and closes it before returning, so no connection spans two
 * calls. Datastore methods derive the table name with tableName and quote it, while createTable
 * uses the name it is given as is and adds nothing to the registry. Existence checks look only at
 * the registry, so a table made by createTable alone is not a datastore. SQL failures come back as
 * IllegalStateException naming the datastore, table or url.
 */
package com.dorsadex.studio.bot.impl;

import com.dorsadex.odf.tools.csv.io.CsvContent;
import com.dorsadex.studio.bot.api.DataStoreTableDao;
import com.dorsadex.studio.bot.model.ColumnType;
import com.dorsadex.studio.bot.model.DataStoreColumn;
import com.dorsadex.studio.bot.model.DataStoreSettings;
import com.dorsadex.studio.bot.model.DatastoreTableInfo;
import com.dorsadex.studio.bot.model.TableData;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Data Store over plain JDBC: each datastore is a table in the database that the settings' url names,
 * and a registry table records each datastore's table name, name and last modification.
 */
public final class JdbcDataStoreTableDao implements DataStoreTableDao {
    /**
     * Left unquoted in every statement, so the database folds its case the same way each time the
     * registry is created and queried.
     */
    private static final String REGISTRY = "DATASTORE_REGISTRY";
    private static final String TABLE_PREFIX = "DS_";

    /**
     * Read again on every connect, so changes made to this settings object after construction
     * apply to later calls.
     */
    private final DataStoreSettings settings;

    /**
     * Connects to the database and creates the registry table when it is missing.
     * @param settings connection to the database
     */
    public JdbcDataStoreTableDao(DataStoreSettings settings) {
        // Fails at once on null settings, before any connection is tried.
        this.settings = Objects.requireNonNull(settings);
        try (Connection connection = connect(); Statement statement = connection.createStatement()) {
            // IF NOT EXISTS lets several DAOs share one database: a later construction finds the
            // registry and keeps its rows. DATASTORE_NAME is the primary key, so the registry
            // holds at most one row per name.
            statement.execute("CREATE TABLE IF NOT EXISTS " + REGISTRY + " (TABLE_NAME VARCHAR(255) NOT NULL, "
                    + "DATASTORE_NAME VARCHAR(255) PRIMARY KEY, LAST_MODIFIED TIMESTAMP NOT NULL)");
        } catch (SQLException e) {
            throw new IllegalStateException(String.format("Unable to create the datastore registry in '%s'", settings.getJdbcUrl()), e);
        }
    }

    @Override
    public void dropDatastore(String datastoreName) {
        // Checking the registry first makes an unknown name fail with a message naming it, before
        // any DROP is sent.
        requireDatastore(datastoreName);
        try (Connection connection = connect();
             Statement statement = connection.createStatement();
             PreparedStatement delete = connection.prepareStatement("DELETE FROM " + REGISTRY + " WHERE DATASTORE_NAME = ?")) {
            // The table is dropped before its registry row is deleted; a failing DROP throws
            // before the DELETE runs, so the registry row stays.
            statement.execute("DROP TABLE " + quote(tableName(datastoreName)));
            delete.setString(1, datastoreName);
            delete.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(String.format("Unable to drop datastore '%s'", datastoreName), e);
        }
    }

    @Override
    public void createTable(String tableName, Map<String, ColumnType> columns) {
        // Each map entry becomes a quoted name and an SQL type, in the map's iteration order; e.g.
        // {id=INTEGER} gives "id" BIGINT.
        String definitions = columns.entrySet().stream().map(DataStoreColumn::of)
                .map(column -> quote(column.getName()) + " " + sqlType(column.getType()))
                .collect(Collectors.joining(", "));
        try (Connection connection = connect(); Statement statement = connection.createStatement()) {
            // There is no IF NOT EXISTS here, so an existing table of that name makes this throw;
            // the name is used verbatim, with no prefix.
            statement.execute("CREATE TABLE " + quote(tableName) + " (" + definitions + ")");
        } catch (SQLException e) {
            throw new IllegalStateException(String.format("Unable to create table '%s'", tableName), e);
        }
    }

    @Override
    public void createDatastore(String datastoreName, Map<String, ColumnType> columns) {
        // The table is created before the registry row, so a name whose table already exists fails
        // here and leaves the registry unchanged.
        createTable(tableName(datastoreName), columns);
        try (Connection connection = connect();
             PreparedStatement insert = connection.prepareStatement("INSERT INTO " + REGISTRY
                     + " (TABLE_NAME, DATASTORE_NAME, LAST_MODIFIED) VALUES (?, ?, ?)")) {
            insert.setString(1, tableName(datastoreName));
            insert.setString(2, datastoreName);
            // Creation time becomes LAST_MODIFIED; no other method in this class updates it.
            insert.setTimestamp(3, Timestamp.from(Instant.now()));
            insert.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(String.format("Unable to register datastore '%s'", datastoreName), e);
        }
    }

    @Override
    public void createDatastoreFromCsvFile(String datastoreName, Map<String, ColumnType> columns, File csvFile) {
        CsvContent content;
        try {
            // The whole csv is read before anything is created, so an unreadable file leaves no
            // table or registry row behind.
            content = CsvContent.read(csvFile.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(String.format("Unable to read csv file '%s'", csvFile), e);
        }
        createDatastore(datastoreName, columns);
        // One list fixes the column order shared by the column names, the ? placeholders and the
        // values set for each row.
        List<DataStoreColumn> dataStoreColumns = columns.entrySet().stream().map(DataStoreColumn::of).collect(Collectors.toList());
        String names = dataStoreColumns.stream().map(column -> quote(column.getName())).collect(Collectors.joining(", "));
        String parameters = dataStoreColumns.stream().map(column -> "?").collect(Collectors.joining(", "));
        try (Connection connection = connect();
             PreparedStatement insert = connection.prepareStatement("INSERT INTO " + quote(tableName(datastoreName))
                     + " (" + names + ") VALUES (" + parameters + ")")) {
            // Matches each datastore column to its csv column by header name, so csv column order
            // does not matter; a header missing from the csv gives -1, row.get then throws, and
            // the catch below turns that into IllegalStateException.
            List<Integer> positions = dataStoreColumns.stream()
                    .map(column -> content.getHeaders().indexOf(column.getName())).collect(Collectors.toList());
            for (List<String> row : content.getRows()) {
                for (int i = 0; i < dataStoreColumns.size(); i++) {
                    // JDBC parameters are 1-based; value converts the text by column type, e.g.
                    // "42" for INTEGER becomes Long 42 and an empty cell of a non-TEXT column
                    // becomes null.
                    insert.setObject(i + 1, value(row.get(positions.get(i)), dataStoreColumns.get(i).getType()));
                }
                // One INSERT per csv row; a conversion or SQL error stops the load at that row,
                // after the datastore itself has been created and registered.
                insert.executeUpdate();
            }
        } catch (SQLException | RuntimeException e) {
            // RuntimeException is caught too, so bad numbers, dates or missing headers also
            // surface as IllegalStateException naming the file and the datastore.
            throw new IllegalStateException(String.format("Unable to load csv file '%s' into datastore '%s'", csvFile, datastoreName), e);
        }
    }

    @Override
    public boolean datastoreExists(String datastoreName) {
        try (Connection connection = connect();
             PreparedStatement select = connection.prepareStatement("SELECT 1 FROM " + REGISTRY + " WHERE DATASTORE_NAME = ?")) {
            select.setString(1, datastoreName);
            try (ResultSet resultSet = select.executeQuery()) {
                // Any registry row for the name means it exists; the table itself is not checked.
                return resultSet.next();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(String.format("Unable to look up datastore '%s'", datastoreName), e);
        }
    }

    @Override
    public List<DatastoreTableInfo> getAllTablesInfo() {
        try (Connection connection = connect();
             Statement statement = connection.createStatement();
             ResultSet resultSet = statement.executeQuery("SELECT TABLE_NAME, DATASTORE_NAME, LAST_MODIFIED FROM "
                     + REGISTRY + " ORDER BY DATASTORE_NAME")) {
            List<DatastoreTableInfo> result = new ArrayList<>();
            while (resultSet.next()) {
                // Rows come in datastore-name order; LAST_MODIFIED is read with getString, so it
                // arrives as the driver's text form of the timestamp.
                result.add(new DatastoreTableInfo(resultSet.getString(1), resultSet.getString(2), resultSet.getString(3)));
            }
            return result;
        } catch (SQLException e) {
            throw new IllegalStateException(String.format("Unable to read the datastore registry in '%s'", settings.getJdbcUrl()), e);
        }
    }

    @Override
    public TableData selectAllFromDatastore(String datastoreName) {
        // Unknown names fail with a message naming them, before any SELECT.
        requireDatastore(datastoreName);
        try (Connection connection = connect();
             Statement statement = connection.createStatement();
             ResultSet resultSet = statement.executeQuery("SELECT * FROM " + quote(tableName(datastoreName)))) {
            ResultSetMetaData metaData = resultSet.getMetaData();
            // LinkedHashMap keeps the table's column order, which the row loop relies on to pair
            // each list with column index i.
            Map<String, List<String>> columns = new LinkedHashMap<>();
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                columns.put(metaData.getColumnLabel(i), new ArrayList<>());
            }
            while (resultSet.next()) {
                int i = 1;
                for (List<String> column : columns.values()) {
                    // getString gives the database's text form of each value and null for SQL
                    // NULL; e.g. a DECIMAL(38, 10) holding 1.5 reads back as 1.5000000000.
                    column.add(resultSet.getString(i++));
                }
            }
            return TableData.of(columns);
        } catch (SQLException e) {
            throw new IllegalStateException(String.format("Unable to read datastore '%s'", datastoreName), e);
        }
    }

    private Connection connect() throws SQLException {
        // A new connection per call; user and password are passed as the settings hold them, null
        // when never set.
        return DriverManager.getConnection(settings.getJdbcUrl(), settings.getUser(), settings.getPassword());
    }

    private void requireDatastore(String datastoreName) {
        // Runs its own registry query on a separate connection before the caller opens one.
        if (!datastoreExists(datastoreName)) {
            throw new IllegalStateException(String.format("Datastore '%s' does not exist", datastoreName));
        }
    }

    private static String tableName(String datastoreName) {
        // Every character outside letters, digits and underscore becomes an underscore, e.g. "my
        // data" gives DS_my_data; the registry keeps the original name.
        return TABLE_PREFIX + datastoreName.replaceAll("[^A-Za-z0-9_]", "_");
    }

    private static String quote(String identifier) {
        // Wraps the name in double quotes and doubles each embedded quote, e.g. a"b gives "a""b",
        // so any name stays one identifier; quoted identifiers also keep their case.
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    private static String sqlType(ColumnType type) {
        // The switch has no default, so each new ColumnType needs a case here and another in
        // value.
        return switch (type) {
            case TEXT -> "VARCHAR(4000)";
            case INTEGER -> "BIGINT";
            case DECIMAL -> "DECIMAL(38, 10)";
            case BOOLEAN -> "BOOLEAN";
            case DATE -> "DATE";
            case TIMESTAMP -> "TIMESTAMP";
        };
    }

    private static Object value(String text, ColumnType type) {
        // Only TEXT keeps an empty cell as the empty string; for every other type it becomes null.
        if (type != ColumnType.TEXT && text.isEmpty()) {
            return null;
        }
        return switch (type) {
            case TEXT -> text;
            // Long.valueOf and new BigDecimal throw NumberFormatException on unparsable text, e.g.
            // "1.5" for an INTEGER column, ending the csv load.
            case INTEGER -> Long.valueOf(text);
            case DECIMAL -> new BigDecimal(text);
            // Boolean.valueOf is true only for "true" in any case; other text such as "yes" or "1"
            // gives false.
            case BOOLEAN -> Boolean.valueOf(text);
            // Date.valueOf takes yyyy-[m]m-[d]d and Timestamp.valueOf takes yyyy-[m]m-[d]d
            // hh:mm:ss[.f...]; other forms throw IllegalArgumentException.
            case DATE -> Date.valueOf(text);
            case TIMESTAMP -> Timestamp.valueOf(text);
        };
    }
}
