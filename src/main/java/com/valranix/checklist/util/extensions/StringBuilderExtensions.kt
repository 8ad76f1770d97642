/*
 * StringBuilder helpers that append an HTML <br/> break, optionally after given text.
 */
package com.valranix.checklist.util.extensions

internal object StringBuilderExtensions {

    fun StringBuilder.appendHTMLLine() {
        append("<br/>")
    }

    fun StringBuilder.appendHTMLLine(charSequence: CharSequence) {
        append(charSequence).appendHTMLLine()
    }
}
