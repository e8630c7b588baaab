/*
 * Adds helpers to kotlinx-datetime format builders that build sub-formats in fresh empty builders
 * and attach them to the current one as alternatives, optional sections or literal text, plus a
 * finishing build step and a state reset.
 */
package app.ui5

import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure
import kotlinx.datetime.internal.format.CachedFormatStructure
import kotlinx.datetime.internal.format.ConcatenatedFormatStructure
import kotlinx.datetime.internal.format.ConstantFormatStructure
import kotlinx.datetime.internal.format.OptionalFormatStructure
import state.ClearedState
import state.StateHolder

fun <Target, ActualSelf : AbstractDateTimeFormatBuilder<Target, ActualSelf>>
AbstractDateTimeFormatBuilder<Target, ActualSelf>.multiFormat(
    otherFormats: Array<out (ActualSelf) -> Unit>,
    baseFormat: (ActualSelf) -> Unit,
) {
    // Each alternative gets its own builder from createEmpty, so its directives never leak into
    // this builder; its collected formats become one concatenated structure.
    val formatFormats = otherFormats.map { format ->
        val builder = createEmpty()
        format(builder)
        ConcatenatedFormatStructure(builder.actualBuilder.formats)
    }
    val baseBuilder = createEmpty()
    baseFormat(baseBuilder)
    val base = ConcatenatedFormatStructure(baseBuilder.actualBuilder.formats)
    // The base structure is passed first, ahead of the other alternatives.
    actualBuilder.add(AlternativesParsingFormatStructure(base, formatFormats))
}

fun <Target, ActualSelf : AbstractDateTimeFormatBuilder<Target, ActualSelf>>
AbstractDateTimeFormatBuilder<Target, ActualSelf>.format(name: String, builder: (ActualSelf) -> Unit) {
    val target = actualBuilder
    val nested = createEmpty()
    builder(nested)
    // All nested directives are wrapped as one concatenated unit, so the optional section covers
    // them together.
    target.add(
        OptionalFormatStructure(
            name,
            ConcatenatedFormatStructure(nested.actualBuilder.formats),
        ),
    )
}

fun <Target> AbstractDateTimeFormatBuilder<Target, *>.build() = CachedFormatStructure(
    actualBuilder.formats,
)

fun <Target> AbstractDateTimeFormatBuilder<Target, *>.value(value: String) {
    actualBuilder.add(
        ConstantFormatStructure(
            value,
        ),
    )
}

fun StateHolder.clear() {
    state.value = ClearedState
}
