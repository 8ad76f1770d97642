/*
 * Runs SIGN2 on one APK holding assets/release.jks, with a release keystore of matching name, of
 * different name, and none.
 */
package com.valranix.checklist.task.signing

import com.valranix.checklist.task.constants.ChecklistTaskStatus.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class SIGN2TaskTest {

    @Test
    fun sign2(@TempDir dir: File) {
        val apk = File(dir, "app.apk")
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("assets/release.jks")) }
        // The keystore file name matches the APK entry's name, so FAIL is expected, while
        // upload.jks passes.
        assertEquals(FAIL, runSign2(apk, File("release.jks")).status)
        assertEquals(SUCCESS, runSign2(apk, File("upload.jks")).status)
        assertEquals(FAIL, runSign2(apk, null).status)
    }
}
