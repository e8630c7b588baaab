package app.galvemex

import app.intro.compose.BenefitsIntroEvents
import app.market.MarketplaceEffect
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput

/** Shows the marketplace landing as the coordinator's root screen. */
object NavigateToGalveMexLanding : GalveMexDestination

/** Leaves the marketplace coordinator. */
object CloseCoordinator : GalveMexDestination

/** Pops the top child screen (or leaves the coordinator when none is left). */
object PopBackStack : GalveMexDestination

/** Presents the "how it works" screen. */
object NavigateToGalveMexHowItWorks : GalveMexDestination

/** Pushes the detail screen of one offer. */
internal data class NavigateToGalveMexOfferDetail(val offerInput: GalveMexOfferDetailInput) : GalveMexDestination

/** What the intro screen sent under its output key. */
data class BenefitsIntroOutputEvent(val output: BenefitsIntroEvents?) : GalveMexEvent

/** What the landing screen sent under its output key. */
data class SelectionOutputEvent(val output: GalveMexLandingOutput?) : GalveMexEvent

/** What the "how it works" screen sent under its output key. */
data class HowItWorksOutputEvent(val output: GalveMexHowItWorksOutput?) : GalveMexEvent

/** What the offer detail screen sent under its output key. */
data class MarketplaceOutputEvent(val output: MarketplaceEffect?) : GalveMexEvent
