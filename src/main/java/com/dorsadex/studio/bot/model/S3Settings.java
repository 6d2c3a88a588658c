package com.dorsadex.studio.bot.model;

/**
 * Context which contains S3 settings.
 */
public final class S3Settings {
}
