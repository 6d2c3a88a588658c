package com.dorsadex.studio.bot.model;

/**
 * Context which contains Data Store settings.
 */
public final class DataStoreSettings {
}
