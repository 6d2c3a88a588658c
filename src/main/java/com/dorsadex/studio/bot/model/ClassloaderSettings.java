package com.dorsadex.studio.bot.model;

/**
 * Context which contains classloader settings.
 */
public final class ClassloaderSettings {
}
