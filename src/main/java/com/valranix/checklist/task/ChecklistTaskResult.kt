package com.valranix.checklist.task

import com.valranix.checklist.task.constants.ChecklistTaskStatus

/** What a checklist task reports. */
data class ChecklistTaskResult(val code: String, val status: ChecklistTaskStatus, val reportMessage: String)
