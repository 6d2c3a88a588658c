package com.dorsadex.studio.bot.model;

/**
 * Context which contains input data settings.
 */
public final class InputDataSettings {
    /**
     * Path of the input csv file; null means the bot task gets no input records.
     */
    private String inputDataFile;

    public String getInputDataFile() {
        return inputDataFile;
    }

    /**
     * Kept as a string; a relative path resolves against the working directory when it is read.
     */
    public void setInputDataFile(String inputDataFile) {
        this.inputDataFile = inputDataFile;
    }
}
