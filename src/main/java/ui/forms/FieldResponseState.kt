/*
 * Holds the title and answer text, plus one color int for them.
 */
package ui.forms

import androidx.annotation.ColorInt

data class FieldResponseState(
    val title: String,
    val response: String,
    @ColorInt val textColor: Int
)
