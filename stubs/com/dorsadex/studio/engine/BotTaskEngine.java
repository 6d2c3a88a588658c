/*
 * Plain stand-in for the engine that interprets bot-task files, which belongs to the host studio and
 * can't be had: it runs no bot task and gives the input records back unchanged as the output records.
 */
package com.dorsadex.studio.engine;

import com.dorsadex.odf.tools.csv.io.CsvContent;

import java.util.List;

/**
 * Runs a bot task on its input records.
 */
public final class BotTaskEngine {
    /**
     * @param mainConfig text of the main config
     * @param includedConfigs texts of the included configs
     * @param input input records
     * @return output records
     */
    public CsvContent run(String mainConfig, List<String> includedConfigs, CsvContent input) {
        return input;
    }
}
