/*
 * The two outcomes a checklist task can report.
 */
package com.valranix.checklist.task.constants

enum class ChecklistTaskStatus { SUCCESS, FAIL }
