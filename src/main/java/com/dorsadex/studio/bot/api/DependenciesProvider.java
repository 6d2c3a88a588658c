package com.dorsadex.studio.bot.api;

import com.dorsadex.studio.bot.model.MavenDependency;

import java.io.File;
import java.util.Set;

/**
 * This interface provides method to compute entire set of Maven dependencies for input Maven dependencies.
 */
@FunctionalInterface
public interface DependenciesProvider {
    /**
     * Gets dependencies from Maven repository
     * @param pomFile pom.xml with dependencies
     * @return set of needed dependencies
     */
    Set<MavenDependency> get(File pomFile);
}
