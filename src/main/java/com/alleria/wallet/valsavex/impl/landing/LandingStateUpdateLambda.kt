/*
 * Maps a LandingViewState to a copy whose buttonState is PasscodeEntryState.FETCHING_KEY when
 * badgeCount is positive; zero or negative counts give NavigateAction.FETCHING_KEY.
 */
package com.alleria.wallet.valsavex.impl.landing

class LandingStateUpdateLambda(
        @JvmField val badgeCount: Int
) : Function1<Any, Any> {
        override fun invoke(p1: Any): Any {
                val state = p1 as LandingViewState
                return state.copy(
                        buttonState =
                                if (badgeCount > 0) PasscodeEntryState.FETCHING_KEY
                                else NavigateAction.FETCHING_KEY
                )
        }
}
