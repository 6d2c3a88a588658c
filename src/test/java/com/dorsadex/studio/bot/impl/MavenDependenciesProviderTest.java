/*
 * Checks MavenDependenciesProvider on a minimal pom with one dependency, which must be resolvable
 * from the configured Maven repositories, and on a pom file that does not exist.
 */
package com.dorsadex.studio.bot.impl;

import com.dorsadex.studio.bot.model.MavenDependency;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MavenDependenciesProviderTest {
    @TempDir
    Path dir;

    @Test
    void resolvesTransitiveDependenciesOfAPom() throws Exception {
        // One direct dependency is declared, so a result with more than one entry shows transitive
        // dependencies are included.
        Path pom = Files.writeString(dir.resolve("pom.xml"), "<project><modelVersion>4.0.0</modelVersion>"
                + "<groupId>test</groupId><artifactId>test</artifactId><version>1</version><dependencies><dependency>"
                + "<groupId>org.apache.commons</groupId><artifactId>commons-csv</artifactId><version>1.14.1</version>"
                + "</dependency></dependencies></project>");
        Set<MavenDependency> dependencies = new MavenDependenciesProvider().get(pom.toFile());
        assertTrue(dependencies.size() > 1);
        // The declared dependency must appear in group:artifact:version form.
        assertTrue(dependencies.stream().anyMatch(d -> d.getGavString().equals("org.apache.commons:commons-csv:1.14.1")));
        // Every entry must point to an existing jar file.
        assertTrue(dependencies.stream().allMatch(d -> new File(d.getPath()).isFile() && d.getPath().endsWith(".jar")));
    }

    @Test
    void missingPomFails() {
        File missing = dir.resolve("missing.xml").toFile();
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new MavenDependenciesProvider().get(missing));
        // The wrapped exception must name the pom that failed.
        assertTrue(e.getMessage().contains(missing.toString()));
    }
}
