/*
 * Turns a pom.xml into the set of files its compile and runtime dependencies resolve to,
 * transitive ones included, each paired with its group:artifact:version text.
 */
package com.dorsadex.studio.bot.impl;

import com.dorsadex.studio.bot.api.DependenciesProvider;
import com.dorsadex.studio.bot.model.MavenDependency;
import org.jboss.shrinkwrap.resolver.api.maven.Maven;
import org.jboss.shrinkwrap.resolver.api.maven.MavenResolvedArtifact;
import org.jboss.shrinkwrap.resolver.api.maven.coordinate.MavenCoordinate;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Resolves the compile and runtime dependencies of a pom.xml, with their transitive ones, through ShrinkWrap Resolver.
 */
public final class MavenDependenciesProvider implements DependenciesProvider {
    @Override
    public Set<MavenDependency> get(File pomFile) {
        try {
            // LinkedHashSet keeps the resolver's order and drops entries that MavenDependency's
            // equals treats as the same.
            Set<MavenDependency> dependencies = new LinkedHashSet<>();
            for (MavenResolvedArtifact artifact : Maven.resolver().loadPomFromFile(pomFile)
                    .importCompileAndRuntimeDependencies().resolve().withTransitivity().asResolvedArtifact()) {
                MavenCoordinate coordinate = artifact.getCoordinate();
                // Absolute path of the resolved file plus groupId:artifactId:version, e.g.
                // org.apache.commons:commons-csv:<version>; packaging and classifier are left out.
                dependencies.add(new MavenDependency(artifact.asFile().getAbsolutePath(),
                        coordinate.getGroupId() + ":" + coordinate.getArtifactId() + ":" + coordinate.getVersion()));
            }
            return dependencies;
        } catch (RuntimeException e) {
            // Resolver failures, such as a missing pom, arrive as unchecked exceptions and are
            // rethrown with the pom path in the message.
            throw new IllegalStateException(String.format("Unable to resolve dependencies of '%s'", pomFile), e);
        }
    }
}
