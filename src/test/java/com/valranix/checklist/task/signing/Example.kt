/*
 * A test helper that builds an in-memory Gradle project with the Android application plugin and,
 * given a keystore file, attaches it to the release build type's signing config. It then registers
 * SIGN2Task on the APK and runs it; main wraps this for command-line use.
 */
package com.valranix.checklist.task.signing

import com.android.build.api.dsl.ApplicationExtension
import org.gradle.testfixtures.ProjectBuilder
import java.io.File
import kotlin.system.exitProcess

/** Gradle's part: an app project signed for release with [storeFile] runs SIGN2 on [apk]. */
fun runSign2(apk: File, storeFile: File?): SIGN2Task {
    val project = ProjectBuilder.builder().build()
    project.pluginManager.apply("com.android.application")
    val android = project.extensions.getByType(ApplicationExtension::class.java)
    if (storeFile != null) {
        android.buildTypes.getByName("release").signingConfig =
            android.signingConfigs.create("release").also { it.storeFile = storeFile }
    }
    val task = project.tasks.register("SIGN2", SIGN2Task::class.java) { it.apkPath = apk.path }.get()
    // ProjectBuilder projects do not execute tasks, so the actions are run by hand.
    task.actions.forEach { it.execute(task) }
    return task
}

/** Usage: APK [STORE_FILE] */
fun main(args: Array<String>) {
    Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); exitProcess(1) }
    runSign2(File(args[0]), args.getOrNull(1)?.let(::File))
    exitProcess(0)
}
