package com.valranix.checklist.util.plugin.android

/** Android build types, by their names in the build script. */
enum class AndroidBuildType(val buildTypeName: String) { RELEASE("release") }
