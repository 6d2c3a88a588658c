package com.dorsadex.studio.bot.model;

/**
 * This class describes a global variable of the bot-task.
 */
public final class GlobalVariableEntryDto {
}
