package ui.forms

/** One option a select field offers: its id and the label shown. */
data class SelectOption(val id: String, val label: String)

/** The id of a chosen option (SelectOption.id). */
typealias OptionId = String
