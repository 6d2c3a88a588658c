package com.dorsadex.studio.bot.model;

/**
 * This enum describes strategy of writing output data for bot task.
 */
public enum SaveDataStrategy {
    /**
     * The output file will never be generated.
     */
    NEVER,
    /**
     * The output file will always be generated in the case of success and failed
     * execution.
     */
    ALWAYS,
    /**
     * The output file will be generated only in case of successful execution.
     */
    SUCCESS
}
