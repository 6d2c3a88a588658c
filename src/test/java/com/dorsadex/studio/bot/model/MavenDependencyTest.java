/*
 * Checks that MavenDependency rejects a coordinate of two or of four colon-separated parts with an
 * IllegalArgumentException.
 */
package com.dorsadex.studio.bot.model;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;

class MavenDependencyTest {
    @Test
    void gavMustHaveThreeParts() {
        assertThrows(IllegalArgumentException.class, () -> new MavenDependency("a.jar", "g:a"));
        assertThrows(IllegalArgumentException.class, () -> new MavenDependency("a.jar", "g:a:jar:1"));
    }
}
