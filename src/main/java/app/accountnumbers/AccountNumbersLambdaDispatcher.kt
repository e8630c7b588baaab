/*
 * Packs many small, unrelated callbacks into one Function1 class: the constructor's typeId picks
 * which body invoke runs, and p1 is cast to the type that body needs. The bodies cover semantics
 * setup, state-holder copies, navigation lookups, WebView settings, a camera preview, map state
 * objects and map view teardown. Each typeId must be paired with its matching argument type, since
 * a mismatched p1 throws ClassCastException; several ids ignore p1 and return Unit or false. Any
 * id outside 0 to 27, such as 28, runs the same body as 27.
 */
package app.accountnumbers

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.camera.view.PreviewView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.navigation.sheet.ScreenConfig
import app.serialization.AnyPolymorphicSerializer
import app.serialization.DatePolymorphicSerializer
import app.serialization.LocalDateTimeSerializer
import app.wallet4.AccountButtonState
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsStateHolder
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment
import com.alleria.navigation.api.state.NoInput
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersStateHolder
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapTagData
import com.google.maps.android.compose.MarkerState
import java.time.LocalDateTime
import java.util.Date

internal class AccountNumbersLambdaDispatcher(private val typeId: Int) :
  Function1<Any, Any?> {
  /**
   * Each branch wraps its body in a lambda that runs at once, so the branch result is the lambda's
   * last expression; a body ending in an assignment yields Unit.
   */
  public override fun invoke(p1: Any): Any? = when (this.typeId) {
      0 ->
        {
          ({
            val it: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
            t1.t_2.j(it)
          }() as Any)
        }
      1 ->
        {
          // Gives the same result as the CardFetchedEvent holder update: the card details are kept
          // and the button state becomes COPY.
          val it: AccountNumbersStateHolder = p1 as
              com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersStateHolder
          ({
            AccountNumbersStateHolder(
                  it.cardAccountAch,
                  it.bankPartner,
                  AccountButtonState.COPY,
            )
          }() as Any)
        }
      2 ->
        {
          // Returns the pair's first element; a first element that is null or not a String makes
          // the cast throw.
          val (first) = p1 as Pair<*, *>
          (first as String)
        }
      3 -> Y2.j_2.a_2()
      4 ->
        {
          val it: WebSettings = p1 as WebSettings
          ({
            // Enables JavaScript, DOM storage, wide viewport and overview mode, hides the zoom
            // controls, and lets media play without a user gesture.
            it.javaScriptEnabled = true
            it.useWideViewPort = true
            it.loadWithOverviewMode = true
            it.builtInZoomControls = false
            it.domStorageEnabled = true
            it.displayZoomControls = false
            it.mediaPlaybackRequiresUserGesture = false
            Unit
          }() as Any)
        }
      5 ->
        {
          val it: RewardsMapStateHolder = p1 as RewardsMapStateHolder
          ({ it.copy(isFirstMapFetch = false) }() as Any)
        }
      6 ->
        {
          val it: Ao.f_2 = p1 as Ao.f_2
          ({
            it.a = true
            it.c = true
            it.b = false
            it.d = true
            // Sets flags a, c and d to true and b to false, then assigns i the result of i() on
            // Bl.c_2(2) after three x calls pairing LocalDateTime, Date and Any with their
            // serializers.
            it.i = Bl.c_2(2).run {
              x(LocalDateTime::class, LocalDateTimeSerializer)
              x(Date::class, DatePolymorphicSerializer)
              x(Any::class, AnyPolymorphicSerializer)
              i()
            }
          }() as Any)
        }
      7 ->
        {
          val it: CreationExtras = p1 as CreationExtras
          ({
            // Builds a SavedStateHandle from the creation extras and returns whatever Z2.b_2 makes
            // of it.
            Z2.b_2(it.createSavedStateHandle())
          }() as Any)
        }
      8 ->
        {
          val it: NavDestination = p1 as NavDestination
          // Yields the parent graph only when this destination is that graph's start destination;
          // a destination with no parent gives null. Case 9 is identical.
          val parent: NavGraph? = it.parent
          ({
            if (parent != null && parent.startDestinationId == it.id) parent else null
          }())
        }
      9 ->
        {
          val it: NavDestination = p1 as NavDestination
          val parent: NavGraph? = it.parent
          ({
            if (parent != null && parent.startDestinationId == it.id) parent else null
          }())
        }
      10 ->
        {
          val it: NavDestination = p1 as NavDestination
          ({ it.id }() as Any)
        }
      11 ->
        {
          val it: WebSettings = p1 as WebSettings
          ({
            // Only JavaScript is switched on; every other setting keeps its current value.
            it.javaScriptEnabled = true
          }() as Any)
        }
      12 ->
        {
          // Sets the same four flags as case 6 but leaves i untouched.
          val it: Ao.f_2 = p1 as Ao.f_2
          ({
            it.a = true
            it.c = true
            it.b = false
            it.d = true
          }() as Any)
        }
      13 -> Unit
      14 -> Unit
      15 -> Unit
      16 ->
        {
          val it: ScreenConfig = p1 as ScreenConfig
          ({
            // Configures a cancelable screen showing UpgradeLandingFragment with no input.
            it.clazz = UpgradeLandingFragment::class.java
            it.input = NoInput
            it.cancelable = true
          }() as Any)
        }
      17 ->
        {
          val it: Context = p1 as Context
          ({
            // Makes a camera preview that fills its parent, crops to the center and uses
            // COMPATIBLE mode.
            val previewView: PreviewView = PreviewView(it)
            previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER)
            previewView.setLayoutParams(
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
            previewView
          }() as Any)
        }
      18 ->
        {
          val it: WebSettings = p1 as WebSettings
          ({
            // Unlike case 4, this also lets JavaScript open windows automatically and leaves the
            // other settings alone.
            it.javaScriptEnabled = true
            it.builtInZoomControls = false
            it.javaScriptCanOpenWindowsAutomatically = true
          }() as Any)
        }
      19 ->
        {
          val it: CameraPosition = p1 as CameraPosition
          ({ CameraPositionState(it) }() as Any)
        }
      20 -> Unit
      21 ->
        {
          val it: MapView = p1 as MapView
          ({
            val v: MapView = it
            // The map view's tag must hold MapTagData, or the cast throws. The callbacks in a are
            // unregistered from the view's context, b receives DESTROYED only when c is later than
            // INITIALIZED, and the tag is cleared afterwards.
            val pair: MapTagData = v.tag as MapTagData
            v.getContext().unregisterComponentCallbacks(pair.a)
            val lifecycleObserver: androidx.lifecycle.i_2 = pair.b
            val currentState: Lifecycle.State = lifecycleObserver.c as Lifecycle.State
            if (currentState.compareTo(Lifecycle.State.INITIALIZED) > 0) {
              lifecycleObserver.b(Lifecycle.State.DESTROYED)
            }
            v.setTag(null)
            Unit
          }() as Any)
        }
      22 -> false
      23 -> Unit
      24 -> Unit
      25 -> Unit
      26 ->
        {
          val it: LatLng = p1 as LatLng
          ({ MarkerState(it) }() as Any)
        }
      27 ->
        {
          val it: ConnectedAccountsStateHolder = p1 as ConnectedAccountsStateHolder
          ({
            // Marks the connected-accounts holder for refresh; the else branch repeats this for
            // every other id.
            it.copy(shouldRefresh = true)
          }() as Any)
        }
      else ->
        {
          val it: ConnectedAccountsStateHolder = p1 as ConnectedAccountsStateHolder
          ({
            it.copy(shouldRefresh = true)
          }() as Any)
        }
    }
}
