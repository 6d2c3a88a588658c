/*
 * Plain mutable holder for control tower URLs and the internal application location, all as
 * strings that stay null until set. Nothing is checked or combined here, and readers get back
 * exactly what was set.
 */
package com.dorsadex.studio.bot.model;

/**
 * Context which contains control tower settings.
 */
public final class ControlTowerSettings {
    private String updateConfigUrl;
    private String importConfigUrl;
    private String editTaskUrl;
    /**
     * Host and context path are stored separately, and nothing here joins them into one address.
     */
    private String internalAppHost;
    private String internalAppContextPath;

    public String getUpdateConfigUrl() {
        return updateConfigUrl;
    }

    public void setUpdateConfigUrl(String updateConfigUrl) {
        this.updateConfigUrl = updateConfigUrl;
    }

    public String getImportConfigUrl() {
        return importConfigUrl;
    }

    public void setImportConfigUrl(String importConfigUrl) {
        this.importConfigUrl = importConfigUrl;
    }

    public String getEditTaskUrl() {
        return editTaskUrl;
    }

    public void setEditTaskUrl(String editTaskUrl) {
        this.editTaskUrl = editTaskUrl;
    }

    public String getInternalAppHost() {
        return internalAppHost;
    }

    public void setInternalAppHost(String internalAppHost) {
        this.internalAppHost = internalAppHost;
    }

    public String getInternalAppContextPath() {
        return internalAppContextPath;
    }

    public void setInternalAppContextPath(String internalAppContextPath) {
        this.internalAppContextPath = internalAppContextPath;
    }
}
