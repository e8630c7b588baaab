/*
 * Packs many small lambdas into one function object. The type given at construction picks a branch
 * in invoke, which casts its argument to what that branch needs. Depending on the branch, invoke
 * returns Unit after a side effect, the argument unchanged, an updated copy of a state holder, a
 * new view or preferences value, or Unit after configuring a navigation builder. A type outside 0
 * to 28 returns Unit, and an argument of the wrong class throws ClassCastException.
 */
package app.conversation

import Ao.f_2
import android.content.Context
import android.view.ViewGroup
import app.navigation.CoordinatorNavigationBuilder
import app.navigation.FragmentNavigationBuilder
import app.persistence.MessagingUiPersistence
import app.widget.ContainerView
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.models.api.valvirix.ValviRixPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedFragment
import t1.k_2
import t1.t_2

class ScreenActionHandler(val type: Int) : (Any?) -> Any? {

  override fun invoke(o: Any?): Any? {
    return when (type) {
      0 -> Unit
      1 -> Unit
      // Returns a copy with text set to an empty string and leaves the argument itself unchanged.
      2 -> (o as MessagingUiPersistence).copy(text = "")
      3 -> o
      4 -> o
      5 -> {
        t_2.j(o as k_2)
        Unit
      }
      // Types 6, 7, 8, 9, 11 and 12 make the same call and differ only in the float passed.
      6 -> {
        t_2.k(o as k_2, 0.0f)
        Unit
      }
      7 -> {
        t_2.k(o as k_2, 1.0f)
        Unit
      }
      8 -> {
        t_2.k(o as k_2, 4.0f)
        Unit
      }
      9 -> {
        t_2.k(o as k_2, 5.0f)
        Unit
      }
      10 -> {
        t_2.j(o as k_2)
        Unit
      }
      11 -> {
        t_2.k(o as k_2, 2.0f)
        Unit
      }
      12 -> {
        t_2.k(o as k_2, 3.0f)
        Unit
      }
      // Types 13 and 14 behave identically, as do types 5 and 10.
      13 -> {
        t_2.i(o as k_2, 0)
        Unit
      }
      14 -> {
        t_2.i(o as k_2, 0)
        Unit
      }
      15 -> o
      // Types 16 and 19 return a copy with isLoading true, and types 17 and 18 return one with it
      // false; callers must use the returned copy.
      16 -> (o as HomeCoordinatorStateHolder).copy(isLoading = true)
      17 -> (o as HomeCoordinatorStateHolder).copy(isLoading = false)
      18 -> (o as HomeCoordinatorStateHolder).copy(isLoading = false)
      19 -> (o as HomeCoordinatorStateHolder).copy(isLoading = true)
      20 -> {
        val view = ContainerView(o as Context)
        view.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.clipToOutline = true
        view
      }
      21 -> {
        // Configures the builder in place and returns Unit, as type 26 also does.
        val builder = o as FragmentNavigationBuilder
        builder.fragmentClass = MoveSpeedFragment::class.java
        builder.input = NoInput
        Unit
      }
      22 -> (o as WithdrawCoordinatorStateHolder).copy(transferType = null)
      23 -> {
        (o as f_2).c = true
        Unit
      }
      24 -> o
      25 -> ValviRixPreferences(null, true)
      26 -> {
        val builder = o as CoordinatorNavigationBuilder
        builder.activityClass = ZalroTecCoordinatorActivity::class.java
        builder.input = NoInput
        builder.animationType = AnimationType.Present
        Unit
      }
      27 -> Unit
      28 -> o
      else -> Unit
    }
  }
}
