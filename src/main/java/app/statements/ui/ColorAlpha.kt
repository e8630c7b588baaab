package app.statements.ui

import app.ui5.withAlpha as scaledAlpha

/** This packed ARGB color with its alpha scaled by [alpha] (0..1); see [app.ui5.withAlpha]. */
fun Int.withAlpha(alpha: Float): Int = scaledAlpha(alpha)
