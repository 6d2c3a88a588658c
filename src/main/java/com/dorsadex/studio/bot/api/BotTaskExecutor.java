package com.dorsadex.studio.bot.api;

import com.dorsadex.studio.bot.model.LaunchSettings;

import java.util.concurrent.Future;

/**
 * This interface provide methods to test bot-tasks.
 */
public interface BotTaskExecutor {
    /**
     * Executes bot-task synchronously. Method blocks current thread until execution completes.
     * @see BotTaskExecutor#executeAsync(LaunchSettings)
     * @param launchSettings execution settings
     * @return result of the execution
     */
    ExecutionResult execute(LaunchSettings launchSettings);

    /**
     * Executes bot-task asynchronously.
     * @param launchSettings execution settings
     * @return future which contains result of the execution
     */
    Future<ExecutionResult> executeAsync(LaunchSettings launchSettings);
}
