/*
 * Packs many small callbacks into one function type: each instance holds an integer kind and two
 * captured values, owner and captured, and invoke casts its argument and both captures to the
 * types the chosen branch expects. Most branches fill a ScreenConfig or CoordinatorConfig handed
 * in by the caller with a destination class, an input, an optional result launcher and an
 * animation, then return Unit. Other branches return an updated copy of a state object, build a
 * new rendering from a builder, or emit rows into a lazy list scope. Every cast throws
 * ClassCastException when the caller pairs a kind with the wrong types, so kind and captures must
 * be created together.
 */
package onboarding.signup

import app.tortezo.NavigateToConfettiSuccess
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountArgs
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountFragment
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountInput
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorInput
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.models.api.location.Location
import com.alleria.models.api.location.LocationPreferences
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.garrevo.impl.GarreVoPadFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.networking.impl.networkfactory.NetworkOptions
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.valvirix.api.ValviRixCoordinatorInput
import com.alleria.valvirix.impl.coordinator.LaunchLockCoordinatorActivity
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayFragment
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayInput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorInput
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import composelambdas.CallbackComposeLambda
import app.ui.compose.ComposeLambda
import theme2.AppThemeProvider
import googlepaymodel.PaymentSource
import app.googlepay.NavigateToAddCardToGooglePay
import app.googlepay.NavigateToSetPin
import helpers.distanceOf
import helpers.valueIf
import java.security.PrivateKey
import app.flow.LazyItemRenderer
import app.flow.ListIndexAccessor
import app.locationsearch.HandleLocationClick
import app.locationsearch.LazyListItemRenderer
import app.locationsearch.LocationUi
import moshiconfig.MoshiConfigurer
import navigation.CoordinatorConfig
import navigation.NavigationAnimation
import app.navigation.sheet.ScreenConfig
import organizationsearch.OrganizationSearchComposables
import app.onboarding.OrganizationSearchViewState
import plaid.PlaidInput
import redirect.buildSignUpRedirectInput
import rewardslanding.RewardsLandingComposables
import rewardslanding.RewardsLandingViewModel
import app.map.RewardsLandingViewState
import app.events3.OfferClusterItem
import rewards.history.YearSection
import signing.SigningInterceptor
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

class NavigationLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val captured: Any?
) : (Any?) -> Any? {

    /**
     * Copies arg, owner and captured into locals, then branches on kind. The result is Unit for
     * branches that fill a config in place, a copied or rebuilt object for state and rendering
     * branches, false for the location click, and an entry or null for the navigation entry
     * branch.
     */
    override fun invoke(arg: Any?): Any? {
        val callback = arg
        val self = owner
        val closure = captured
        when (kind) {
            0 -> {
                val config = callback as ScreenConfig
                val activity = self as SignUpCoordinatorActivity
                // Reading the lateinit navigator throws if it was never injected.
                activity.onboardingLocationsNavigator
                val locationId = (closure as NavigateToLocationPasscode).locationId
                config.clazz = LocationPasscodeFragment::class.java
                config.input = LocationPasscodeInput(locationId, false)
                config.animation = AnimationType.Push
                return Unit
            }
            1 -> {
                val config = callback as ScreenConfig
                val activity = self as SignUpCoordinatorActivity
                // Reading the lateinit navigator throws if it was never injected.
                activity.onboardingBaseNavigator
                config.clazz = AppIntroductionFragment::class.java
                config.input = NoInput
                // Unlike the other screen branches, the animation here is not fixed but comes from
                // the captured command.
                config.animation = (closure as NavigateToAppIntroduction).animation
                return Unit
            }
            2 -> {
                val config = callback as ScreenConfig
                val activity = self as SignUpCoordinatorActivity
                // Reading the lateinit navigator throws if it was never injected.
                activity.genericNavigator
                config.clazz = GenericSimpleFragment::class.java
                config.input = (closure as NavigateToGenericSimple).input
                config.animation = AnimationType.Push
                return Unit
            }
            3 -> {
                val config = callback as ScreenConfig
                val activity = self as SignUpCoordinatorActivity
                config.clazz = SignUpRedirectFragment::class.java
                val theme = activity.appConfiguration
                val redirectData = closure as NavigateToSignUpRedirect
                val selectedCard = redirectData.selectedCard
                val enrollInAlerts = redirectData.enrollInAlerts
                // Builds the redirect input with isFromDeepLink fixed to true and no selected
                // location; the card appearance comes from the activity's appConfiguration, which
                // must be an AppThemeProvider or the cast throws.
                val button =
                    buildSignUpRedirectInput(
                        activity = activity,
                        selectedCardAppearance = (theme as AppThemeProvider).selectedCardAppearance,
                        selectedLocation = null,
                        selectedCard = selectedCard,
                        isFromDeepLink = true,
                        enrollInAlerts = enrollInAlerts
                    )
                config.input = button
                config.animation = AnimationType.Present
                return Unit
            }
            4 -> {
                val state = callback as SignUpCoordinatorStateHolder
                // owner carries the organization id as text and toLongOrNull parses it, so "42"
                // gives organizationId 42, while "abc", an out-of-range number or a null owner all
                // give null instead of throwing.
                val str = self as String?
                val org =
                    if (str != null) {
                        str.toLongOrNull()
                    } else {
                        null
                    }
                // The captured deep link is stored as given, so a null capture sets
                // orgSearchDeepLink to null alongside the parsed id.
                return state.copy(
                    organizationId = org,
                    orgSearchDeepLink = closure as OrgSearchDeepLink?
                )
            }
            5 -> {
                val config = callback as ScreenConfig
                val activity = self as ValsaVexCoordinatorActivity
                // Reading the lateinit navigator throws if it was never injected.
                activity.garreVoPadNavigator
                // A null capture is accepted and yields a GarreVoPadFragment screen with null
                // input.
                val input = closure as GarreVoPadInput.Default?
                config.clazz = GarreVoPadFragment::class.java
                config.input = input
                config.animation = AnimationType.Present
                return Unit
            }
            6 -> {
                // owner is an event sink; the tapped location's id is forwarded to it as a
                // HandleLocationClick with true as the second argument, and the branch returns
                // false whatever the sink does.
                val id = (closure as LocationUi).id
                val evt = HandleLocationClick(id, true)
                (self as (Any?) -> Any?).invoke(evt)
                return false
            }
            7 -> {
                val rendering = callback as jr.a_2
                // Starts from a builder seeded by the incoming rendering, replaces two of its
                // parts using the MessageLogView owner and the captured message list, and returns
                // a new rendering made from that builder.
                val builder = rendering.a()
                val messageList = closure as List<*>
                val view = self as MessageLogView
                builder.b = Aq.c_2(18, view, messageList)

                val unreadState = builder.d as jr.b_2
                // The title text is read from a string resource through the view's context, so it
                // follows the device locale.
                val title = view.context.getString(2131953722)
                val style = view.p.o.h
                builder.d = jr.b_2.a(unreadState, jr.f_2.SEE_LATEST, title, true, style.j, style.j, style.k, null, null, false, 448)
                return jr.a_2(builder)
            }
            8 -> {
                // Forwards to OrganizationSearchFragment.openOrgSearchDeepLink with owner as the
                // fragment, the captured URL, which may be null, and the argument as a possibly
                // null Throwable.
                val deepLinkUrl = closure as String?
                return OrganizationSearchFragment.openOrgSearchDeepLink(self as OrganizationSearchFragment, deepLinkUrl, callback as Throwable?)
            }
            9 -> {
                val scope = callback as j0.f_2
                val state = self as OrganizationSearchViewState
                val search = state.isLoading
                val list = state.organizations
                // The empty-results item appears only when loading has finished, the list is empty
                // and the query has non-whitespace text; with a blank query and no results the
                // else branch runs and emits zero rows plus the trailing items.
                if (!search && list.isEmpty() && !state.searchQuery.isBlank()) {
                    // Nothing found for a non-blank query.
                    val emptyContent = ComposeLambda(state, 5)
                    j0.f_2.k(scope, I0.d_2(emptyContent, 312623508, true))
                } else {
                    val onItemClick = closure as (Any?) -> Any?
                    val replacement = LazyListItemRenderer(list, onItemClick, state, 1)
                    // Emits one row per organization, keyed through an index accessor over the
                    // same list, with the captured click handler passed to each row renderer.
                    scope.l(list.size, ListIndexAccessor(4, list), I0.d_2(replacement, -1091073711, true))
                    // After the rows comes a loading item while loading, a footer built from the
                    // click handler when no more pages can load, or nothing extra otherwise;
                    // footerItem is appended in all three cases.
                    if (state.isLoading) {
                        j0.f_2.k(scope, OrganizationSearchComposables.loadingItem)
                    } else if (!state.canLoadMoreOrganizations) {
                        val footer = CallbackComposeLambda(13, state, onItemClick)
                        j0.f_2.k(scope, I0.d_2(footer, 1987471719, true))
                    }
                    j0.f_2.k(scope, OrganizationSearchComposables.footerItem)
                }
                return Unit
            }
            10 -> {
                val currentRendering = callback as Mq.x_2
                // Fills a fresh builder from the current rendering, replaces i with a value
                // derived from owner, then binds a through h to the captured
                // ConversationListFragment, passing a distinct index to each factory call.
                val builder = In.k_2(1)
                builder.a = currentRendering.a
                builder.b = currentRendering.b
                builder.c = currentRendering.c
                builder.d = currentRendering.d
                builder.e = currentRendering.e
                builder.g = currentRendering.g
                builder.h = currentRendering.h
                builder.i = currentRendering.i
                builder.i = Mq.y_2.a(self as Mq.y_2, null, null, null, null, null, false, 0, null, null, 0, 65535)
                val fragment = closure as ConversationListFragment
                builder.a = Mq.c_2(fragment, 0)
                builder.b = Mq.c_2(fragment, 1)
                builder.c = Mq.d_2(fragment, 0)
                builder.d = Mq.c_2(fragment, 2)
                builder.e = Mq.d_2(fragment, 1)
                builder.g = Mq.c_2(fragment, 3)
                builder.h = Mq.c_2(fragment, 4)
                builder.f = Mq.c_2(fragment, 5)
                return Mq.x_2(builder)
            }
            11 -> {
                val preferences = callback as LocationPreferences
                val location = self as Location
                // Takes the selected location id and name from owner and replaces recentLocations
                // with the captured list, which may be null.
                return preferences.copy(
                    locationId = location.id,
                    locationName = location.name,
                    recentLocations = closure as List<Nothing>?
                )
            }
            12 -> {
                val config = callback as CoordinatorConfig
                config.clazz = GooglePayCoordinatorActivity::class.java
                val source = self as PaymentSource
                // A null launcher is accepted and stored as is in resultLauncher.
                val launcher = closure as h.c_2?
                config.input = GooglePayCoordinatorInput(source)
                config.resultLauncher = launcher
                config.animation = AnimationType.Present
                return Unit
            }
            13 -> {
                val config = callback as ScreenConfig
                val activityScreens = self as GooglePayCoordinatorActivity
                // Reading the lateinit navigator throws if it was never injected.
                activityScreens.walletCardNavigator
                val navCommand = closure as NavigateToSetPin
                config.clazz = SetPinFragment::class.java
                config.input = navCommand.input
                config.animation = AnimationType.Present
                return Unit
            }
            14 -> {
                val config = callback as ScreenConfig
                // The first argument of AddCardToGooglePayInput is a string resource read through
                // the activity, so it follows the device locale.
                val sourceLabel = (self as GooglePayCoordinatorActivity).getString(2131951778)
                val navCommand = closure as NavigateToAddCardToGooglePay
                config.clazz = AddCardToGooglePayFragment::class.java
                val tokenId = navCommand.tokenIdInYellowPath
                val addCardInput = AddCardToGooglePayInput(sourceLabel, tokenId)
                config.input = addCardInput
                // valueIf yields Push when the command is not for the initial screen; for the
                // initial screen the animation is whatever valueIf returns for a false condition.
                config.animation = valueIf(!navCommand.forInitial, AnimationType.Push) as NavigationAnimation?
                return Unit
            }
            15 -> {
                val options = callback as NetworkOptions
                // Points the client at a fixed base URL and drops the branch interceptors and
                // generic response handling before the signing interceptor is added, so this
                // client's calls go through the signing setup rather than the default pipeline.
                options.baseUrl("https://api.mastercard.com")
                options.removeBranchInterceptors()
                options.removeGenericResponseHandling()
                val key = self as String
                val consumerKey = closure as PrivateKey
                // owner is the key string and captured the PrivateKey; both are handed to
                // SigningInterceptor, which is added only after the removals above.
                val interceptor = SigningInterceptor(key, consumerKey)
                options.addInterceptor(interceptor)
                val mc = MoshiConfigurer(10)
                options.configureMoshi(mc)
                return Unit
            }
            16 -> {
                val loadMoreRendering = callback as lr.a_2
                val builder = K3.c_2(28)
                builder.c = loadMoreRendering.b
                val listState = closure as jq.b_2
                val viewModel = self as Qq.f_2
                builder.b = zo.S_2(1, viewModel, listState)
                val status =
                    when (listState.f.ordinal) {
                        0 -> lr.b_2.LOADING
                        1 -> lr.b_2.FAILED
                        2 -> lr.b_2.NONE
                        else -> throw NoWhenBranchMatchedException()
                    }
                builder.c = lr.c_2(listState.g, listState.e, listState.d, status)
                return lr.a_2(builder)
            }
            17 -> {
                val config = callback as ScreenConfig
                // The entry point is read from the captured coordinator activity and paired with
                // the disconnect args from owner.
                val source = (closure as ConnectedAccountsCoordinatorActivity).entryPoint()
                val disconnectArgs = self as DisconnectAccountArgs
                val input = DisconnectAccountInput(disconnectArgs, source)
                config.clazz = DisconnectAccountFragment::class.java
                config.input = input
                config.animation = AnimationType.Push
                return Unit
            }
            18 -> {
                val config = callback as CoordinatorConfig
                val input = self as TorteZoCoordinatorInput?
                config.clazz = TorteZoCoordinatorActivity::class.java
                // Input and launcher may both be null and are stored as given.
                config.input = input
                config.resultLauncher = closure as h.c_2?
                config.animation = AnimationType.Present
                return Unit
            }
            19 -> {
                val config = callback as CoordinatorConfig
                val args = self as ValviRixCoordinatorInput
                val launcher = closure as h.c_2?
                config.clazz =
                    if (args.allowCancel) {
                        ValviRixCoordinatorActivity::class.java
                    } else {
                        LaunchLockCoordinatorActivity::class.java
                    }
                config.input = args
                config.resultLauncher = launcher
                return Unit
            }
            20 -> {
                val text = callback as String
                (self as A0.h0_2).value = text
                R0.u_2.b(closure as R0.u_2)
                return Unit
            }
            21 -> {
                val optionsBuilder = callback as W2.D_2
                val builder = optionsBuilder.a
                // f and g on the inner builder are reset to 0 before anything else, and this
                // happens for every current destination.
                builder.f = 0
                builder.g = 0
                val currentDestination = self as W2.w_2
                // Only a current destination of type W2.x_2 can get pop settings; any other
                // destination returns after the reset above.
                if (currentDestination is W2.x_2) {
                    val navController = closure as W2.n_2
                    val iterator = Wn.k_2.l(currentDestination, Tb.b_2(15)).iterator()
                    // Only pop up to the start destination when the target graph does not
                    // already contain the current destination's parent.
                    while (iterator.hasNext()) {
                        val dest = iterator.next() as W2.w_2
                        // Returns as soon as a walked destination equals the value read from the
                        // captured controller, leaving optionsBuilder.d and optionsBuilder.e
                        // untouched; only when the walk finds no match are both set below.
                        if (dest == navController.b.f()?.c) {
                            return Unit
                        }
                    }
                    optionsBuilder.d = (Wn.k_2.m(Wn.k_2.l(navController.b.g(), Tb.b_2(16))) as W2.w_2).b.b
                    optionsBuilder.e = true
                }
                return Unit
            }
            22 -> {
                val entry = callback as W2.h_2
                // An entry with no destination ends the branch with null.
                val thisDestination = entry.b ?: return null
                val savedState = entry.h
                val arguments = savedState.g()
                val realNavOptions = closure as W2.C_2?
                val inputNavigator = self as W2.M_2
                // A null result from the navigator gives null; the same destination returns the
                // original entry unchanged; only a different destination leads to a new entry
                // built with arguments derived from the saved state.
                val navigatedDestination =
                    inputNavigator.c(thisDestination, arguments, realNavOptions) ?: return null
                if (navigatedDestination == thisDestination) {
                    return entry
                }
                return inputNavigator.b().b(navigatedDestination, navigatedDestination.c(savedState.g()))
            }
            23 -> {
                val scope = callback as j0.f_2
                val monthList = (self as YearSection).monthList
                val itemCount = (monthList as um.a_2).b()
                val replacement = ListIndexAccessor(11, monthList)
                val content = LazyItemRenderer(monthList, closure as (Any?) -> Any?, 5)
                // Emits one row per month, taking the count from the month list and passing the
                // captured callback to each row renderer.
                scope.l(itemCount, replacement, I0.d_2(content, -632812321, true))
                return Unit
            }
            24 -> {
                val config = callback as CoordinatorConfig
                config.clazz = PlaidCoordinatorActivity::class.java
                config.input = self as PlaidInput?
                config.animation = AnimationType.Present
                config.resultLauncher = closure as h.c_2?
                return Unit
            }
            25 -> {
                val config = callback as CoordinatorConfig
                val input = self as BriraDexCoordinatorInput?
                val launcher = closure as h.c_2?

                config.clazz = BriraDexCoordinatorActivity::class.java
                // Input and launcher may both be null and are stored as given.
                config.input = input
                config.resultLauncher = launcher
                config.animation = AnimationType.Present

                return Unit
            }
            26 -> {
                val scope = callback as j0.f_2
                // Order matters here: the leading item, one row per reward item, then the trailing
                // item.
                j0.f_2.k(scope, RewardsLandingComposables.leadingItem)
                val items = self as ao.b_2
                val itemCount = (items as um.a_2).b()
                val key = ListIndexAccessor(12, items)
                val content = LazyItemRenderer(items, closure as (Any?) -> Any?, 6)
                scope.l(itemCount, key, I0.d_2(content, -632812321, true))
                j0.f_2.k(scope, RewardsLandingComposables.trailingItem)
                return Unit
            }
            27 -> {
                val state = callback as RewardsLandingViewState
                val uiState = self as RewardsLandingStateHolder
                val mapper = closure as RewardsLandingViewModel
                val nearby = uiState.nearbyOffers
                // Each section is built only when its source list is non-null; nearby passes 3,
                // online and exclusive pass 5, and featured passes null as the first argument to
                // selectReward.
                val nearbySection = if (nearby != null) mapper.selectReward(3, nearby) else null
                val onlineOffers = uiState.onlineOffers
                val onlineSection = if (onlineOffers != null) mapper.selectReward(5, onlineOffers) else null
                val exclusive = uiState.exclusiveOffers
                val exclusiveSection = if (exclusive != null) mapper.selectReward(5, exclusive) else null
                val featured = uiState.featuredOffers
                val featuredSection = if (featured != null) mapper.selectReward(null, featured) else null
                val nearby2 = uiState.nearbyOffers
                val clusterList =
                    if (nearby2 != null) {
                        // Pairs each nearby offer with distanceOf(offer) for the cluster list;
                        // with no nearby offers clusterItems is null.
                        app.ui5.U6_2.b(nearby2.map { offer -> OfferClusterItem(offer, distanceOf(offer)) })
                    } else {
                        null
                    }
                // The result is marked loaded and not refreshing even when every section is null.
                return state.copy(
                    userLocation = uiState.userLocation,
                    locationName = uiState.locationName,
                    isLocationPermissionGranted = uiState.isLocationPermissionGranted,
                    nearbySection = nearbySection,
                    onlineSection = onlineSection,
                    exclusiveSection = exclusiveSection,
                    featuredSection = featuredSection,
                    isLoaded = true,
                    clusterItems = clusterList,
                    isRefreshing = false
                )
            }
            28 -> {
                val state = callback as RewardsLandingViewState
                val position = closure as LatLng
                // Centers the camera on the captured position at zoom 9 with zero tilt and
                // bearing; every other state field is kept.
                val camera = CameraPosition(position, 9.0f, 0.0f, 0.0f)
                return state.copy(cameraPosition = camera)
            }
            else -> {
                // Handles kind 29 and any other value not matched above.
                val config = callback as ScreenConfig
                val activityInput = self as TorteZoCoordinatorActivity
                // Reading the lateinit navigator throws if it was never injected.
                activityInput.confettiSuccessNavigator
                val confettiInput = closure as NavigateToConfettiSuccess
                config.clazz = ConfettiSuccessFragment::class.java
                config.input = confettiInput.input
                config.animation = AnimationType.Push
                return Unit
            }
        }
    }
}
