package com.dorsadex.studio.bot.model;

/**
 * Context which contains Data Store settings.
 */
public final class DataStoreSettings {
    /**
     * Connection to the database which holds the datastores; every field stays null until set.
     */
    private String jdbcUrl;
    /**
     * User and password may stay null; they are passed on as they are when connecting.
     */
    private String user;
    private String password;

    /**
     * Must be set before a JdbcDataStoreTableDao is built, since its constructor connects.
     */
    public String getJdbcUrl() {
        return jdbcUrl;
    }

    public void setJdbcUrl(String jdbcUrl) {
        this.jdbcUrl = jdbcUrl;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
