package com.dorsadex.studio.bot.model;

/**
 * Context which contains SSH settings.
 */
public final class SshSettings {
}
