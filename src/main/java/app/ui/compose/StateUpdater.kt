/*
 * Handles a single-argument callback against one shared MutableState, with caseIndex choosing what
 * the argument becomes. Nearly every branch casts the argument and writes it, or a value derived
 * from it, into state.value. Branches 11 and 14 write only input that passes a digit check. Branch
 * 2 instead reads confetti from the state and draws it onto the given DrawScope.
 */
package app.ui.compose

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import app.crossfade.CrossfadeEvent
import app.account.selmezo.BaseEvent
import app.account.selmezo.BaseState
import app.account.selmezo.ExpDateState
import app.account.selmezo.PasscodeState
import app.wallet.cardactivation.CardActivationKind
import app.particles.Particle
import app.confetti.ConfettiState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import app.ui4.drawRoundedBox
import java.time.LocalDate

class StateUpdater(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> state.value = p1 as Boolean
            // Stores only whether focus is held, not the FocusState itself.
            1 -> state.value = (p1 as FocusState).isFocused
            2 -> {
                val drawScope = p1 as DrawScope
                val confetti = (state.value as ConfettiState).confetti
                val particles = confetti.map {
                    // Each confetti piece becomes a Particle whose width and height are both its
                    // size, so every particle is square.
                    Particle(it.position.x, it.position.y, it.size, it.size, it.color, it.rotation, it.scaleX, it.shape)
                }
                particles.forEach { particle ->
                    val centerX = particle.x + (particle.width / 2f)
                    val centerY = particle.y + (particle.height / 2f)
                    // The transform applies to this particle only: the canvas is restored after it
                    // is drawn, even when drawing throws.
                    drawScope.withTransform({
                        rotate(particle.rotation, Offset(centerX, centerY))
                        scale(particle.scaleX, 1f, Offset(centerX, particle.y))
                    }) {
                        drawRoundedBox(
                            particle.shape,
                            drawScope,
                            particle,
                        )
                    }
                }
            }
            3 -> state.value = p1 as Boolean
            4 -> state.value = p1 as String
            5 -> state.value = p1 as String
            6 -> state.value = p1 as PasscodeState
            7 -> state.value = p1 as Boolean
            8 -> state.value = p1 as Boolean
            9 -> state.value = p1 as String
            10 -> state.value = p1 as BaseState
            11 -> {
                val input = p1 as String
                // Accepts up to four digits and otherwise leaves the state unchanged: 12a and
                // 12345 are dropped. An empty string passes because isDigitsOnly returns true for
                // it.
                if (TextUtils.isDigitsOnly(input) && input.length <= 4) {
                    state.value = input
                }
            }
            12 -> state.value = p1 as String
            13 -> state.value = p1 as String
            14 -> {
                val input = p1 as String
                // Same filter with a length below 6, so at most five digits are kept.
                if (TextUtils.isDigitsOnly(input) && input.length < 6) {
                    state.value = input
                }
            }
            15 -> state.value = p1 as ExpDateState
            16 -> state.value = p1 as BaseEvent
            17 -> {
                // The event is only type-checked; any CrossfadeEvent sets the state to true.
                p1 as CrossfadeEvent
                state.value = true
            }
            18 -> state.value = p1 as String
            19 -> state.value = p1 as BaseState
            20 -> state.value = p1 as Boolean
            21 -> state.value = p1 as Boolean
            // The nullable cast lets null clear the state, here and in the LocalDate branch.
            22 -> state.value = p1 as Int?
            23 -> state.value = p1 as String
            24 -> state.value = p1 as LocalDate?
            25 -> state.value = p1 as String
            26 -> state.value = p1 as Boolean
            27 -> state.value = p1 as String
            28 -> state.value = p1 as String
            else -> state.value = p1 as CardActivationKind
        }
    }
}
