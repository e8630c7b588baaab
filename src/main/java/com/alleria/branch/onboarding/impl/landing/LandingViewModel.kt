/*
 * Drives the landing carousel. toViewState builds three pages without a terms URL. Each time the
 * screen becomes visible, a BlockerPayload event loads terms, and a successful load rebuilds the
 * pages with the first term's URL. onEvent runs every event in its own viewModelScope coroutine on
 * the injected dispatcher. Depending on the event, it sends an effect, records a tracking event
 * and emits an output, or loads terms. Link clicks on the second page come back through onEvent as
 * HandleLinkClick and become a LaunchBrowserIntent effect.
 */
package com.alleria.branch.onboarding.impl.landing

import analytics.EventTracker as LandingNavigator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.repository.UnauthenticatedTermsRepository
import app.mvi.BaseViewModel
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.terms.Term
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger.ErrorLogger
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import app.onboarding.swipe.SwipePageContent
import androidx.compose.ui.text.LinkAnnotation
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Failure

class LandingViewModel(
    private val navigator: LandingNavigator,
    private val unauthenticatedTermsRepository: UnauthenticatedTermsRepository,
    private val authRepository: AuthRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher

) : BaseViewModel<NoStateHolder, BranchLandingViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {

        // Only becoming visible has an effect, and it refetches terms every time. Hiding does
        // nothing.
        if(isVisible) {
            onEvent(BlockerPayload)
        }

    }

    override fun createInitialState(): NoStateHolder = NoStateHolder

    /**
     * The NoStateHolder argument is ignored. The terms URL is filled in later by loadTerms through
     * updateViewState.
     */
    override fun toViewState(unit: NoStateHolder): BranchLandingViewState {
        return BranchLandingViewState(buildSwipePageContents(termsUrl = null))
    }

    private suspend fun loadTerms() {

        // This is set before any fetch, so it is reset even when loading terms fails or throws.
        authRepository.hasLoggedIn = false

        // Exceptions thrown while fetching are caught below. Ordinary failures arrive as a Failure
        // result instead.
        try {
            val terms = unauthenticatedTermsRepository.unauthenticatedTermsManager.getTerms()

            when (terms) {
                is Success -> {
                    // Only the first term is used. An empty list leaves the pages as they were,
                    // still without a link URL.
                    val term: Term? = terms.value.firstOrNull()

                    if (term != null) {
                        // Replaces the whole page list with freshly built pages. Only the second
                        // page differs, because it now carries term.url.
                        updateViewState {
                            copy(
                                swipePageContents = buildSwipePageContents(
                                    term.url
                                )
                            )
                        }
                    }
                }
                is Failure -> {
                    // A Failure is only logged, so the pages keep their earlier URL, which is null
                    // on the first load.
                    ErrorLogger.log(terms.error)
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(
                e, 905, DialogContent.Error(
                    responseCode = 905
                )
            )

            ErrorLogger.error(e)

            Either.failure(error)
        }

    }

    /**
     * Builds three pages in a fixed order: the intro, with the app name in its title; the
     * client-trust page, whose disclaimer link uses termsUrl; and the sign-up page. The link
     * handler reads the clicked annotation as a URL annotation and sends its url back through
     * onEvent.
     */
    fun buildSwipePageContents(termsUrl: String?): ImmutableList<SwipePageContent> =
        persistentListOf(
            SwipePageContent(
                graphicRes = R.drawable.user_image_landing,
                titleStringOrRes = StringOrResValue.ResValue(
                    R.string.next_generation_ways_to_connect,
                    listOf(
                        StringOrResValue.ResValue(R.string.app_name)
                    )
                )
            ),
            SwipePageContent(
                graphicRes = R.drawable.user_image_client_trust,
                titleStringOrRes = StringOrResValue.ResValue(R.string.client_trust),
                disclaimerText = StringOrResValue.ResValue(R.string.open_source_about),
                disclaimerPrefixStringOrRes = StringOrResValue.ResValue(R.string.open_source),
                disclaimerLinkTextStringOrRes = StringOrResValue.ResValue(R.string.our_client_trust_statement),
                disclaimerSuffixStringOrRes = StringOrResValue.ResValue(R.string.our_client_trust_statement_suffix),
                url = termsUrl,
                onLinkClick = { link -> onEvent(HandleLinkClick((link as LinkAnnotation.Url).url)) }
            ),
            SwipePageContent(
                graphicRes = R.drawable.user_image_sign_up,
                titleStringOrRes = StringOrResValue.ResValue(R.string.sign_up_complete)
            )
        )

    /**
     * Each call launches a separate coroutine, so events are not serialized against each other.
     */
    fun onEvent(event: BranchLandingEntryPoint) {

        viewModelScope.launch(dispatcher) {

        when (event) {

            is HandleLinkClick -> sendEffect(LaunchBrowserIntent(event.url))
            is ValnoDexClickedAction -> {
                // navigator is an EventTracker under an import alias. Here it only records the tap
                // before the LogInClicked output is sent.
                navigator.trackEvent("onboardingV2:splash|introScreen:login.tap")
                sendEffect(SendOutput(LogInClicked))
            }
            is CloseClickedAction -> {
                // Same pattern as the login branch, but it records the sign-up tap and emits
                // SignUpClicked.
                navigator.trackEvent("onboardingV2:splash|introScreen:signUp.tap")
                sendEffect(SendOutput(SignUpClicked))
            }

            is BlockerPayload -> loadTerms()
        }
        }
    }

}
