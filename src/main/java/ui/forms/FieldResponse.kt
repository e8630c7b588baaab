/*
 * Pairs a field's label with the answer given for it.
 */
package ui.forms

data class FieldResponse(
    val label: String,
    val response: String
)
