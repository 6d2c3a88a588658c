package com.dorsadex.studio.bot.model;

/**
 * Context which contains input data settings.
 */
public final class InputDataSettings {
}
