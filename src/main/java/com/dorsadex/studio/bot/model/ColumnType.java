package com.dorsadex.studio.bot.model;

/**
 * This enum type provides list of available column types for Data Store.
 */
public enum ColumnType {
    /**
     * Available Data Store column types.
     */
    TEXT,
    INTEGER,
    DECIMAL,
    BOOLEAN,
    DATE,
    TIMESTAMP
}
