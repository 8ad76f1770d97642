package com.valranix.checklist.util.apk

import org.gradle.api.Project

/** Runs the Android SDK's apkanalyzer, found on PATH. */
class ApkAnalyzerHelper {

    /**
     * Waits for apkanalyzer to exit; a nonzero exit makes get() throw instead of returning text.
     */
    fun getFiles(project: Project, apkPath: String): String =
        project.providers.exec { it.commandLine("apkanalyzer", "files", "list", apkPath) }.standardOutput.asText.get()
}
