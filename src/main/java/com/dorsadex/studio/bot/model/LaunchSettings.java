/*
 * Root container for one bot-task launch, gathering the per-area settings objects together with
 * the project name, launch id, root run id and custom attributes. Each settings object is created
 * once along with the launch and exposed through a getter with no setter, so callers fill it by
 * changing the returned object in place. An instance is passed to BotTaskExecutor to run a task.
 */
package com.dorsadex.studio.bot.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * This class contains entire set of parameters which may be used during bot task execution.
 * @see com.dorsadex.studio.bot.api.BotTaskExecutor
 */
public final class LaunchSettings {
    /**
     * These final fields are never replaced, so references taken from the getters stay valid for
     * the life of this object, and changes made through them are seen by every later reader.
     */
    private final BotTaskDataSettings botTaskDataSettings = new BotTaskDataSettings();
    private final InputDataSettings inputDataSettings = new InputDataSettings();
    private final DataStoreSettings dataStoreSettings = new DataStoreSettings();
    private final ControlTowerSettings ctSettings = new ControlTowerSettings();
    private final RpaSettings rpaSettings = new RpaSettings();
    private final S3Settings s3Settings = new S3Settings();
    private final OcrSettings ocrSettings = new OcrSettings();
    private final ProxySettings proxySettings = new ProxySettings();
    private final SshSettings sshSettings = new SshSettings();
    private final SecureProviderSettings secureProviderSettings = new SecureProviderSettings();
    private final GlobalVariablesSettings globalVariablesSettings = new GlobalVariablesSettings();
    private final ClassloaderSettings classloaderSettings = new ClassloaderSettings();
    private final DigitalWorkerConfiguration digitalWorkerConfiguration = new DigitalWorkerConfiguration();
    private final DigitalWorkerInformation digitalWorkerInformation = new DigitalWorkerInformation();
    private String projectName;
    private String launchId;
    /**
     * May stay null; getRootRunId wraps it in an Optional so that callers have to handle its
     * absence.
     */
    private String rootRunId;
    /**
     * Map containing custom attributes, which can be passed to the bot.
     */
    private Map<String, Object> customAttributes = new HashMap<>();

    public BotTaskDataSettings getBotTaskDataSettings() {
        return botTaskDataSettings;
    }

    public InputDataSettings getInputDataSettings() {
        return inputDataSettings;
    }

    public DataStoreSettings getDataStoreSettings() {
        return dataStoreSettings;
    }

    public ControlTowerSettings getCtSettings() {
        return ctSettings;
    }

    public RpaSettings getRpaSettings() {
        return rpaSettings;
    }

    public S3Settings getS3Settings() {
        return s3Settings;
    }

    public OcrSettings getOcrSettings() {
        return ocrSettings;
    }

    public ProxySettings getProxySettings() {
        return proxySettings;
    }

    public SshSettings getSshSettings() {
        return sshSettings;
    }

    public SecureProviderSettings getSecureProviderSettings() {
        return secureProviderSettings;
    }

    public GlobalVariablesSettings getGlobalVariablesSettings() {
        return globalVariablesSettings;
    }

    public ClassloaderSettings getClassloaderSettings() {
        return classloaderSettings;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLaunchId() {
        return launchId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    /**
     * Returns Optional.empty() when no root run id was set or when it was set to null.
     */
    public Optional<String> getRootRunId() {
        return Optional.ofNullable(rootRunId);
    }

    public void setRootRunId(String rootRunId) {
        this.rootRunId = rootRunId;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    /**
     * Rejects null with NullPointerException, so getCustomAttributes never returns null; the given
     * map is stored as is, not copied.
     */
    public void setCustomAttributes(Map<String, Object> customAttributes) {
        this.customAttributes = Objects.requireNonNull(customAttributes);
    }

    public DigitalWorkerConfiguration getDigitalWorkerConfiguration() {
        return digitalWorkerConfiguration;
    }

    public DigitalWorkerInformation getDigitalWorkerInformation() {
        return digitalWorkerInformation;
    }
}
