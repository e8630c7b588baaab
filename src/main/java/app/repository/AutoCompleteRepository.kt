package app.repository

import app.autocomplete.AutoCompleteRepository as AutoCompleteManager

/**
 * Exposes the autocomplete manager directly; holds no logic of its own.
 */
class AutoCompleteRepository(val autoCompleteManager: AutoCompleteManager)
