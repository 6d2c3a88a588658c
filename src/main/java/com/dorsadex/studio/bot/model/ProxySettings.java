package com.dorsadex.studio.bot.model;

/**
 * Context which contains proxy settings.
 */
public final class ProxySettings {
}
