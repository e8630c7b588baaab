/*
 * Adapts a single callback to a two-argument lambda and picks its behaviour by index. For most
 * indices the first argument is cast to A0.m, and a screen function is called with the callback
 * and the flags from A0.c_2.C(1). For indices 2 and 6, and for any index outside 0 to 13, the
 * arguments are taken as a LatLng and an Int zoom and wrapped in a fetch event that is handed to
 * the callback. invoke returns Unit in every branch.
 */
package app.directdeposit.share2

import app.atm.locator.FetchAtms
import app.cashdeposit.map.FetchCashDepositLocations
import app.events3.FetchRewards
import app.statements.ui.AtmUi
import app.statements.ui.DetailScreens
import app.statements.ui.ListScreens
import app.statements.ui.MessageTreeBuilder
import app.statements.ui.WalletScreens
import app.ui6.ScreenComposer
import app.ui5.ContextFixUtils
import app.ui5.LandingScreens
import app.ui5.ProfileScreens
import com.alleria.wallet.valsavex.impl.landing.LandingComponents
import com.google.android.gms.maps.model.LatLng

class MapEventLambda : (Any?, Any?) -> Any? {
    /**
     * Fixed at construction, it selects the branch taken by every invoke call.
     */
    val index: Int
    /**
     * Receives the screen's events in the screen branches, or the fetch event built from position
     * and zoom in the map branches.
     */
    val callback: (Any?) -> Unit

    // The first argument is ignored.
    constructor(ignored: Int, index: Int, callback: (Any?) -> Unit) {
        this.index = index
        this.callback = callback
    }

    /**
     * Sets the same fields as the other constructor, with the arguments in the opposite order and
     * without the ignored Int.
     */
    constructor(callback: (Any?) -> Unit, index: Int) {
        this.index = index
        this.callback = callback
    }

    // Each index selects one of the bundled callbacks.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            0 -> {
                val composer = first as A0.m
                // The cast is still checked, so a second argument that is not an Int throws
                // ClassCastException even though its value is unused.
                second as Int
                // The flags passed on are always A0.c_2.C(1) and never come from the second
                // argument.
                val changed = A0.c_2.C(1)
                LandingScreens.LandingScreen(callback, composer, changed)
                Unit
            }
            1 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                AtmUi.ZalroTecScreen(callback, composer, changed)
                Unit
            }
            2 -> {
                // Index 2 sends FetchAtms; index 6 and the default branch build
                // FetchCashDepositLocations and FetchRewards from the same position and zoom pair.
                val location = first as LatLng
                val zoom = second as Int
                val event = FetchAtms(location, zoom)
                callback.invoke(event)
                Unit
            }
            3 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                ScreenComposer.IntroScreen(callback, composer, changed)
                Unit
            }
            4 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                ScreenComposer.FormScreen(callback, composer, changed)
                Unit
            }
            5 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                ScreenComposer.ResultScreen(callback, composer, changed)
                Unit
            }
            6 -> {
                val location = first as LatLng
                val zoom = second as Int
                val event = FetchCashDepositLocations(location, zoom)
                callback.invoke(event)
                Unit
            }
            7 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                ProfileScreens.ProfileScreen(callback, composer, changed)
                Unit
            }
            8 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                LandingComponents.LandingContent(callback, composer, changed)
                Unit
            }
            9 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                DetailScreens.DetailScreen(callback, composer, changed)
                Unit
            }
            10 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                ListScreens.ListScreen(callback, composer, changed)
                Unit
            }
            11 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                MessageTreeBuilder.MessageTree(callback, composer, changed)
                Unit
            }
            12 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                ContextFixUtils.ContextFixContent(callback, composer, changed)
                Unit
            }
            13 -> {
                val composer = first as A0.m
                second as Int
                val changed = A0.c_2.C(1)
                WalletScreens.WalletScreen(callback, composer, changed)
                Unit
            }
            else -> {
                // Indices of 14 and above and all negative ones land here, so an unexpected index
                // issues a rewards fetch; passing a composer here fails the LatLng cast.
                val mapPosition = first as LatLng
                val zoom = second as Int
                val event = FetchRewards(mapPosition, zoom)
                callback.invoke(event)
                Unit
            }
        }
    }
}
