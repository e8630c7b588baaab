/*
 * Provides a three-argument composable content block that renders a title text and a subtitle
 * text. The texts are tagged with the layout ids "title" and "subtitle", so the surrounding layout
 * can place them by id. On every call it writes contentTracker and moves compositionSource from
 * Unknown to Content. It then emits the title and then the subtitle.
 */
package app.screens

import P1.F_2
import P1.a_2
import P1.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.ui5.TextWithFontAndStyle
import app.ui5.TextWithFontFamily
import app.ui5.conditionalModifier
import kotlin.jvm.internal.Lambda
import l1.s0_2

class TitleSubtitleContent(
    private val contentTracker: MutableState<Unit>,
    private val measurer: r_2,
    private val compositionSource: s0_2,
    private val title: String?,
    private val alternateTitle: String,
    private val subtitle: String,
    private val showAlternateTitle: MutableState<Boolean>,
) : Lambda<Unit>(3), Function3<F_2, Composer, Int, Unit> {

    override fun invoke(scope: F_2, composer: Composer, changed: Int) {
        contentTracker.value = Unit
        // Only the Unknown value is replaced; any other value is left as it is.
        if (compositionSource.a == a_2.Unknown) {
            compositionSource.a = a_2.Content
        }
        val composerImpl = composer as ComposerImpl
        composerImpl.U(1277374016)
        val titleModifier = androidx.compose.foundation.layout.c_2.d(Modifier.layoutId("title"), 1.0f)
        val isTitleEmpty = title.isNullOrEmpty()
        composerImpl.U(1842328646)
        // On first composition EmptySemanticsAction is stored, and later compositions reuse the
        // remembered instance. This way the semantics modifier receives the same lambda each time.
        var semantics = composerImpl.rememberedValue()
        if (semantics == Composer.Empty) {
            semantics = EmptySemanticsAction
            composerImpl.updateRememberedValue(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val clearSemantics = semantics as (SemanticsPropertyReceiver) -> Unit
        composerImpl.q(false)
        // An empty title is hidden from accessibility services.
        val modifier = conditionalModifier(
            titleModifier,
            isTitleEmpty,
            Modifier.clearAndSetSemantics(clearSemantics),
            Modifier
        )
        // The alternate title wins whenever the flag is set, even if title is null; otherwise a
        // null title shows as "". Emptiness is judged on title, not on the shown text. So with
        // title empty and the flag set, the alternate title is shown but hidden from
        // accessibility.
        val text = if (showAlternateTitle.value) alternateTitle else title ?: ""
        TextWithFontAndStyle(
            text,
            modifier,
            0L,
            H1.k_2(3),
            1,
            2,
            null,
            null,
            null,
            null,
            composerImpl,
            221184,
            964
        )
        // The subtitle carries no width modifier, unlike the title.
        val subtitleModifier = Modifier.layoutId("subtitle")
        TextWithFontFamily(
            subtitle,
            subtitleModifier,
            0L,
            null,
            0,
            0,
            null,
            null,
            null,
            composerImpl,
            48,
            1020
        )
        composerImpl.q(false)
    }
}
