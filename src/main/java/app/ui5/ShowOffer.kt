@file:JvmName("HomeUtilsKt")

package app.ui5

import androidx.compose.runtime.Composer
import app.offers.InStoreOffer2
import app.ui.compose.ContentLambda

/**
 * Draws the offer in a full-width content column, handing the offer and action handler to the
 * inner content so both stay current across recompositions.
 */
fun showOffer(offer: InStoreOffer2, actionHandler: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1421170172)
    // Bits 0x13 are the offer pair plus the force bit; 18 means neither argument changed and no
    // forced run, so the whole body can be skipped.
    if (((((if (composer.changedInstance(offer)) 4 else 2) or changed or
                (if (composer.changedInstance(actionHandler)) 32 else 16)) and 0x13) == 18) && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        contentColumn(
            androidx.compose.foundation.layout.c_2.c, null, null, null,
            I0.j_2.d(-429338110, ContentLambda(20, offer, actionHandler), composer),
            composer, 24582, 14
        )
    }
    // Recompose with the same arguments
    composer.endRestartGroup()?.updateScope { c, _ ->
        showOffer(
            offer,
            actionHandler,
            c,
            changed or 1
        )
    }
}
