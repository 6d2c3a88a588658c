package com.dorsadex.studio.bot.api;

import com.dorsadex.studio.bot.model.ColumnType;
import com.dorsadex.studio.bot.model.DatastoreTableInfo;
import com.dorsadex.studio.bot.model.TableData;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * This interface provides methods to work with tables in Data Store.
 */
public interface DataStoreTableDao {
    /**
     * Drops the datastore.
     * @param datastoreName name of the datastore
     */
    void dropDatastore(String datastoreName);

    /**
     * Creates table.
     * @param tableName name of the table
     * @param columns columns of the table
     */
    void createTable(String tableName, Map<String, ColumnType> columns);

    /**
     * Creates datastore.
     * @param datastoreName name of the datastore, see {@link DataStoreTableDao#datastoreExists(String)}
     * @param columns columns of the datastore
     */
    void createDatastore(String datastoreName, Map<String, ColumnType> columns);

    /**
     * Creates datastore, using csv file as a source of data.
     * @param datastoreName name of the datastore, see {@link DataStoreTableDao#datastoreExists(String)}
     * @param columns columns of the datastore
     * @param csvFile csv file from which data will be loaded to database
     */
    void createDatastoreFromCsvFile(String datastoreName, Map<String, ColumnType> columns, File csvFile);

    /**
     * Checks if the datastore exists.
     * @param datastoreName name of the datastore
     * @return true if a datastore with that name exists, false otherwise
     */
    boolean datastoreExists(String datastoreName);

    /**
     * Provides the list of all tables information.
     * @return the list of all tables information
     */
    List<DatastoreTableInfo> getAllTablesInfo();

    /**
     * Provides all data from the passed table.
     * @param datastoreName name of the datastore, see {@link DataStoreTableDao#datastoreExists(String)}
     * @return data from the passed table
     */
    TableData selectAllFromDatastore(String datastoreName);
}
