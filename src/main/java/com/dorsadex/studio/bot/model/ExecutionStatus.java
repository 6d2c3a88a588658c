package com.dorsadex.studio.bot.model;

/**
 * This enum type describes bot task execution status.
 */
public enum ExecutionStatus {
    /**
     * Only two outcomes are distinguished.
     */
    SUCCESS,
    FAILED
}
