/*
 * Immutable description of one datastore table: its table name, the datastore it belongs to, and
 * its last-modified value kept as a string. All three values are required at construction.
 * Equality and hashing use only the table name and the last-modified value.
 */
package com.dorsadex.studio.bot.model;

import java.util.Objects;

/**
 * This class describes information about Data Store.
 */
public final class DatastoreTableInfo {
    private final String tableName;
    private final String datastoreName;
    private final String lastModified;

    /**
     * Each argument goes through Objects.requireNonNull, so a null throws NullPointerException and
     * the getters never return null.
     */
    public DatastoreTableInfo(String tableName, String datastoreName, String lastModified) {
        this.tableName = Objects.requireNonNull(tableName);
        this.datastoreName = Objects.requireNonNull(datastoreName);
        this.lastModified = Objects.requireNonNull(lastModified);
    }

    /**
     * The name of the table
     * @return table name
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * The name of the datastore
     * @return datastore name
     */
    public String getDatastoreName() {
        return datastoreName;
    }

    /**
     * The date of last modification.
     * @return last modification date
     */
    public String getLastModified() {
        return lastModified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DatastoreTableInfo that = (DatastoreTableInfo) o;

        // datastoreName is not compared, so two entries with the same table name and last-modified
        // value are equal even if they belong to different datastores; hashCode uses the same two
        // fields to stay consistent with this.
        if (!tableName.equals(that.tableName)) return false;
        return lastModified.equals(that.lastModified);
    }

    @Override
    public int hashCode() {
        int result = tableName.hashCode();
        result = 31 * result + lastModified.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DatastoreTableInfo{" +
                "tableName='" + tableName + '\'' +
                ", datastoreName='" + datastoreName + '\'' +
                ", lastModified='" + lastModified + '\'' +
                '}';
    }
}
