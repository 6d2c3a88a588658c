/*
 * Value object that pairs a local artifact path with a groupId:artifactId:version string. The
 * constructor checks only that a non-null GAV string has exactly three colon-separated parts.
 * Equality and hashing use both fields.
 */
package com.dorsadex.studio.bot.model;

import java.util.Objects;

/**
 * This class describe Maven dependency.
 */
public class MavenDependency {
    private final String path;
    private final String gavString;

    public MavenDependency(String path, String gavString) {
        // For example, 'g:a:1.0' splits into three parts and passes, while 'g:a' gives two parts
        // and throws; a null GAV skips the check. split drops trailing empty parts, so 'g:a:' also
        // gives two parts and is rejected.
        if (gavString != null && splitGav(gavString).length != 3) {
            throw new IllegalArgumentException(String.format("GAV string must correspond to format: 'groupId:artifactId:version'. " +
                    "Current string is '%s'", gavString));
        }
        this.path = path;
        this.gavString = gavString;
    }

    /**
     * Absolute path to local artifact
     * @return absolute path to local artifact
     */
    public String getPath() {
        return path;
    }

    /**
     * GAV (groupId:artifactId:version) string of the Maven dependency
     * @return GAV string
     */
    public String getGavString() {
        return gavString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MavenDependency that = (MavenDependency) o;
        return Objects.equals(path, that.path) &&
                Objects.equals(gavString, that.gavString);
    }

    @Override
    public int hashCode() {

        return Objects.hash(path, gavString);
    }

    private String[] splitGav(String gav) {
        return gav.split(":");
    }
}
