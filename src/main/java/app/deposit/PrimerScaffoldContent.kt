/*
 * Fills a scaffold slot with the persona intro screen, unless Compose allows the call to skip.
 */
package app.deposit

import app.coordinator.Composer
import app.coordinator.ComposerImpl
import app.ui5.PersonaScreens
import kotlin.Unit
import layout.BranchScaffoldScope

object PrimerScaffoldContent : Function3<BranchScaffoldScope, Composer?, Int, Unit> {
  public override fun invoke(scope: BranchScaffoldScope, composer: Composer?, changed: Int) {
    // changed = 16 skips, because 16 and 0x11 = 16, while changed = 17 recomposes.
    if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
      composer.skipToGroupEnd()
    } else {
      PersonaScreens.PersonaIntro(composer, 0)
    }
  }
}
