/*
 * A Gradle task that runs the SIGN2 check: check builds a SIGN2TaskAction over this task, invokes
 * it, and logs the returned code, status and message at lifecycle level. The task carries the APK
 * path and the helpers the action reads.
 */
package com.valranix.checklist.task.signing

import com.valranix.checklist.task.constants.ChecklistTaskStatus
import com.valranix.checklist.util.apk.ApkAnalyzerHelper
import com.valranix.checklist.util.plugin.android.BuildTypeProvider
import org.gradle.api.DefaultTask
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.TaskAction

/** Checks that the APK at [apkPath] does not carry the release keystore file. */
open class SIGN2Task : DefaultTask() {
    @get:Internal val taskCode = "SIGN2"
    @get:Internal val taskDescription = "APK must not contain the release keystore."
    /**
     * Lateinit, so reading it before anything assigns it throws.
     */
    @get:Internal lateinit var status: ChecklistTaskStatus
    @get:Input lateinit var apkPath: String
    @get:Internal val buildTypeProvider = BuildTypeProvider()
    @get:Internal val apkAnalyzerHelper = ApkAnalyzerHelper()

    @TaskAction
    fun check() {
        val result = SIGN2TaskAction(this)()
        logger.lifecycle("${result.code} ${result.status}: ${result.reportMessage}")
    }
}
