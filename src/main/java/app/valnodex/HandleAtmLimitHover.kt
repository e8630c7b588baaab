/*
 * Limits intent passing the hovered limit value to handleAtmLimitHover.
 */
package app.valnodex

internal data class HandleAtmLimitHover(val hoveredValue: String) : LimitsAction
