package app.utils

import androidx.compose.ui.Modifier

/**
 * Chains [ifTrue] when [condition] holds, else [ifFalse].
 */
fun Modifier.thenIf(condition: Boolean, ifTrue: Modifier, ifFalse: Modifier): Modifier =
    then(if (condition) ifTrue else ifFalse)
