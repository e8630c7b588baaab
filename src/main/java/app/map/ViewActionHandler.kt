/*
 * Packs three unrelated callbacks into one function object. Each public constructor stores its
 * arguments in six untyped slots plus a kind number, and invoke casts the slots back according to
 * kind. Kind 0 merges offer lists and a balance into a RewardsLandingStateHolder, kind 1 starts
 * map initialization for a MapView once, and any other kind renders a template into a WebView. The
 * slot order differs from each constructor's parameter order, so the casts must follow the
 * delegation calls.
 */
package app.map

import android.webkit.WebView
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import app.maps.MapControllerState
import app.maps.MapSource
import app.maps.initializeMap
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewActionHandler : Function1<Any?, Any?> {
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?

    private val kind: Int

    private constructor(
        kind: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Slots: first scope, second source, third compositionContext, fourth controller, fifth
     * jobState, sixth contentState.
     */
    constructor(
        scope: CoroutineScope,
        source: MapSource,
        compositionContext: CompositionContext,
        controller: MapControllerState,
        jobState: MutableState<Job?>,
        contentState: MutableState<*>
    ) : this(1, scope, source, compositionContext, controller, jobState, contentState)

    /**
     * Slots: first token, second clientName, third clientId, fourth language, fifth currency,
     * sixth webURL, which is moved to the end.
     */
    constructor(
        webURL: String?,
        token: String?,
        clientName: String?,
        clientId: String?,
        language: String?,
        currency: String?
    ) : this(2, token, clientName, clientId, language, currency, webURL)

    /**
     * Slots: first to fourth hold the nearby, online, exclusive and featured lists, fifth
     * currentState, sixth galriViaBalance.
     */
    constructor(
        nearbyOffers: List<*>?,
        currentState: RewardsLandingStateHolder,
        onlineOffers: List<*>?,
        exclusiveOffers: List<*>?,
        featuredOffers: List<*>?,
        galriViaBalance: String?
    ) : this(0, nearbyOffers, onlineOffers, exclusiveOffers, featuredOffers, currentState, galriViaBalance)

    override fun invoke(it: Any?): Any? {
        when (this.kind) {
            0 -> {
                val location: LatLng = RewardsLandingViewModel.DEFAULT_LOCATION
                val state = it as RewardsLandingStateHolder
                val current = fifth as RewardsLandingStateHolder

                // Each list falls back from the constructor argument to currentState's list and
                // then to an empty list, so the copy never gets a null list.
                val nearbyOffersToUse = first as List<*>? ?: current.nearbyOffers ?: emptyList<Any>()
                val onlineOffersToUse = second as List<*>? ?: current.onlineOffers ?: emptyList<Any>()
                val exclusiveOffersToUse = third as List<*>? ?: current.exclusiveOffers ?: emptyList<Any>()
                val featuredOffersToUse = fourth as List<*>? ?: current.featuredOffers ?: emptyList<Any>()
                // "--" stands for a missing balance
                val earnedBalance = (if ((sixth as String?) != "--") sixth as String? else null) ?: current.galriViaBalance

                // Every other field comes from the incoming state, but userLocation is taken from
                // currentState.
                return state.copy(
                    galriViaBalance = earnedBalance,
                    nearbyOffers = nearbyOffersToUse
                    , onlineOffers = onlineOffersToUse
                    , exclusiveOffers = exclusiveOffersToUse
                    , featuredOffers = featuredOffersToUse
                    , userLocation = current.userLocation
                )
            }

            1 -> {
                val view = it as MapView
                val mutableState = fifth as MutableState<Job?>
                // The stored Job guards against relaunching: later calls with the same jobState do
                // nothing while it holds a Job.
                if (mutableState.value == null) {
                    val state2 = sixth as MutableState<*>
                    // The content lambda is read when the launch happens, not when the handler is
                    // built.
                    val content = state2.value as Function2<*, *, *>
                    mutableState.value = (first as CoroutineScope).launch {
                        initializeMap(
                            view,
                            fourth as MapControllerState,
                            third as CompositionContext,
                            second as MapSource,
                            content
                        )
                    }
                }
                return Unit
            }

            else -> {
                val webView = it as WebView
                val webURL = sixth as String?
                var webURLString: String? = null

                // webURL serves as a format template. A null template leaves the WebView
                // untouched.
                if (webURL != null) {
                    val token = first as String?
                    val clientName = second as String?
                    val clientId = third as String?
                    val currency = fifth as String?
                    val language = fourth as String?

                    webURLString = java.lang.String.format(
                        webURL,
                        token,
                        clientName,
                        clientId,
                        BASE_URL,
                        clientName,
                        language,
                        currency,
                        false
                    )
                }

                if (webURLString != null) {
                    // The text is loaded as HTML, with BASE_URL as both the base and history URL,
                    // so relative references resolve against it.
                    webView.loadDataWithBaseURL(
                        BASE_URL,
                        webURLString,
                        "text/html; charset=utf-8",
                        "UTF-8",
                        BASE_URL,
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        private const val BASE_URL = "https://widgets.marqeta.com/client/assets/1.0.0/marqeta.min.js"
    }
}
