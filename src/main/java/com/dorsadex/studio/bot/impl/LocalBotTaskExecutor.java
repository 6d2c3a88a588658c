/*
 * Runs a bot task in the calling thread, or on another thread through executeAsync, and reports
 * failures in the result rather than by throwing from its main steps. execute reads the main and
 * included configs and the input csv, hands them to the engine, then writes the engine output to
 * the configured folder when the save strategy allows. A failure in either phase marks the run
 * FAILED and adds the exception text to the error messages. A failure before the engine returns
 * leaves the output empty.
 */
package com.dorsadex.studio.bot.impl;

import com.dorsadex.odf.tools.csv.io.CsvContent;
import com.dorsadex.studio.bot.api.BotTaskExecutor;
import com.dorsadex.studio.bot.api.ExecutionResult;
import com.dorsadex.studio.bot.model.BotTask;
import com.dorsadex.studio.bot.model.BotTaskDataSettings;
import com.dorsadex.studio.bot.model.ExecutionStatus;
import com.dorsadex.studio.bot.model.LaunchSettings;
import com.dorsadex.studio.bot.model.SaveDataStrategy;
import com.dorsadex.studio.engine.BotTaskEngine;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

/**
 * Runs bot tasks in this process: reads the configs and the input csv, runs the engine on them and
 * writes the output csv as the {@link SaveDataStrategy} says.
 */
public final class LocalBotTaskExecutor implements BotTaskExecutor {
    /**
     * One engine serves every run of this executor, including runs started by executeAsync.
     */
    private final BotTaskEngine engine = new BotTaskEngine();

    /**
     * {@inheritDoc}
     * <p>Never throws: any failure ends the run {@link ExecutionStatus#FAILED} with its message.
     */
    @Override
    public ExecutionResult execute(LaunchSettings launchSettings) {
        BotTaskDataSettings data = launchSettings.getBotTaskDataSettings();
        // Starts as a csv with no headers and no rows, which is what gets written under ALWAYS
        // when the engine never returns.
        CsvContent output = new CsvContent(List.of(), List.of());
        ExecutionStatus status = ExecutionStatus.SUCCESS;
        List<String> errorMessages = new ArrayList<>();
        try {
            String mainConfig = data.getMainConfig().content();
            List<String> includedConfigs = data.getIncludedConfigs().stream().map(BotTask::content).collect(Collectors.toList());
            String inputFile = launchSettings.getInputDataSettings().getInputDataFile();
            // Without an input file the engine gets the empty content above as its input.
            CsvContent input = inputFile == null ? output : CsvContent.read(Paths.get(inputFile));
            output = engine.run(mainConfig, includedConfigs, input);
        } catch (Exception e) {
            status = ExecutionStatus.FAILED;
            // toString keeps the exception class as well as its message, e.g. a missing config's
            // path.
            errorMessages.add(e.toString());
        }
        Path outputFile = null;
        SaveDataStrategy strategy = data.getSaveDataStrategy();
        // && binds tighter than ||: ALWAYS writes in every case, SUCCESS writes only when the run
        // succeeded, and any other strategy never writes.
        if (strategy == SaveDataStrategy.ALWAYS || strategy == SaveDataStrategy.SUCCESS && status == ExecutionStatus.SUCCESS) {
            try {
                outputFile = Paths.get(data.getOutputDataFolder(), data.getOutputDataFileName());
                output.write(outputFile);
            } catch (Exception e) {
                // A failed write reports no file, so the result never points at an output that
                // could not be written.
                outputFile = null;
                status = ExecutionStatus.FAILED;
                errorMessages.add(e.toString());
            }
        }
        return new LocalExecutionResult(launchSettings, status, output, outputFile, errorMessages);
    }

    @Override
    public Future<ExecutionResult> executeAsync(LaunchSettings launchSettings) {
        // Runs execute on the common ForkJoinPool, since no executor is passed; the future
        // completes with the same result execute would give.
        return CompletableFuture.supplyAsync(() -> execute(launchSettings));
    }
}
