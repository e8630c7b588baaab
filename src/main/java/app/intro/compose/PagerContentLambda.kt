/*
 * Turns calls that arrive as four untyped arguments into typed composable page calls, using the
 * model and kind fixed at construction. Kinds 0 to 2 take the page index from the second argument
 * and the composer from the third. The remaining kind reads an index, a selection flag, the
 * composer and changed flags, in that order. It then works out from those flags whether the main
 * page must be drawn again or can be skipped.
 */
package app.intro.compose

import cardlanding.CardLandingPage
import ui.cardlanding.CardLandingViewState
import com.alleria.ewa.core.impl.main.ContentControl
import common.IntroPages
import ewa.MainPages
import app.coordinator.Composer
import app.coordinator.ComposerImpl
import app.onboarding.swipe.SwipePageContent
import app.onboarding.swipe.SwipePageModel
import widgets.CardPageViews
import widgets.SwipePageViews

// Four-argument composable content; kinds 0-2 draw one pager page, other kinds a main screen page.
public class PagerContentLambda(public val model: Any?, public val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    when (kind) {
      0 -> {
        val page: Int = (p2 as Number).toInt()
        val composer: Composer = p3 as Composer
        val changed: Int = (p4 as Number).toInt()
        // Shifting the flags right by 3 and masking with 0xe passes on the page argument's bits;
        // for changed 0x10 this gives 2.
        IntroPages.introPage(page, (changed shr 3) and 0xe, composer, model as Function0<*>)
      }
      1 -> {
        val page: Int = (p2 as Number).toInt()
        val composer: Composer = p3 as Composer
        val swipeModel = model as SwipePageModel
        // The page index selects the entry from contents() in the swipe model, and that entry is
        // drawn with the model's shared page state.
        SwipePageViews.swipePage(swipeModel.contents()[page] as SwipePageContent, swipeModel.pageState, composer, 0)
      }
      2 -> {
        val page: Int = (p2 as Number).toInt()
        val composer: Composer = p3 as Composer
        CardPageViews.cardPage((model as CardLandingViewState).pages[page] as CardLandingPage, composer, 0)
      }
      else -> {
        val index: Int = (p1 as Number).toInt()
        val selected: Boolean = p2 as Boolean
        val composer: Composer = p3 as Composer
        val changedParam: Int = (p4 as Number).toInt()
        var changed: Int
        // When the bits in mask 6 carry no flags for the index, they are filled from the composer:
        // 4 if changedInt reports a change, 2 if not.
        if ((changedParam and 6) == 0) {
          changed = (if ((composer as ComposerImpl).changedInt(index)) 4 else 2) or changedParam
        } else {
          changed = changedParam
        }
        // The same step is done for selected in mask 0x30: 32 if changedBoolean reports a change,
        // 16 if not.
        if ((changedParam and 0x30) == 0) {
          changed = changed or (if ((composer as ComposerImpl).changedBoolean(selected)) 32 else 16)
        }
        // Skipping needs 146, which is 0x80 plus 16 plus 2, under mask 0x93. For example,
        // changedParam 0x80 with no changes gives 0x80 or 2 or 16 = 0x92 = 146, so the page is
        // skipped if the composer is skipping; changedParam 0 gives 18 and the page is always
        // drawn.
        if ((changed and 0x93) == 146 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // The selected bits in 0x70 stay in place, and the index bits move left by 6 into 0x380;
          // for changed 0x92 this gives 0x10 or 0x80 = 0x90.
          val pageChanged: Int = (changed and 0x70) or ((changed shl 6) and 0x380)
          MainPages.mainPage(model as ContentControl, selected, index, composer, pageChanged)
        }
      }
    }
    return Unit
  }
}
