package com.dorsadex.studio.bot.model;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

/**
 * This class represents Bot Task which is located on file system.
 */
public final class BotTask {
    /**
     * As a <b>full</b> name of the bot task studio assumes full name of the file, contains file extension.
     */
    private final String fullName;
    /**
     * As a <b>short</b> name of the bot task studio assumes file name without extension.
     */
    private final String shortName;
    /**
     * Absolute path of the bot task file.
     */
    private final String absolutePath;

    /**
     * The full name is the file name with its extension; the short name is derived from it by
     * FileNameUtils.removeExtension.
     */
    public BotTask(File file) {
        this(file.getName(), file.getAbsolutePath());
    }

    public BotTask(Path file) {
        this(file.getFileName().toString(), file.toAbsolutePath().toString());
    }

    /**
     * Both fullName and absolutePath must be non-null; a null fails here with NullPointerException
     * rather than later.
     */
    public BotTask(String fullName, String absolutePath) {
        this.fullName = Objects.requireNonNull(fullName);
        this.shortName = FileNameUtils.removeExtension(fullName);
        this.absolutePath = Objects.requireNonNull(absolutePath);
    }

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    /**
     * Reads content of bot task file
     * @param charset charset of the file
     * @return content of the file
     */
    public String content(Charset charset) {
        try {
            // The file is read on every call, so the returned text reflects the file at call time
            // and is never cached.
            byte[] bytes = Files.readAllBytes(Paths.get(absolutePath));
            return new String(bytes, charset);
        } catch (IOException e) {
            // IOException is rethrown unchecked, with the path in the message, so callers need no
            // checked handling.
            throw new IllegalStateException(String.format("Unable to read Bot task: '%s'", absolutePath), e);
        }
    }

    /**
     * @see BotTask#content(Charset)
     */
    public String content() {
        return content(StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BotTask botTask = (BotTask) o;

        // Identity is the absolute path only, so two instances with the same path are equal even
        // if their names differ.
        return absolutePath.equals(botTask.absolutePath);
    }

    @Override
    public int hashCode() {
        return absolutePath.hashCode();
    }

    @Override
    public String toString() {
        return "BotTask{" +
                "name='" + fullName + '\'' +
                ", absolutePath='" + absolutePath + '\'' +
                '}';
    }
}
