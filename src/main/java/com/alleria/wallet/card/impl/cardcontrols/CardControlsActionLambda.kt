/*
 * Runs one of several actions with a single captured string, picked by the integer capturedType at
 * construction. Each branch casts its argument to the type it expects. Most branches pass the
 * string to t_2.f with a k_2. Others forward it with a BrazeUser to one static method of
 * UserJavascriptInterfaceBase, load it into a WebView, fill a navigation holder with a fragment
 * and an input built from it, or return a rebuilt coordinator state holder that carries it.
 */
package com.alleria.wallet.card.impl.cardcontrols

import android.webkit.WebView
import callbacks.ActionCallback
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorStateHolder
import com.alleria.onboarding.base.impl.syvivia.emailverificationsent.EmailVerificationSentBottomSheetDialogFragment
import com.alleria.onboarding.base.impl.syvivia.emailverificationsent.EmailVerificationSentInput
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorStateHolder
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryFragment
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryInput
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import app.navigation.sheet.ScreenConfig
import app.navigation.sheet.SheetHolder
import t1.k_2
import t1.t_2

// Shared callback capturing one string; capturedType selects which behaviour runs.
public class CardControlsActionLambda(
  private val action: String,
  private val capturedType: Int,
) : Function1<Any?, Any?> {
  /**
   * Each branch casts p1 without checking it, so a receiver that doesn't match capturedType throws
   * ClassCastException. Any value outside 0 to 28 falls through to the else branch.
   */
  public override fun invoke(p1: Any?): Any? = when (capturedType) {
    0 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    1 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    2 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    3 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    // Branches 4 to 13 pass the string and the BrazeUser to one static method each and return that
    // call's result instead of Unit.
    4 -> UserJavascriptInterfaceBase.D(action, p1 as BrazeUser)
    5 -> UserJavascriptInterfaceBase.u(action, p1 as BrazeUser)
    6 -> UserJavascriptInterfaceBase.x(action, p1 as BrazeUser)
    7 -> UserJavascriptInterfaceBase.k(action, p1 as BrazeUser)
    8 -> UserJavascriptInterfaceBase.r(action, p1 as BrazeUser)
    9 -> UserJavascriptInterfaceBase.z(action, p1 as BrazeUser)
    10 -> UserJavascriptInterfaceBase.G(action, p1 as BrazeUser)
    11 -> UserJavascriptInterfaceBase.c(action, p1 as BrazeUser)
    12 -> UserJavascriptInterfaceBase.B(action, p1 as BrazeUser)
    13 -> UserJavascriptInterfaceBase.n(action, p1 as BrazeUser)
    14 -> {
      val webView = p1 as WebView
      // Here the string is a URL to navigate to, while branch 18 renders it as markup.
      webView.loadUrl(action)
      Unit
    }
    15 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    16 -> {
      val sheetHolder = p1 as SheetHolder
      // The holder is changed in place, and the lambda returns Unit.
      sheetHolder.fragment = EmailVerificationSentBottomSheetDialogFragment()
      sheetHolder.input = EmailVerificationSentInput(action)
      Unit
    }
    17 -> {
      val syviViaCoordinatorStateHolder = p1 as SyviViaCoordinatorStateHolder
      // Returns a new holder with the old state and the string; p1 is not updated, so only the
      // returned value carries the string.
      SyviViaCoordinatorStateHolder(syviViaCoordinatorStateHolder.state, action)
    }
    18 -> {
      val webView = p1 as WebView
      if (action != null) {
        webView.loadDataWithBaseURL("", action, "text/html", "utf-8", "")
      }
      Unit
    }
    19 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    20 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    21 -> {
      val semantics = p1 as k_2
      t_2.f(semantics, action)
      // Same call as the plain k_2 branches, followed by t_2.i with 0.
      t_2.i(semantics, 0)
      Unit
    }
    22 -> {
      val screenConfig = p1 as ScreenConfig
      screenConfig.fragmentClass = SsnEntryFragment::class.java
      screenConfig.input = SsnEntryInput(action)
      // Branches 22 and 23 differ only in the fragment class and the input type; both push the
      // screen.
      screenConfig.animationType = AnimationType.Push
      Unit
    }
    23 -> {
      val screenConfig = p1 as ScreenConfig
      screenConfig.fragmentClass = PhoneNumberEntryFragment::class.java
      screenConfig.input = PhoneNumberEntryInput(0, 0, 1535, null, action)
      screenConfig.animationType = AnimationType.Push
      Unit
    }
    24 -> {
      val claimAccountCoordinatorStateHolder = p1 as ClaimAccountCoordinatorStateHolder
      // The string fills the third slot, the other slots get null, and the copy is returned.
      ClaimAccountCoordinatorStateHolder.copyWithDefaults(
        claimAccountCoordinatorStateHolder, null, null, action, null, null, null, 119,
      )
    }
    25 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    26 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    27 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    28 -> {
      t_2.f(p1 as k_2, action)
      Unit
    }
    else -> {
      // Unlike every numbered branch, this one calls t_2.e and adds an ActionCallback built with
      // 5.
      t_2.e(p1 as k_2, action, ActionCallback(5))
      Unit
    }
  }
}
