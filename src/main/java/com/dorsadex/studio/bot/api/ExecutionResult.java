package com.dorsadex.studio.bot.api;

import com.dorsadex.odf.tools.csv.io.CsvContent;
import com.dorsadex.studio.bot.model.ExecutionStatus;
import com.dorsadex.studio.bot.model.LaunchSettings;

import java.nio.file.Path;
import java.util.List;

/**
 * This interface provides additional information about the task execution.
 */
public interface ExecutionResult {
    /**
     * Provides original launch settings.
     * @return launch settings which was used current bot task execution
     */
    LaunchSettings getLaunchSettings();

    /**
     * Provides execution status.
     * @see ExecutionStatus
     * @return status of current task execution
     */
    ExecutionStatus getStatus();

    /**
     * Provides content of the output csv file.
     * @return output data of the bot task
     */
    CsvContent getOutputData();

    /**
     * Provides path of the output csv file.
     * @return path of the output csv file
     */
    Path getOutputDataAsFile();

    /**
     * Provides the list of error messages which were registered during bot execution.
     * @return list of error messages
     */
    List<String> getErrorMessages();
}
