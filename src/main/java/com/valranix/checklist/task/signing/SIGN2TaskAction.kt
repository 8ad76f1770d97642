/*
 * Runs the SIGN2 check by listing the files inside the APK and resolving the release build type's
 * signing config. It fails when that config has no store file, or when the APK listing contains
 * the store file's name. The outcome is written to task.status and also returned with the task
 * code and an HTML report that begins with the task description.
 */
package com.valranix.checklist.task.signing

import com.android.build.api.dsl.ApplicationBuildType
import com.valranix.checklist.task.ChecklistTaskResult
import com.valranix.checklist.task.constants.ChecklistTaskStatus
import com.valranix.checklist.util.extensions.StringBuilderExtensions.appendHTMLLine
import com.valranix.checklist.util.plugin.android.AndroidBuildType

/**
 * Checks if APK leaks the keystore file name.
 *
 * FAILS if,
 * - Release SigningConfig is missing.
 * - APK contains a file named identical to the release storeFile.
 * SUCCESS otherwise
 */
internal class SIGN2TaskAction(private val task: SIGN2Task) : (() -> ChecklistTaskResult) {

    override fun invoke(): ChecklistTaskResult {
        val files = getAllFilesInTheApk()
        // Only an ApplicationBuildType carries a signingConfig here; any other build type yields
        // null, which is then reported as a missing config.
        val signingConfig = task.buildTypeProvider.getBuildType(task.project, AndroidBuildType.RELEASE).let {
            if (it is ApplicationBuildType) {
                it.signingConfig
            } else null
        }
        val storeFile = signingConfig?.storeFile
        val reportMessageBuilder = StringBuilder(task.taskDescription)

        // The null check must stay first, since it lets storeFile be used as non-null in the next
        // branch.
        task.status = when {
            storeFile == null -> {
                reportMessageBuilder.appendHTMLLine()
                reportMessageBuilder.append("Release SigningConfig is missing")
                ChecklistTaskStatus.FAIL
            }
            // Only the bare file name is looked up, so a keystore at /keys/release.jks is searched
            // for as release.jks whatever its directory.
            files.contains(storeFile.name) -> {
                reportMessageBuilder.appendHTMLLine()
                reportMessageBuilder
                        .append("APK contains file named identical to storeFile: ")
                        .append(storeFile.name)
                ChecklistTaskStatus.FAIL
            }
            else -> {
                ChecklistTaskStatus.SUCCESS
            }
        }

        return ChecklistTaskResult(
            code = task.taskCode,
            status = task.status,
            reportMessage = reportMessageBuilder.toString()
        )
    }

    /**
     * Lists all file names inside APK
     * @return file list as a String
     */
    private fun getAllFilesInTheApk() =
        task.apkAnalyzerHelper.getFiles(task.project, task.apkPath)
}
