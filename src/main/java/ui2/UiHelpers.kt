/*
 * Static helpers exposed to Java callers and to Compose. They check a predicate against a value,
 * mirror focus interactions into a boolean state, adjust a Typeface's weight or slant, and pick a
 * camera id from a lens facing. The instance field is the only state the object holds, and the
 * helpers never touch it.
 */
package ui2

import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import camera.CameraManagerWrapper
import fonts.FontSpec
import fonts.FontWeight
import rules.Describable
import targets.MatchTarget

object UiHelpers {

    /**
     * Volatile, so a write on one thread is visible to reads on other threads.
     */
    @Volatile
    @JvmField
    var instance: SharedInstance? = null

    @JvmStatic
    fun describeUnlessMatched(predicate: Describable, value: MatchTarget): String? {
        // Null means the value matched; otherwise the predicate's description is returned.
        return if (predicate.matches(value)) null else predicate.description
    }

    @JvmStatic
    @Composable
    fun rememberVisibilityState(
        key: InteractionSource,
    ): MutableState<Boolean> {
        // Remembered, so it keeps its value across recompositions; it starts false.
        val visible = remember { mutableStateOf(false) }
        // Keyed on the source, so a new source cancels the running collection and starts a new
        // one.
        LaunchedEffect(key) {
            // Mirrors the focus interactions of the source into the state
            val focusInteractions = mutableListOf<FocusInteraction.Focus>()
            // An Unfocus removes its matching Focus. For example, two Focus events and one Unfocus
            // leave the state true.
            key.interactions.collect { interaction ->
                when (interaction) {
                    is FocusInteraction.Focus -> focusInteractions.add(interaction)
                    is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
                }
                visible.value = focusInteractions.isNotEmpty()
            }
        }
        return visible
    }

    @JvmStatic
    fun applyFontStyle(
        targetStyle: Int,
        typeface: Any,
        fontInfo: FontSpec,
        fontWeight: FontWeight,
        fontStyle: Int,
    ): Any {
        // Any input that is not a Typeface comes back unchanged.
        if (typeface !is Typeface) {
            return typeface
        }
        // Bold is synthesized only when BOLD is requested, the weights differ, and the requested
        // weight is at or above the threshold while the font's own weight is below it.
        val needsBold = fontInfo.run {
            (targetStyle and Typeface.BOLD) != 0 && this.weight != fontWeight &&
                (fontWeight >= FontWeight.BoldThreshold && this.weight < FontWeight.BoldThreshold)
        }
        // Italic is needed when ITALIC is requested and fontStyle is nonzero.
        val needsItalic = fontInfo.run {
            (targetStyle and Typeface.ITALIC) != 0 && fontStyle != 0
        }
        if (!needsItalic && !needsBold) {
            return typeface
        }
        // The requested weight is used when bold is synthesized; otherwise the font's own weight
        // is kept.
        val weight =
            if (needsBold) fontWeight.weight else fontInfo.weight.weight
        return if (needsItalic) {
            // Only fontStyle 1 produces italic; any other nonzero value passes false.
            Typeface.create(typeface, weight, fontStyle == 1)
        } else {
            fontInfo.run {
                Typeface.create(typeface, weight, false)
            }
        }
    }

    @JvmStatic
    @Throws(CameraAccessExceptionCompat::class)
    fun resolveCameraIdForLensFacing(
        cameraManager: CameraManagerWrapper,
        desiredLensFacing: Int?,
        cameraIds: List<String>,
    ): String? {
        // A null lens facing gives null.
        val metadata = desiredLensFacing ?: return null
        // Ids are only considered when the list contains both "0" and "1".
        if (!cameraIds.contains("0") || !cameraIds.contains("1")) {
            return null
        }
        // A back request returns "1" if camera "0" faces back, and a front request returns "0" if
        // camera "1" faces front. Any other case gives null.
        return when (metadata) {
            CameraMetadata.LENS_FACING_BACK -> {
                val chars = cameraManager.characteristics("0")
                if (chars.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_BACK) {
                    "1"
                } else {
                    null
                }
            }

            CameraMetadata.LENS_FACING_FRONT -> {
                val chars = cameraManager.characteristics("1")
                if (chars.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_FRONT) {
                    "0"
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
