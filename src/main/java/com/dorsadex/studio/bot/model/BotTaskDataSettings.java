/*
 * Mutable holder for the bot-task part of a launch: the main task file, any included task files,
 * the output folder and file name, the Maven dependencies and the output-writing strategy. Callers
 * fill it through setters, and readers get the values back through getters. Nothing is validated,
 * so string and object fields left unset stay null, while the collection fields start as empty
 * immutable collections.
 */
package com.dorsadex.studio.bot.model;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * This class describes bot-task settings.
 */
public final class BotTaskDataSettings {
    private BotTask mainConfig;
    /**
     * Starts as an immutable empty list; the setter replaces it with a mutable ArrayList copy, so
     * later changes to the caller's collection do not reach this field.
     */
    private List<BotTask> includedConfigs = Collections.emptyList();
    private String outputDataFolder;
    private String outputDataFileName;
    private Set<MavenDependency> mavenDependencies = Collections.emptySet();
    private boolean serializeDependencies;
    /**
     * When the output file is written, see {@link SaveDataStrategy}.
     */
    private SaveDataStrategy saveDataStrategy = SaveDataStrategy.ALWAYS;

    public BotTask getMainConfig() {
        return mainConfig;
    }

    public void setMainConfig(BotTask mainConfig) {
        this.mainConfig = mainConfig;
    }

    public List<BotTask> getIncludedConfigs() {
        return includedConfigs;
    }

    public void setIncludedConfigs(Collection<? extends BotTask> includedConfigs) {
        // A null argument throws NullPointerException from the ArrayList constructor.
        this.includedConfigs = new ArrayList<>(includedConfigs);
    }

    public String getOutputDataFolder() {
        return outputDataFolder;
    }

    public void setOutputDataFolder(String outputDataFolder) {
        this.outputDataFolder = outputDataFolder;
    }

    /**
     * Stores the absolute form, so a relative path is resolved against the JVM working directory
     * at the time of this call.
     */
    public void setOutputDataFolder(Path outputDataFolder) {
        this.outputDataFolder = outputDataFolder.toAbsolutePath().toString();
    }

    public String getOutputDataFileName() {
        return outputDataFileName;
    }

    public void setOutputDataFileName(String outputDataFileName) {
        this.outputDataFileName = outputDataFileName;
    }

    public Set<MavenDependency> getMavenDependencies() {
        return mavenDependencies;
    }

    public void setMavenDependencies(Set<MavenDependency> mavenDependencies) {
        // Unlike setIncludedConfigs, this keeps the caller's set itself, so later changes to that
        // set show here, and null is accepted.
        this.mavenDependencies = mavenDependencies;
    }

    public boolean isSerializeDependencies() {
        return serializeDependencies;
    }

    public void setSerializeDependencies(boolean serializeDependencies) {
        this.serializeDependencies = serializeDependencies;
    }

    public SaveDataStrategy getSaveDataStrategy() {
        return saveDataStrategy;
    }

    public void setSaveDataStrategy(SaveDataStrategy saveDataStrategy) {
        this.saveDataStrategy = saveDataStrategy;
    }
}
