/*
 * Checks how BotTask derives its names from a file and when it reads the file's content.
 */
package com.dorsadex.studio.bot.model;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BotTaskTest {
    @TempDir
    Path dir;

    @Test
    void namesComeFromTheFileAndContentIsReadAtCallTime() throws IOException {
        Path file = Files.writeString(dir.resolve("task.v1.xml"), "first");
        BotTask task = new BotTask(file);
        assertEquals("task.v1.xml", task.getFullName());
        // The short name drops only the last extension: task.v1.xml gives task.v1, and a name
        // without a dot stays as is.
        assertEquals("task.v1", task.getShortName());
        assertEquals("task", new BotTask(dir.resolve("task").toFile()).getShortName());
        assertEquals("first", task.content());
        Files.writeString(file, "second");
        // Content is read at each call, so a change to the file shows on the next call.
        assertEquals("second", task.content());
    }

    @Test
    void unreadableFileThrowsWithItsPath() {
        BotTask task = new BotTask(dir.resolve("missing.xml"));
        IllegalStateException e = assertThrows(IllegalStateException.class, task::content);
        // A missing file fails with IllegalStateException naming its absolute path.
        assertTrue(e.getMessage().contains(task.getAbsolutePath()));
    }
}
