/*
 * Checks the JDBC datastore DAO against in-memory H2 databases, one per test method. The round
 * trip loads a csv with every column type, reads it back through the registry and
 * selectAllFromDatastore, then drops it. Other tests cover unregistered tables, empty datastores
 * and unknown names.
 */
package com.dorsadex.studio.bot.impl;

import com.dorsadex.studio.bot.model.ColumnType;
import com.dorsadex.studio.bot.model.DataStoreSettings;
import com.dorsadex.studio.bot.model.DatastoreTableInfo;
import com.dorsadex.studio.bot.model.LaunchSettings;
import com.dorsadex.studio.bot.model.TableData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JdbcDataStoreTableDaoTest {
    @TempDir
    Path dir;

    private static String url(TestInfo test) {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between the DAO's short-lived
        // connections, which would otherwise each open a new empty database; the method name keeps
        // tests apart.
        return "jdbc:h2:mem:" + test.getTestMethod().orElseThrow().getName() + ";DB_CLOSE_DELAY=-1";
    }

    private static JdbcDataStoreTableDao dao(TestInfo test) {
        DataStoreSettings settings = new LaunchSettings().getDataStoreSettings();
        settings.setJdbcUrl(url(test));
        // Only the url is set; the constructor already creates the registry.
        return new JdbcDataStoreTableDao(settings);
    }

    private static Map<String, ColumnType> allTypes() {
        Map<String, ColumnType> columns = new LinkedHashMap<>();
        for (ColumnType type : ColumnType.values()) {
            // Names are "my " plus the type, e.g. "my INTEGER", in enum order; the space makes
            // quoting necessary.
            columns.put("my " + type, type);
        }
        return columns;
    }

    @Test
    void csvRoundTrip(TestInfo test) throws IOException {
        // Headers are in the reverse of allTypes order, so a pass shows values are matched by
        // header name; the quoted "a, b" checks a comma inside a field, and the row of empty cells
        // checks the empty-to-null rule.
        Path csv = Files.writeString(dir.resolve("data.csv"), String.join("\n",
                "my TIMESTAMP,my DATE,my BOOLEAN,my DECIMAL,my INTEGER,my TEXT",
                "2026-12-01 10:11:12,2026-12-01,true,1.50,42,\"a, b\"",
                ",,,,,"));
        JdbcDataStoreTableDao dao = dao(test);
        // The space in the name makes its table name differ from the datastore name, while every
        // lookup still uses the original name.
        dao.createDatastoreFromCsvFile("sales 2026", allTypes(), csv.toFile());

        assertTrue(dao.datastoreExists("sales 2026"));
        List<DatastoreTableInfo> infos = dao.getAllTablesInfo();
        assertEquals(1, infos.size());
        assertEquals("sales 2026", infos.get(0).getDatastoreName());
        Map<String, List<String>> expected = new LinkedHashMap<>();
        // TEXT keeps the empty cell as an empty string, while every other type reads back null.
        expected.put("my TEXT", Arrays.asList("a, b", ""));
        expected.put("my INTEGER", Arrays.asList("42", null));
        // DECIMAL(38, 10) pads 1.50 to ten decimal places.
        expected.put("my DECIMAL", Arrays.asList("1.5000000000", null));
        // Booleans read back as the database's text TRUE, not the csv's true.
        expected.put("my BOOLEAN", Arrays.asList("TRUE", null));
        expected.put("my DATE", Arrays.asList("2026-12-01", null));
        expected.put("my TIMESTAMP", Arrays.asList("2026-12-01 10:11:12", null));
        assertEquals(TableData.of(expected), dao.selectAllFromDatastore("sales 2026"));

        // Dropping removes both the table and the registry row, leaving the registry empty.
        dao.dropDatastore("sales 2026");
        assertFalse(dao.datastoreExists("sales 2026"));
        assertTrue(dao.getAllTablesInfo().isEmpty());
    }

    @Test
    void createdTablesReadBackAsHeadersWithoutRows(TestInfo test) throws SQLException {
        JdbcDataStoreTableDao dao = dao(test);
        // createTable keeps the name verbatim, so the raw query below must quote plain.
        dao.createTable("plain", Map.of("id", ColumnType.INTEGER));
        try (Connection connection = DriverManager.getConnection(url(test));
             ResultSet resultSet = connection.createStatement().executeQuery("SELECT * FROM \"plain\"")) {
            assertEquals("id", resultSet.getMetaData().getColumnLabel(1));
            assertFalse(resultSet.next());
        }
        // A table made by createTable alone is not registered, so it is not a datastore.
        assertFalse(dao.datastoreExists("plain"));
        dao.createDatastore("empty", allTypes());
        // An empty datastore reads back as its headers, in column order, without rows.
        assertEquals(TableData.of(List.copyOf(allTypes().keySet())), dao.selectAllFromDatastore("empty"));
    }

    @Test
    void missingDatastoreFailsNamingIt(TestInfo test) {
        JdbcDataStoreTableDao dao = dao(test);
        // Both calls fail in the registry check, before any SQL touches a table.
        assertTrue(assertThrows(IllegalStateException.class, () -> dao.selectAllFromDatastore("nope")).getMessage().contains("nope"));
        assertTrue(assertThrows(IllegalStateException.class, () -> dao.dropDatastore("nope")).getMessage().contains("nope"));
    }
}
