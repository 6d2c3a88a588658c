package com.dorsadex.studio.bot.model;

/**
 * This class describes a secure entry.
 */
public final class SecureEntry {
}
