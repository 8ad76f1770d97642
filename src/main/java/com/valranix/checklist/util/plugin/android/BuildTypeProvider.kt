/*
 * Looks up a named build type in the project's Android DSL extension, giving null when either the
 * extension or that build type is absent.
 */
package com.valranix.checklist.util.plugin.android

import com.android.build.api.dsl.BuildType
import com.android.build.api.dsl.CommonExtension
import org.gradle.api.Project

/** Finds build types in the project's android extension. */
class BuildTypeProvider {

    fun getBuildType(project: Project, buildType: AndroidBuildType): BuildType? =
        project.extensions.findByType(CommonExtension::class.java)?.buildTypes?.findByName(buildType.buildTypeName)
}
