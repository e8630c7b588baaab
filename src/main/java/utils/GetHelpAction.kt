package utils

/** The "get help" click, or null when the screen shows no get-help button. */
fun lazyGetHelpAction(shouldShowGetHelpButton: Boolean, onGetHelpClick: () -> Unit): (() -> Unit)? =
    if (shouldShowGetHelpButton) onGetHelpClick else null
