/*
 * Mutable holder for a use case code, a use case version, a data model version and two datastore
 * name patterns, one versioned and one not. All fields are strings that stay null until set and
 * are returned unchanged.
 */
package com.dorsadex.studio.bot.model;

public class DigitalWorkerInformation {
    private String useCaseCode;
    private String useCaseVersion;
    private String dataModelVersion;
    /**
     * The patterns are stored as given; nothing here applies or checks them, so their syntax is
     * decided by the code that reads them.
     */
    private String versionedDataStoreNamePattern;
    private String nonVersionedDataStoreNamePattern;

    public String getUseCaseCode() {
        return useCaseCode;
    }

    public void setUseCaseCode(String useCaseCode) {
        this.useCaseCode = useCaseCode;
    }

    public String getUseCaseVersion() {
        return useCaseVersion;
    }

    public void setUseCaseVersion(String useCaseVersion) {
        this.useCaseVersion = useCaseVersion;
    }

    public String getDataModelVersion() {
        return dataModelVersion;
    }

    public void setDataModelVersion(String dataModelVersion) {
        this.dataModelVersion = dataModelVersion;
    }

    public String getVersionedDataStoreNamePattern() {
        return versionedDataStoreNamePattern;
    }

    public void setVersionedDataStoreNamePattern(String versionedDataStoreNamePattern) {
        this.versionedDataStoreNamePattern = versionedDataStoreNamePattern;
    }

    public String getNonVersionedDataStoreNamePattern() {
        return nonVersionedDataStoreNamePattern;
    }

    public void setNonVersionedDataStoreNamePattern(String nonVersionedDataStoreNamePattern) {
        this.nonVersionedDataStoreNamePattern = nonVersionedDataStoreNamePattern;
    }
}
