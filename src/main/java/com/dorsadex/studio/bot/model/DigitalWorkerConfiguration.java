/*
 * Mutable pair of a configuration identifier and its JSON data, which is held as a raw string.
 * Both can be set through the two-argument constructor or the setters, and the no-argument
 * constructor leaves both null.
 */
package com.dorsadex.studio.bot.model;

public class DigitalWorkerConfiguration {
    private Long configurationId;
    private String configurationJsonData;

    public DigitalWorkerConfiguration() {
    }

    public DigitalWorkerConfiguration(Long configurationId, String configurationJsonData) {
        this.configurationId = configurationId;
        this.configurationJsonData = configurationJsonData;
    }

    public Long getConfigurationId() {
        return configurationId;
    }

    public void setConfigurationId(Long configurationId) {
        this.configurationId = configurationId;
    }

    public String getConfigurationJsonData() {
        return configurationJsonData;
    }

    public void setConfigurationJsonData(String configurationJsonData) {
        this.configurationJsonData = configurationJsonData;
    }

}
