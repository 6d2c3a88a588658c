package com.dorsadex.studio.bot.model;

/**
 * Helpers for file names.
 */
final class FileNameUtils {
    private FileNameUtils() {
    }

    /**
     * Removes the last extension of a file name.
     * @param fileName name of the file, e.g. {@code task.xml}
     * @return the name without its last extension, e.g. {@code task}; a name without extension is returned as is
     */
    static String removeExtension(String fileName) {
        // Only the last dot counts: "task.v1.xml" gives "task.v1", and ".hidden" gives "".
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }
}
