/*
 * Holds the outcome of one LocalBotTaskExecutor run in fields set once by the package-private
 * constructor, so only classes in this package create it.
 */
package com.dorsadex.studio.bot.impl;

import com.dorsadex.odf.tools.csv.io.CsvContent;
import com.dorsadex.studio.bot.api.ExecutionResult;
import com.dorsadex.studio.bot.model.ExecutionStatus;
import com.dorsadex.studio.bot.model.LaunchSettings;

import java.nio.file.Path;
import java.util.List;

/**
 * Result of a run of {@link LocalBotTaskExecutor}.
 */
public final class LocalExecutionResult implements ExecutionResult {
    /**
     * The same object the run was started with, not a copy.
     */
    private final LaunchSettings launchSettings;
    private final ExecutionStatus status;
    /**
     * Engine output, or an empty csv when the run failed before the engine returned.
     */
    private final CsvContent outputData;
    /**
     * Null when no output file was written.
     */
    private final Path outputDataAsFile;
    private final List<String> errorMessages;

    LocalExecutionResult(LaunchSettings launchSettings, ExecutionStatus status, CsvContent outputData,
                         Path outputDataAsFile, List<String> errorMessages) {
        this.launchSettings = launchSettings;
        this.status = status;
        this.outputData = outputData;
        this.outputDataAsFile = outputDataAsFile;
        // List.copyOf takes an unmodifiable snapshot, so later changes to the executor's list do
        // not show here and callers cannot add messages; it rejects null elements.
        this.errorMessages = List.copyOf(errorMessages);
    }

    @Override
    public LaunchSettings getLaunchSettings() {
        return launchSettings;
    }

    @Override
    public ExecutionStatus getStatus() {
        return status;
    }

    @Override
    public CsvContent getOutputData() {
        return outputData;
    }

    @Override
    public Path getOutputDataAsFile() {
        return outputDataAsFile;
    }

    @Override
    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
