/*
 * Runs LocalBotTaskExecutor on real files in a temporary folder: a main and an included config
 * plus a two-row input csv. It checks that a successful run writes and returns the engine output,
 * that a missing main config fails under every save strategy but writes a file only under ALWAYS,
 * and that the async path gives the same result.
 */
package com.dorsadex.studio.bot.impl;

import com.dorsadex.odf.tools.csv.io.CsvContent;
import com.dorsadex.studio.bot.api.ExecutionResult;
import com.dorsadex.studio.bot.model.BotTask;
import com.dorsadex.studio.bot.model.BotTaskDataSettings;
import com.dorsadex.studio.bot.model.ExecutionStatus;
import com.dorsadex.studio.bot.model.LaunchSettings;
import com.dorsadex.studio.bot.model.SaveDataStrategy;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LocalBotTaskExecutorTest {
    /**
     * The "a, b" value makes the csv write and read handle a comma inside a field.
     */
    private static final List<List<String>> ROWS = List.of(List.of("1", "a, b"), List.of("2", "c"));

    @TempDir
    Path dir;

    /**
     * The main config path is a parameter so tests can pass a missing file; everything else is
     * written fresh into dir on each call.
     */
    private LaunchSettings settings(Path mainConfig) throws Exception {
        Path included = Files.writeString(dir.resolve("included.xml"), "<included/>");
        Path input = dir.resolve("input.csv");
        new CsvContent(List.of("id", "name"), ROWS).write(input);
        LaunchSettings settings = new LaunchSettings();
        BotTaskDataSettings data = settings.getBotTaskDataSettings();
        data.setMainConfig(new BotTask(mainConfig));
        data.setIncludedConfigs(List.of(new BotTask(included)));
        data.setOutputDataFolder(dir);
        data.setOutputDataFileName("output.csv");
        settings.getInputDataSettings().setInputDataFile(input.toString());
        return settings;
    }

    @Test
    void runWritesTheEngineOutput() throws Exception {
        // With these configs the test expects the engine to return the input rows unchanged.
        LaunchSettings settings = settings(Files.writeString(dir.resolve("main.xml"), "<main/>"));
        ExecutionResult result = new LocalBotTaskExecutor().execute(settings);
        assertEquals(ExecutionStatus.SUCCESS, result.getStatus());
        assertTrue(result.getErrorMessages().isEmpty());
        // The result must carry the very settings object passed in.
        assertSame(settings, result.getLaunchSettings());
        assertEquals(dir.resolve("output.csv"), result.getOutputDataAsFile());
        CsvContent written = CsvContent.read(result.getOutputDataAsFile());
        assertEquals(List.of("id", "name"), written.getHeaders());
        assertEquals(ROWS, written.getRows());
        // The written file and the in-memory output must hold the same rows.
        assertEquals(ROWS, result.getOutputData().getRows());
    }

    @ParameterizedTest
    @EnumSource(SaveDataStrategy.class)
    void missingMainConfigFailsAndWritesOnlyAlways(SaveDataStrategy strategy) throws Exception {
        // Never created, so reading the main config throws with this path, which the first error
        // message must contain.
        Path missing = dir.resolve("missing.xml");
        LaunchSettings settings = settings(missing);
        settings.getBotTaskDataSettings().setSaveDataStrategy(strategy);
        ExecutionResult result = new LocalBotTaskExecutor().execute(settings);
        assertEquals(ExecutionStatus.FAILED, result.getStatus());
        assertTrue(result.getErrorMessages().get(0).contains(missing.toString()));
        // Only ALWAYS writes on failure, and the file it writes is then the empty default output.
        boolean written = strategy == SaveDataStrategy.ALWAYS;
        assertEquals(written, Files.exists(dir.resolve("output.csv")));
        assertEquals(written ? dir.resolve("output.csv") : null, result.getOutputDataAsFile());
    }

    @Test
    void asyncRunGivesTheSameResult() throws Exception {
        LaunchSettings settings = settings(Files.writeString(dir.resolve("main.xml"), "<main/>"));
        // get blocks until the background run finishes.
        ExecutionResult result = new LocalBotTaskExecutor().executeAsync(settings).get();
        assertEquals(ExecutionStatus.SUCCESS, result.getStatus());
        assertEquals(ROWS, result.getOutputData().getRows());
        assertEquals(dir.resolve("output.csv"), result.getOutputDataAsFile());
    }
}
