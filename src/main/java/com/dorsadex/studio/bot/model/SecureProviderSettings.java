/*
 * Holds secure entries keyed by string in a map that starts empty; the setter stores the given map
 * itself, without copying it, and accepts null.
 */
package com.dorsadex.studio.bot.model;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds secure entries by key.
 */
public final class SecureProviderSettings {
    private Map<String, SecureEntry> secureEntries = new HashMap<>();

    public Map<String, SecureEntry> getSecureEntries() {
        return secureEntries;
    }

    public void setSecureEntries(Map<String, SecureEntry> secureEntries) {
        this.secureEntries = secureEntries;
    }

}
