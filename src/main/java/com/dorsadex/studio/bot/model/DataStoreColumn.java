package com.dorsadex.studio.bot.model;

import java.util.Map;

/**
 * This class provide type safe way to create new columns.
 */
public final class DataStoreColumn {
    private final String name;
    private final ColumnType type;

    /**
     * Neither argument is checked for null.
     */
    public DataStoreColumn(String name, ColumnType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Create column with type TEXT
     * @param name name of the column
     */
    public DataStoreColumn(String name) {
        // TEXT is the default type when only a name is given.
        this(name, ColumnType.TEXT);
    }

    public String getName() {
        return name;
    }

    public ColumnType getType() {
        return type;
    }

    /**
     * @param entry pair where key is the name of the column, value is column type
     * @return data store column
     */
    public static DataStoreColumn of(Map.Entry<String, ColumnType> entry) {
        // The entry's key becomes the name and its value the type, so entries of a columns map
        // convert directly.
        return new DataStoreColumn(entry.getKey(), entry.getValue());
    }
}
