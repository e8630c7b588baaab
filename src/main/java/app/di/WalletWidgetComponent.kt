package app.di

import android.app.Application
import analytics.EventTracker
import analytics.braze.OnboardingAnalytics
import app.auth.LocationsLoader
import app.auth.UserDetailsProvider
import app.repository.AuthRepository
import app.repository.AutoContributionsRepository
import app.repository.CommonDataRepository
import app.repository.LocationPreferencesStore
import app.repository.OrganizationsRepository
import app.repository.P2WalletUpgradeRepository
import app.repository.PayoutService
import app.repository.PlaidConnectionsLoader
import app.repository.RewardsRepository
import app.repository.StatementsRepository
import app.repository.TermsRepository
import app.repository.UserDetailsRepository
import app.repository.UserLocalStorageRepository
import app.repository.ValsaVexRepository
import app.repository.WalletAccountRepository
import app.remoteconfig.RemoteConfigManager
import app.session.SessionIdHandler
import app.debug.DebugKeyListener
import account.api.AccountApi
import app.organizations.service.ActiveEmployeeApi
import app.organizations.service.ActiveEmployeeRepository
import app.pay.PayRepository
import app.pay.PayService
import app.statements.StatementsApi
import app.statements.StatementsServiceHolder
import app.v2users.V2UsersApi
import app.v2users.V2UsersRepository
import app.network.interceptors.AcceptLanguageInterceptor
import app.network.interceptors.AppIdInterceptor
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.DeviceFingerprintInterceptor
import app.network.interceptors.DeviceIdInterceptor
import app.session4.SessionState
import com.alleria.networking.impl.networkfactory.NetworkFactory
import retrofit2.Retrofit
import app.repository.GalveMexRepository
import app.repository.InstantCardRepository
import app.repository.UnauthenticatedTermsRepository
import app.repository.UnauthenticatedWalletRepository
import app.repository.ValviRixRepository
import biometric.BiometricChecker
import com.braze.Braze
import zentetec.BrazeUserProfileUpdater
import android.content.Context
import android.content.pm.ApplicationInfo
import app.comparisontable.ToastPresenter
import app.events2.EventEmitter
import app.home.startup.SessionPlaceholder
import com.mixpanel.android.mpmetrics.MixpanelAPI
import launcher.LaunchDispatcherPlaceholder
import valvirix.ValviRixLauncher
import app.passcode.PasscodeVerificationArguments
import rewards.navigation.NavigatorHolder
import app.deeplinkapi.DeepLinkDispatcher
import app.deeplink5.DeepLinkIntentFactory
import app.braze.integration.BrazeInAppMessageListener
import app.browser.launcher.BrowserLauncher
import app.braze.integration.BrazeInitializer
import app.feature.BrazeFeature
import app.analytics.AnalyticsTracker
import analytics.AnalyticsProvider
import app.drariro.DrariRoHandler
import com.alleria.debugdrawer.impl.logging.LoggingEventStore
import app.security.provider.CompositeFeature
import app.security.provider.SecurityProviderInitializer
import app.theme.ColorTokenSet
import app.theme.DarkModeCheck
import app.theme.DefaultTypography
import app.theme.LightColorScheme
import app.network.interceptors.JwtHandler
import app.widget.WidgetHelper
import auth.AuthHandler
import com.squareup.moshi.Moshi
import config.AppConfiguration
import config.BranchBuildConfig
import coroutines.CoroutinesModule
import javax.inject.Provider
import navigation.NavigationHost
import theme2.AppThemeProvider

/**
 * The application-wide DI root, created once by [app.di2.ApplicationComponentManager]. Each
 * provider builds its class on first use and hands out that one instance afterwards; the activity,
 * fragment and view model components reach the app's singletons through it.
 */
class WalletWidgetComponent(
    @JvmField val contextModule: NavigationHost,
    @JvmField val widgetHelper: WidgetHelper,
) : dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    @JvmField
    val self: WalletWidgetComponent = this

    /** No @DisableFragmentGetContextFix binding: the fragments' Hilt bases read an empty set (fix disabled, Hilt's default). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** The dispatchers the built classes run on. */
    @JvmField
    val coroutinesModule: CoroutinesModule = CoroutinesModule()

    /** The same dispatchers, under the name the activity injectors read. */
    @JvmField
    val appScope: CoroutinesModule = coroutinesModule

    val application: Application get() = contextModule.application

    val context: Context get() = contextModule.application

    /**
     * The build's configuration and theme: the light palette is the token set the theme defaults
     * to, the dark one the other set.
     */
    @JvmField
    val appConfigurationProvider: Provider<AppConfiguration> = single {
        val light = ColorTokenSet(2)
        val dark = ColorTokenSet(1)
        AppThemeProvider(light, dark, LightColorScheme(light), LightColorScheme(dark), DefaultTypography())
    }

    @JvmField
    val appConfiguration: Provider<AppConfiguration> = appConfigurationProvider

    @JvmField
    val widgetPreferences: Provider<AppConfiguration> = appConfigurationProvider

    @JvmField
    val widgetPreferencesProvider: Provider<AppConfiguration> = appConfigurationProvider

    @JvmField
    val widgetBindingsProvider: Provider<AppConfiguration> = appConfigurationProvider

    /** The build's version name, whether it is debuggable, and its file provider authority. */
    @JvmField
    val branchBuildConfig: Provider<BranchBuildConfig> = single {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        BranchBuildConfig(
            versionName = info.versionName.orEmpty(),
            isInternal = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            fileProvider = context.packageName + ".fileprovider",
        )
    }

    @JvmField
    val branchBuildConfigProvider: Provider<BranchBuildConfig> = branchBuildConfig

    /** The JSON reader and writer the network and storage classes share, with the app's date adapters. */
    @JvmField
    val moshi: Provider<Moshi> = single {
        Moshi.Builder()
            .add(java.time.ZonedDateTime::class.java, com.alleria.networking.impl.adapters.ZonedDateTimeJsonAdapter())
            .add(java.time.LocalDate::class.java, com.alleria.networking.impl.adapters.LocalDateJsonAdapter())
            // A value marked @SerializeNulls is written with its null fields.
            .add(object : com.squareup.moshi.JsonAdapter.Factory {
                override fun create(type: java.lang.reflect.Type, annotations: Set<Annotation>, moshi: Moshi) =
                    com.squareup.moshi.Types.nextAnnotations(annotations, com.alleria.networking.impl.adapters.SerializeNulls::class.java)
                        ?.let { moshi.nextAdapter<Any>(this, type, it).serializeNulls() }
            })
            .build()
    }

    @JvmField
    val jwtHandler: Provider<JwtHandler> = single { JwtHandler(moshi.get()) }

    /** The signed-in user's token and identity, kept on the device. */
    @JvmField
    val authHandler: Provider<AuthHandler> = single { AuthHandler(context, jwtHandler.get()) }

    /** Whether the app is drawn dark. */
    @JvmField
    val darkModeCheck: Provider<DarkModeCheck> = single { DarkModeCheck(context) }

    /**
     * What the application runs at start-up, in feature-channel order. Only the features whose
     * dependencies the root can build yet are listed.
     */
    @JvmField
    val initializerProvider: Provider<BrazeFeature> = single {
        CompositeFeature(
            setOf(
                SecurityProviderInitializer(context),
                // No activity is kept from showing Braze in-app messages.
                BrazeInitializer(context, branchBuildConfig.get(), emptySet(), BrazeInAppMessageListener(), darkModeCheck.get()),
                AnalyticsTracker(onboardingAnalytics.get(), locationRepository.get()),
                AnalyticsTracker(context, loggingEventStore.get()),
                AnalyticsTracker(context, mixpanel.get()),
                AnalyticsProvider(mixpanel.get(), createUserAnalyticsTracker(), authHandler.get(), coroutinesModule.io),
                DrariRoHandler(),
            ),
        )
    }

    /** The debug drawer's log, which the logging tree of a debuggable build feeds. */
    @JvmField
    val loggingEventStore: Provider<LoggingEventStore> = single { LoggingEventStore() }

    /**
     * The analytics client. The build holds no Mixpanel project token, so the client is keyed by
     * an empty one.
     */
    @JvmField
    val mixpanel: Provider<MixpanelAPI> = single { MixpanelAPI.getInstance(context, "", true) }

    /**
     * Opens links in custom tabs. The custom-tabs session flag is a remote flag the build holds no
     * value for, so it reads as unset (false), as an unset remote flag does.
     */
    @JvmField
    val browserLauncher: Provider<BrowserLauncher> = single { BrowserLauncher(darkModeCheck.get()) { false } }

    @JvmField
    val browserLauncherProvider: Provider<BrowserLauncher> = browserLauncher

    @JvmField
    val intentLauncherProvider: Provider<BrowserLauncher> = browserLauncher

    /** The home screen's debug-key handler (no debug keys in this build). */
    @JvmField
    val mainDependencies: Provider<DebugKeyListener> = single { DebugKeyListener() }

    @JvmField
    val sessionPlaceholder: Provider<SessionPlaceholder> = single { SessionPlaceholder() }

    @JvmField
    val launcherHelper: Provider<LaunchDispatcherPlaceholder> = single { LaunchDispatcherPlaceholder() }

    @JvmField
    val valviRixLauncher: Provider<ValviRixLauncher> = single { ValviRixLauncher() }

    /** What a screen runs the passcode check with: the passcode lock's launcher (no scope of its own). */
    @JvmField
    val passcodeVerificationArgumentsProvider: Provider<PasscodeVerificationArguments> =
        single { NavigatorHolder(null, valviRixLauncher.get()) }

    /** Builds the intent that hands a deep link to the deep-link dispatch screen. */
    @JvmField
    val walletWidgetStore: Provider<DeepLinkDispatcher> = single { DeepLinkIntentFactory() }

    @JvmField
    val toastPresenter: Provider<ToastPresenter> = single { ToastPresenter(appConfigurationProvider.get()) }

    @JvmField
    val toastProvider: Provider<ToastPresenter> = toastPresenter

    @JvmField
    val toastPresenterProvider: Provider<ToastPresenter> = toastPresenter

    @JvmField
    val eventEmitter: Provider<EventEmitter> = single { EventEmitter() }

    @JvmField
    val eventHandlerProvider: Provider<EventEmitter> = eventEmitter

    /**
     * The backend's base URL, from the setting alleria.api.url (the in-process stand-in server
     * sets it); never a fixed address. It ends with "/", as Retrofit needs.
     */
    val apiBaseUrl: String get() = System.getProperty("alleria.api.url").orEmpty()

    @JvmField
    val userAgentInterceptor: Provider<app.network.interceptors.UserAgentInterceptor> = single {
        app.network.interceptors.UserAgentInterceptor(context.packageName, branchBuildConfig.get())
    }

    /** The id the Device-ID header carries, kept in the user preferences. */
    @JvmField
    val getEncryptedDeviceId: Provider<app.network.interceptors.GetEncryptedDeviceId> = single {
        app.network.interceptors.StoredDeviceId(userLocalStorage.get())
    }

    /**
     * Builds the Retrofit clients: every call carries the user agent, device id, app id, device
     * fingerprint and language headers; the user's token is added only where asked (see [backend]).
     * No response cache and no debug interceptors.
     */
    @JvmField
    val networkFactory: Provider<NetworkFactory> = single {
        NetworkFactory(
            cache = null,
            debugInterceptors = emptySet(),
            authInterceptor = AuthInterceptor(authHandler.get(), jwtHandler.get(), moshi.get(), coroutinesModule.io),
            userAgentInterceptor = userAgentInterceptor.get(),
            deviceIdInterceptor = DeviceIdInterceptor(getEncryptedDeviceId.get()),
            appIdInterceptor = AppIdInterceptor(appConfiguration.get()),
            deviceFingerprintInterceptor = DeviceFingerprintInterceptor(sessionState.get()),
            acceptLanguageInterceptor = AcceptLanguageInterceptor(),
            branchBuildConfig = branchBuildConfig.get(),
            moshi = moshi.get(),
        )
    }

    /**
     * A Retrofit for the backend at [apiBaseUrl]; with [jwt] the signed-in user's token is sent
     * (every service except the unauthenticated ones, phone auth, autocomplete, status, analytics
     * and SSO).
     */
    fun backend(jwt: Boolean): Retrofit = networkFactory.get().build {
        baseUrl(apiBaseUrl)
        if (jwt) applyJwt()
    }

    // The backend services and the managers over them.

    @JvmField
    val activeEmployeeRepository: Provider<ActiveEmployeeRepository> = single {
        ActiveEmployeeRepository(backend(jwt = true).create(ActiveEmployeeApi::class.java))
    }

    @JvmField
    val payManager: Provider<PayRepository> = single { PayRepository(backend(jwt = true).create(PayService::class.java)) }

    /** The terms as shown before sign-in (no JWT). */
    @JvmField
    val unauthenticatedTermsManager: Provider<terms.TermsRepository> = single {
        terms.TermsRepository(backend(jwt = false).create(terms.TermsService::class.java))
    }

    /** The dispute page URLs. */
    @JvmField
    val quavoRepository: Provider<app.repository.QuavoRepository> = single {
        app.repository.QuavoRepository(app.coroutines2.QuavoUrlRepository(backend(jwt = true).create(app.coroutines2.QuavoUrlApi::class.java)))
    }

    /** SSO token validation (the SSO service takes no JWT). */
    @JvmField
    val ssoRepository: Provider<app.repository.SsoRepository> = single {
        app.coroutine4.SsoRepositoryImpl(backend(jwt = false).create(app.coroutine4.SsoService::class.java), moshi.get())
    }

    @JvmField
    val savingsManager: Provider<app.coroutines.SavingsRepository> = single {
        app.coroutines.SavingsRepository(backend(jwt = true).create(app.coroutines.SavingsGoalsApi::class.java))
    }

    @JvmField
    val termsManager: Provider<app.terms.TermsService> = single {
        app.terms.TermsService(backend(jwt = true).create(terms.TermsService::class.java))
    }

    @JvmField
    val statementsManager: Provider<StatementsServiceHolder> = single {
        StatementsServiceHolder(backend(jwt = true).create(StatementsApi::class.java))
    }

    @JvmField
    val walletAccountManager: Provider<account.api.WalletAccountRepository> = single {
        account.api.WalletAccountRepository(backend(jwt = true).create(AccountApi::class.java), moshi.get())
    }

    /** The users service lives under "v2/users/" of the backend. */
    internal val v2UsersManager: Provider<V2UsersRepository> = single {
        val retrofit = networkFactory.get().build {
            baseUrl(apiBaseUrl + "v2/users/")
            applyJwt()
        }
        V2UsersRepository(retrofit.create(V2UsersApi::class.java))
    }

    /**
     * The analytics tracker for the signed-in user: a new tracker on each call, over the shared
     * Mixpanel client and session id.
     */
    fun createUserAnalyticsTracker(): EventTracker = EventTracker(
        mixpanel.get(),
        locationRepository.get(),
        organizationRepository.get(),
        userRepository.get(),
        authHandler.get(),
        sessionIdHandler.get(),
        context,
    )

    fun eventTracker(): EventTracker = createUserAnalyticsTracker()

    fun getUserAnalyticsTracker(): EventTracker = createUserAnalyticsTracker()

    fun provideEventTracker(): EventTracker = createUserAnalyticsTracker()

    /** The remote feature flags; no fallback source is given, so unset flags read as Firebase's defaults. */
    @JvmField
    val remoteConfigManager: Provider<RemoteConfigManager> = single { RemoteConfigManager(branchBuildConfig.get(), null) }

    @JvmField
    val sessionIdHandler: Provider<SessionIdHandler> = single { SessionIdHandler() }

    /** The device fingerprint of the current session, shared by the network headers and the lifecycle tracker. */
    @JvmField
    val sessionState: Provider<SessionState> = single { SessionState(context, sessionIdHandler.get()) }

    @JvmField
    val braze: Provider<Braze> = single { Braze.getInstance(context) }

    @JvmField
    val brazeTracker: Provider<BrazeUserProfileUpdater> = single { BrazeUserProfileUpdater(braze.get(), userRepository.get()) }

    @JvmField
    val onboardingAnalytics: Provider<OnboardingAnalytics> = single { OnboardingAnalytics(context, lazyBrazeTracker) }

    /**
     * The Braze tracker taken at its first use (as a dagger Lazy): the application builds this analytics before its start-up
     * runs BrazeInitializer, and a Braze instance made before Braze.configure keeps the SDK from applying the app's configuration.
     */
    private val lazyBrazeTracker = object : app.braze.BrazeTracker {
        override fun logEvent(name: String) = brazeTracker.get().logEvent(name)
        override fun logCustomEvent(name: String) = brazeTracker.get().logCustomEvent(name)
        override fun setCustomAttributes(vararg attributes: Pair<String, Number>) = brazeTracker.get().setCustomAttributes(*attributes)
        override fun logPayRequestedAdvance(vararg properties: Pair<String, Number>) = brazeTracker.get().logPayRequestedAdvance(*properties)
        override suspend fun updateUserProfile(activeUserFirstName: String?, activeUserLastName: String?, oridin: String?, activeUserCountryCode: String?, isForceUpdate: Boolean) =
            brazeTracker.get().updateUserProfile(activeUserFirstName, activeUserLastName, oridin, activeUserCountryCode, isForceUpdate)
    }

    // The repositories below sit on the network managers and on-device storages; the members they
    // read for those (authManager, authLocalStorage, ...) name the classes still to be written.

    @JvmField
    val locationRepository: Provider<LocationPreferencesStore> = single {
        LocationPreferencesStore(locationLocalStorage.get(), coroutinesModule.io)
    }

    @JvmField
    val organizationRepository: Provider<OrganizationsRepository> = single {
        OrganizationsRepository(activeEmployeeRepository.get(), organizationLocalStorage.get())
    }

    @JvmField
    val userRepository: Provider<UserLocalStorageRepository> = single { UserLocalStorageRepository(userLocalStorage.get()) }

    /** The stored user preferences (a DataStore). */
    @JvmField
    val userLocalStorage: Provider<app.preferences.UserPreferencesStore> = single {
        app.preferences.UserPreferencesStore(context, moshi.get())
    }

    /** The Google Pay (TapAndPay) client. */
    @JvmField
    val galveLiaClientProvider: Provider<com.google.android.gms.tapandpay.TapAndPayClient> = single {
        com.google.android.gms.tapandpay.TapAndPay.getClient(context)
    }

    /** The auth settings kept on the device (a preferences data store). */
    @JvmField
    val authLocalStorage: Provider<app.auth.storage.AuthLocalStorage> = single { app.auth.storage.AuthLocalStorage(context) }

    @JvmField
    val authRepository: Provider<AuthRepository> = single {
        AuthRepository(authManager.get(), firebaseTracker.get(), authLocalStorage.get())
    }

    @JvmField
    val commonRepository: Provider<CommonDataRepository> = single { CommonDataRepository(commonLocalStorage.get()) }

    @JvmField
    val rewardsRepository: Provider<RewardsRepository> = single {
        RewardsRepository(rewardsManager.get(), rewardsLocalStorage.get(), coroutinesModule.io)
    }

    @JvmField
    val valsaVexRepository: Provider<ValsaVexRepository> = single {
        ValsaVexRepository(valsaVexManager.get(), ebtCashLocalStorage.get())
    }

    @JvmField
    val payoutService: Provider<PayoutService> = single {
        PayoutService(payManager.get(), payLocalStorage.get(), organizationRepository.get())
    }

    @JvmField
    val termsRepository: Provider<TermsRepository> = single { TermsRepository(termsManager.get()) }

    @JvmField
    val statementsRepository: Provider<StatementsRepository> = single {
        StatementsRepository(statementsManager.get(), p2StatementsManager.get(), context)
    }

    /** The wallet account data; the view models name it locationProvider. */
    @JvmField
    val locationProvider: Provider<WalletAccountRepository> = single { WalletAccountRepository(walletAccountManager.get()) }

    @JvmField
    val p2WalletUpgradeRepository: Provider<P2WalletUpgradeRepository> = single { P2WalletUpgradeRepository(p2WalletManager.get(), walletManager.get()) }

    @JvmField
    val plaidConnectionsLoader: Provider<PlaidConnectionsLoader> = single { PlaidConnectionsLoader(plaidLinkManager.get()) }

    @JvmField
    val autoContributionsRepository: Provider<AutoContributionsRepository> = single {
        AutoContributionsRepository(savingsManager.get())
    }

    /** The users service itself, for the calls V2UsersRepository does not wrap (adding a location). */
    internal val v2UsersApi: Provider<V2UsersApi> = single {
        networkFactory.get().build {
            baseUrl(apiBaseUrl + "v2/users/")
            applyJwt()
        }.create(V2UsersApi::class.java)
    }

    @JvmField
    val userDetailsRepository: Provider<UserDetailsRepository> = single {
        UserDetailsRepository(v2UsersManager.get(), onboardingAnalytics.get(), v2UsersApi.get())
    }

    @JvmField
    val userDetailsProvider: Provider<UserDetailsProvider> = single {
        UserDetailsProvider(userDetailsRepository.get(), userRepository.get(), createUserAnalyticsTracker())
    }

    @JvmField
    val locationsLoader: Provider<LocationsLoader> = single {
        LocationsLoader(context, appConfiguration.get(), userDetailsRepository.get(), onboardingLocationsNavigator.get())
    }

    /** Whether the device can authenticate the user with biometrics. */
    @JvmField
    val biometricChecker: Provider<BiometricChecker> = single { BiometricChecker(context) }

    @JvmField
    val valviRixRepository: Provider<ValviRixRepository> = single {
        ValviRixRepository(valviRixLocalStorage.get(), biometricChecker.get(), encryptedPreferencesManager.get(), coroutinesModule.io)
    }

    @JvmField
    val unauthenticatedTermsRepository: Provider<UnauthenticatedTermsRepository> = single {
        UnauthenticatedTermsRepository(unauthenticatedTermsManager.get())
    }

    @JvmField
    val unauthenticatedWalletRepository: Provider<UnauthenticatedWalletRepository> = single {
        UnauthenticatedWalletRepository(unauthenticatedWalletManager.get())
    }

    @JvmField
    val galveMexRepository: Provider<GalveMexRepository> = single { GalveMexRepository(galveMexManager.get(), galveMexLocalStorage.get()) }

    @JvmField
    val instantCardManager: Provider<app.wallet.instantcard.InstantCardRepository> = single {
        app.wallet.instantcard.InstantCardRepository(backend(jwt = true).create(app.wallet.instantcard.InstantCardService::class.java))
    }

    @JvmField
    val instantCardRepository: Provider<InstantCardRepository> = single { InstantCardRepository(instantCardManager.get()) }

    // The start chain and the coordinator activities' members.

    /** Opens the passcode reset (SyviVia) flow and tells whether it is open. */
    @JvmField
    val accountStatusMarker: Provider<navigation.OnboardingBaseNavigator> = single { navigation.OnboardingBaseNavigator() }

    @JvmField
    val onboardingBaseNavigatorProvider: Provider<navigation.OnboardingBaseNavigator> = accountStatusMarker

    /** The common settings kept on the device (theme, tutorial progress). */
    @JvmField
    val commonLocalStorage: Provider<app.settings.CommonPreferencesStore> = single {
        app.settings.CommonPreferencesStore(context, moshi.get())
    }

    /** The passcode and biometrics settings kept on the device. */
    @JvmField
    val valviRixLocalStorage: Provider<passcode.store.ValviRixStore> = single { passcode.store.ValviRixStore(context, moshi.get()) }

    /** The stored location choice (a DataStore). */
    @JvmField
    val locationLocalStorage: Provider<locations.LocationLocalStorage> = single {
        app.onboarding.support.LocationPreferencesStore(context, moshi.get())
    }

    /** The stored organization settings (a DataStore). */
    @JvmField
    val organizationLocalStorage: Provider<app.organizations.OrganizationPreferencesSync> = single {
        app.organizations.OrganizationPreferencesSync(context, moshi.get())
    }

    /** The stored rewards programs (one DataStore per file: every reader shares this instance). */
    internal val rewardsPreferencesStore: Provider<app.rewards2.RewardsPreferencesStore> = single {
        app.rewards2.RewardsPreferencesStore(context, moshi.get())
    }

    /**
     * The same store, as the rewards repository reads and writes it. The store must implement
     * RewardsLocalStorage (wallet-home's file); until it does, building the repository throws
     * ClassCastException while the rest of the root still builds.
     */
    @JvmField
    val rewardsLocalStorage: Provider<app.rewards.storage.RewardsLocalStorage> = single {
        @Suppress("USELESS_CAST")
        (rewardsPreferencesStore.get() as Any) as app.rewards.storage.RewardsLocalStorage
    }

    @JvmField
    val ebtCashLocalStorage: Provider<app.ebt.preferences.ValsaVexPreferencesStore> = single {
        app.ebt.preferences.ValsaVexPreferencesStore(context, moshi.get())
    }

    @JvmField
    val payLocalStorage: Provider<app.config4.PayPreferencesStore> = single { app.config4.PayPreferencesStore(context, moshi.get()) }

    @JvmField
    internal val galveMexLocalStorage: Provider<app.benefits2.GalveMexPreferencesStore> = single {
        app.benefits2.GalveMexPreferencesStore(context, moshi.get())
    }

    /**
     * What is emptied when the launcher finds no signed-in user: the stored user, location,
     * organization, pay, rewards and EBT data, in that order.
     */
    @JvmField
    val localStorageDispatcher: Provider<app.coroutine.LocalStorageDispatcher> = single {
        app.coroutine.LocalStorageDispatcher(
            listOf(
                // The device id stays: the backend knows the device by it.
                app.localstorage.LocalStorage { userLocalStorage.get().updateData { com.alleria.models.api.user.UserPreferences(deviceId = it.deviceId) } },
                app.localstorage.LocalStorage { organizationLocalStorage.get().clear() },
                app.localstorage.LocalStorage { payLocalStorage.get().clear() },
                app.localstorage.LocalStorage { rewardsPreferencesStore.get().reset() },
                app.localstorage.LocalStorage { ebtCashLocalStorage.get().clear() },
            ),
        )
    }

    // The backend managers the repositories sit on.

    @JvmField
    val authManager: Provider<app.auth2.AuthRepository> = single {
        app.auth2.AuthRepository(backend(jwt = true).create(app.auth2.AuthService::class.java))
    }

    /** Sends the user's profile fields to the analytics trackers. */
    @JvmField
    val firebaseTracker: Provider<OnboardingAnalytics> = onboardingAnalytics

    @JvmField
    val rewardsManager: Provider<app.rewards.RewardsRepository> = single {
        app.rewards.RewardsRepository(backend(jwt = true).create(app.rewards.RewardsApi::class.java))
    }

    @JvmField
    val valsaVexManager: Provider<app.valsavex.ValsaVexRepository> = single {
        app.valsavex.ValsaVexRepository(backend(jwt = true).create(app.valsavex.ValsaVexService::class.java))
    }

    @JvmField
    val p2StatementsManager: Provider<app.statements2.StatementsRepository> = single {
        app.statements2.StatementsRepository(backend(jwt = true).create(app.statements2.StatementsService::class.java))
    }

    @JvmField
    val galveMexManager: Provider<app.benefits.GalveMexRepository> = single {
        app.benefits.GalveMexRepository(backend(jwt = true).create(app.benefits.GalveMexService::class.java))
    }

    /** Account reservation before sign-up (no JWT). */
    @JvmField
    val unauthenticatedWalletManager: Provider<app.wallet3.UnauthenticatedWalletRepository> = single {
        app.wallet3.UnauthenticatedWalletRepository(backend(jwt = false).create(app.wallet3.UnauthenticatedWalletService::class.java))
    }

    /** The backend's scheduled maintenance windows (the status service takes no JWT). */
    @JvmField
    val statusRepository: Provider<app.repository.StatusRepository> = single {
        app.repository.StatusRepository(
            app.status.service.ScheduledMaintenanceRepository(backend(jwt = false).create(app.status.service.StatusApi::class.java)),
        )
    }

    /** Checks, once signed in, whether terms must be accepted again. */
    @JvmField
    val termsCheckManager: Provider<app.auth.TermsCheckManager> = single {
        app.auth.TermsCheckManager(
            appConfiguration.get(),
            authHandler.get(),
            termsRepository.get(),
            accountStatusMarker.get(),
            coroutinesModule.io,
            coroutinesModule.main,
        )
    }

    /** Starts a session each time the app comes to the foreground and locks it behind the passcode. */
    @JvmField
    val appLifecycleTrackerProvider: Provider<app.home.startup.AppLifecycleCallbacks> = single {
        app.home.startup.AppLifecycleCallbacks(
            sessionState.get(),
            createUserAnalyticsTracker(),
            sessionIdHandler.get(),
            widgetHelper,
            flags.FeatureFlags(0),
            valviRixLauncher.get(),
            accountStatusMarker.get(),
            termsCheckManager.get(),
            authRepository.get(),
            coroutinesModule.main,
            coroutinesModule.io,
        )
    }

    @JvmField
    val xaHelper: Provider<login.LoginNavigator> = single { login.LoginNavigator() }

    @JvmField
    val onboardingLocationsNavigator: Provider<onboarding.OnboardingLocationsNavigator> = single {
        onboarding.OnboardingLocationsNavigator()
    }

    @JvmField
    val navigatorHelper: Provider<app.benefits.GalveMexNavigator> = single { app.benefits.GalveMexNavigator() }

    @JvmField
    val homeActivityHolder: Provider<app.home.startup.HomeActivityHolder> = single { app.home.startup.HomeActivityHolder() }

    @JvmField
    val dialogIntentFactory: Provider<launcher.DialogIntentFactory> = single { launcher.DialogIntentFactory() }

    /** The snackbar announcements shown over the home screen. */
    @JvmField
    val announcementDependencies: Provider<announcements.AnnouncementDependencies> = single {
        announcements.AnnouncementDependencies(
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + coroutinesModule.main),
            appConfiguration.get(),
            commonRepository.get(),
        )
    }

    @JvmField
    val maintenanceDependencies: Provider<app.auth.MaintenanceDependencies> = single {
        app.auth.MaintenanceDependencies(
            coroutinesModule.io,
            coroutinesModule.default,
            statusRepository.get(),
            commonRepository.get(),
            announcementDependencies.get(),
            app.maintenance.MaintenanceState(),
        )
    }

    /** Applies the stored light/dark choice. */
    @JvmField
    val themeApplier: Provider<app.auth.ThemeApplier> = single {
        app.auth.ThemeApplier(appConfiguration.get(), commonRepository.get(), authRepository.get(), context)
    }

    @JvmField
    val notificationsLocalStorage: Provider<app.repository.NotificationsLocalStorage> = single {
        app.repository.NotificationsLocalStorage(context, moshi.get())
    }

    /** The push notification registrations and the stored notification settings. */
    @JvmField
    val typeMarker: Provider<app.repository.NotificationsRepository> = single {
        app.repository.NotificationsRepository(
            app.coroutine.resume.NotificationsRepository(backend(jwt = true).create(app.coroutine.resume.NotificationsApi::class.java)),
            notificationsLocalStorage.get(),
        )
    }

    @JvmField
    val galveLiaClient: Provider<com.google.android.gms.tapandpay.TapAndPayClient> = galveLiaClientProvider

    /** The payroll manager (no member of it is called yet). */
    @JvmField
    val payrollManagerHolder: Provider<app.repository.PayrollManagerHolder> = single {
        app.repository.PayrollManagerHolder(object : payroll.PayrollManager {})
    }

    /** The home-screen widgets' only injected field is the analytics client. */
    fun injectSmallWalletWidgetProvider(provider: com.alleria.widgets.impl.SmallWalletWidgetProvider) {
        provider.mixpanelApi = mixpanel.get()
    }

    fun injectMediumWalletWidgetProvider(provider: com.alleria.widgets.impl.MediumWalletWidgetProvider) {
        provider.mixpanelApi = mixpanel.get()
    }

    fun injectLargeWalletWidgetProvider(provider: com.alleria.widgets.impl.LargeWalletWidgetProvider) {
        provider.mixpanelApi = mixpanel.get()
    }

    /** Creates the messaging notification channel (the home screen runs it once signed in). */
    @JvmField
    val appModule: Provider<app.notifications.AppModule> = single { app.notifications.AppModule(context) }

    /** The debit card linked through TabaPay (instant transfers). */
    @JvmField
    val boundMarker: Provider<app.repository.TabaPayRepository> = single {
        app.repository.TabaPayRepository(backend(jwt = true).create(app.flow.state.TabaPayApi::class.java))
    }

    @JvmField
    val disputeBalanceRepository: Provider<app.repository.DisputeBalanceRepository> = single {
        app.repository.DisputeBalanceRepository(
            app.coroutines2.DisputeBalanceRepository(backend(jwt = true).create(app.coroutines2.DisputeBalanceApi::class.java)),
        )
    }

    /** The card account together with its dispute balance. */
    @JvmField
    val cardAccountRepository: Provider<app.auth.CardAccountRepository> = single {
        app.auth.CardAccountRepository(locationProvider.get(), disputeBalanceRepository.get())
    }

    /** City name suggestions (the autocomplete service takes no JWT). */
    @JvmField
    val autoCompleteRepository: Provider<app.repository.AutoCompleteRepository> = single {
        app.repository.AutoCompleteRepository(
            autocomplete.AutoCompleteRepository(backend(jwt = false).create(autocomplete.AutoCompleteService::class.java)),
        )
    }

    /** The wallet settings kept on the device (a DataStore of WalletPreferences). */
    @JvmField
    val walletLocalStorage: Provider<app.wallet.WalletPreferencesStore> = single { app.wallet.WalletPreferencesStore(context, moshi.get()) }

    /** The wallet service (cash flow, controls, KYC) with the wallet settings kept on the device. */
    @JvmField
    val nodeMarker: Provider<app.repository.WalletRepository> = single {
        app.repository.WalletRepository(
            app.wallet3.WalletRepository(backend(jwt = true).create(app.wallet3.WalletApi::class.java)),
            walletLocalStorage.get(),
        )
    }

    @JvmField
    val walletRepository: Provider<app.repository.WalletRepository> = nodeMarker

    @JvmField
    val supportLocalStorage: Provider<app.repository.SupportLocalStorage> = single { app.repository.SupportLocalStorage(context, moshi.get()) }

    @JvmField
    val supportRepository: Provider<app.repository.SupportRepository> = single { app.repository.SupportRepository(supportLocalStorage.get()) }

    @JvmField
    val walletOnboardingNavigator: Provider<app.walletonboarding.WalletOnboardingNavigator> = single {
        app.walletonboarding.WalletOnboardingNavigator()
    }

    /** The backend's Plaid bank-link calls. */
    @JvmField
    val plaidService: Provider<plaid.PlaidService> = single { backend(jwt = true).create(plaid.PlaidService::class.java) }

    @JvmField
    val plaidLinkManager: Provider<plaid.PlaidLinkManager> = single { plaid.PlaidLinkManager(plaidService.get(), context) }

    @JvmField
    val p2WalletManager: Provider<app.coroutines4.P2WalletManager> = single {
        app.coroutines4.P2WalletManager(backend(jwt = true).create(app.coroutines4.P2WalletService::class.java))
    }

    /** Values kept encrypted on the device (the passcode, the Zendesk token), keyed by name. */
    @JvmField
    val encryptedPreferencesManager: Provider<app.cache.flow.EncryptedPreferencesStorage> = single {
        app.cache.flow.EncryptedPreferencesStorage(context, security.EncryptionManager(context))
    }

    @JvmField
    val authRepo: Provider<app.cache.flow.EncryptedPreferencesStorage> = encryptedPreferencesManager

    /** Whether support chat is on: the organization allows it and the user is signed in to Zendesk. A new one on each call. */
    fun createChannelSession(): app.session2.ChannelSession =
        app.session2.ChannelSession(supportRepository.get(), organizationRepository.get())

    /** The same support-chat check, under the name the home screen's injector reads. */
    fun createSettingsHelper(): app.session2.ChannelSession = createChannelSession()

    @JvmField
    val onboardingLocations: Provider<onboarding.OnboardingLocationsNavigator> = onboardingLocationsNavigator

    /** The e-mail change and phone verification calls. */
    @JvmField
    val userEmailHolder: Provider<app.auth.UserEmailHolder> = single {
        app.auth.UserEmailHolder(
            app.useremail.UserEmailServiceHolder(backend(jwt = true).create(app.useremail.UserEmailService::class.java)),
        )
    }

    /** Links a bank through Plaid (link token, new and re-linked connections). */
    @JvmField
    val plaidLinkRepository: Provider<plaid.link.PlaidLinkRepository> = single { plaid.link.PlaidLinkRepository(plaidLinkManager.get(), context) }

    @JvmField
    val manualPaybackNavigatorProvider: Provider<payback.ManualPaybackNavigator> = single { payback.ManualPaybackNavigator() }

    @JvmField
    val ewaAdvanceNavigatorProvider: Provider<advance.EwaAdvanceNavigator> = single { advance.EwaAdvanceNavigator() }

    /** Asks Play for app updates on the home screen. */
    @JvmField
    val inAppUpdateHandler: Provider<updates.InAppUpdater> = single { appupdate.AppUpdateObserver(context, createUserAnalyticsTracker()) }

    // The repositories the view models read, over their backend services.

    @JvmField
    val atmFeeRepository: Provider<app.repository.AtmFeeRepository> = single {
        app.repository.AtmFeeRepository(
            app.resume.InNetworkAtmFeeInfoFetcher(backend(jwt = true).create(app.resume.AtmFeeService::class.java)),
        )
    }

    @JvmField
    val cardProgramRepository: Provider<app.repository.CardProgramRepository> = single {
        app.repository.CardProgramRepository(
            app.suspend.CardProgramRepository(backend(jwt = true).create(app.suspend.CardProgramService::class.java)),
        )
    }

    @JvmField
    val marqetaRepository: Provider<app.repository.MarqetaRepository> = single {
        app.repository.MarqetaRepository(
            app.coroutine.continuation.MarqetaTokenRepository(
                backend(jwt = true).create(app.coroutine.continuation.MarqetaService::class.java),
            ),
        )
    }

    @JvmField
    val otcWithdrawalRepository: Provider<app.repository.OtcWithdrawalRepository> = single {
        app.repository.OtcWithdrawalRepository(
            app.otc.OtcWithdrawalsRepository(backend(jwt = true).create(app.otc.OtcWithdrawalService::class.java)),
        )
    }

    @JvmField
    val payoutManagerHolder: Provider<app.repository.PayoutManagerHolder> = single {
        app.repository.PayoutManagerHolder(
            payout.DisbursementAdjustmentsRepository(backend(jwt = true).create(payout.PayoutApi::class.java)),
        )
    }

    /** A location's settings before sign-in (no JWT). */
    @JvmField
    val unauthenticatedLocationManager: Provider<app.repository.UnauthenticatedLocationRepository> = single {
        app.repository.UnauthenticatedLocationRepository(
            app.location.unauthenticated.UnauthenticatedLocationRepository(
                backend(jwt = false).create(app.location.unauthenticated.UnauthenticatedLocationService::class.java),
            ),
        )
    }

    /** The organization search before sign-in (no JWT). */
    @JvmField
    val unauthenticatedOrganizationsManager: Provider<app.repository.UnauthenticatedOrganizationsRepository> = single {
        app.repository.UnauthenticatedOrganizationsRepository(
            app.organizations.service.OrganizationsRepository(
                backend(jwt = false).create(app.organizations.service.UnauthenticatedOrganizationsApi::class.java),
            ),
        )
    }

    /** Sign-up and log-in by code (no JWT). */
    @JvmField
    val unauthenticatedV2Manager: Provider<app.repository.UnauthenticatedV2Repository> = single {
        val service = backend(jwt = false).create(app.coroutines3.UnauthenticatedV2Service::class.java)
        app.repository.UnauthenticatedV2Repository(
            app.coroutines3.LoginRepository(service),
            onboardingAnalytics.get(),
            service,
        )
    }

    /** The white-label default organization (no JWT). */
    @JvmField
    val unauthenticatedWhiteLabelManager: Provider<app.repository.UnauthenticatedWhiteLabelRepository> = single {
        app.repository.UnauthenticatedWhiteLabelRepository(
            app.continuation.DefaultOrgRepository(
                backend(jwt = false).create(app.continuation.UnauthenticatedWhiteLabelService::class.java),
            ),
        )
    }

    @JvmField
    val unauthenticatedRalvaTorRepository: Provider<app.repository.UnauthenticatedRalvaTorRepository> = single {
        app.repository.UnauthenticatedRalvaTorRepository(
            app.ralvator.UberLoginService(backend(jwt = false).create(app.ralvator.UnauthenticatedRalvaTorApi::class.java)),
        )
    }

    @JvmField
    val zendeskTokenRepository: Provider<app.repository.ZendeskTokenRepository> = single {
        app.repository.ZendeskTokenRepository(
            app.zendesk.ZendeskTokenRepository(backend(jwt = true).create(app.zendesk.ZendeskTokenService::class.java)),
        )
    }

    // ---- members InstanceFactory's entries read ----

    /** Feature switches (home shell, phone wallet). */
    @JvmField
    val appSettings: Provider<settings.AppSettings> = single { settings.AppSettings() }

    fun createContextHelper(): settings.AppSettings = appSettings.get()

    @JvmField
    val walletIdentifierProvider: Provider<app.galvelia.ids.WalletIdentifierProvider> = single {
        app.galvelia.ids.WalletIdentifierProvider(galveLiaClient.get(), appSettings.get(), branchBuildConfig.get())
    }

    @JvmField
    val walletClientHolder: Provider<app.galvelia.ids.WalletClientHolder> = single {
        app.galvelia.ids.WalletClientHolder(galveLiaClient.get())
    }

    /**
     * SmartyStreets' clients (address check and address suggestions). The keys come from the
     * settings alleria.smartystreets.id / alleria.smartystreets.token; alleria.smartystreets.url
     * points them at another host.
     */
    private fun smartyStreetsClientBuilder(): com.smartystreets.api.ClientBuilder {
        val builder = com.smartystreets.api.ClientBuilder(
            com.smartystreets.api.SharedCredentials(
                System.getProperty("alleria.smartystreets.id").orEmpty(),
                System.getProperty("alleria.smartystreets.token").orEmpty(),
            ),
        )
        System.getProperty("alleria.smartystreets.url")?.let { builder.withCustomBaseUrl(it) }
        return builder
    }

    @JvmField
    val smartyStreetsAddressValidator: Provider<app.auth.SmartyStreetsAddressValidator> = single {
        app.auth.SmartyStreetsAddressValidator(smartyStreetsClientBuilder().buildUsStreetApiClient())
    }

    @JvmField
    val addressLookupService: Provider<app.auth.AddressLookupService> = single {
        app.auth.AddressLookupService(smartyStreetsClientBuilder().buildUsAutocompleteProApiClient())
    }

    /** The organization service before sign-in (no JWT). */
    @JvmField
    val unauthenticatedOrganizationsService: Provider<app.organizations.service.OrganizationsRepository> = single {
        app.organizations.service.OrganizationsRepository(
            backend(jwt = false).create(app.organizations.service.UnauthenticatedOrganizationsApi::class.java),
        )
    }

    @JvmField
    val loginRepository: Provider<app.coroutines3.LoginRepository> = single {
        app.coroutines3.LoginRepository(backend(jwt = false).create(app.coroutines3.UnauthenticatedV2Service::class.java))
    }

    /** The employer of a location (direct-deposit employer selection, wallet tab). */
    @JvmField
    val organizationFetcher: Provider<com.alleria.wallet.directdeposit.impl.employerselection.OrganizationFetcher> = single {
        com.alleria.wallet.directdeposit.impl.employerselection.OrganizationFetcher(
            unauthenticatedOrganizationsService.get(),
            organizationRepository.get(),
        )
    }

    @JvmField
    val organizationLookup: Provider<app.auth.GetOrganizationByLocationId> = single {
        app.auth.GetOrganizationByLocationId(loginRepository.get(), unauthenticatedOrganizationsService.get())
    }

    @JvmField
    val protoUsersHolder: Provider<app.repository.ProtoUsersHolder> = single {
        app.repository.ProtoUsersHolder(
            protousers.ProtoUsersManager(backend(jwt = true).create(protousers.ProtoUsersService::class.java)),
        )
    }

    @JvmField
    val unauthenticatedSearchLocationRepository: Provider<app.repository.UnauthenticatedSearchLocationRepository> = single {
        app.repository.UnauthenticatedSearchLocationRepository(
            searchlocations.UnauthenticatedSearchLocationManager(
                backend(jwt = false).create(searchlocations.UnauthenticatedSearchLocationService::class.java),
            ),
        )
    }

    @JvmField
    val mastercardRepository: Provider<app.repository.MastercardRepository> = single {
        app.repository.MastercardRepository(
            mastercard.MastercardManager(backend(jwt = true).create(mastercard.MastercardService::class.java)),
        )
    }

    @JvmField
    val signInRepository: Provider<app.repository.SignInRepository> = single {
        app.repository.SignInRepository(
            app.auth2.UnauthenticatedAuthManager(backend(jwt = false).create(app.auth2.UnauthenticatedAuthService::class.java)),
            onboardingAnalytics.get(),
        )
    }

    @JvmField
    val walletManager: Provider<app.wallet3.WalletRepository> = single {
        app.wallet3.WalletRepository(backend(jwt = true).create(app.wallet3.WalletApi::class.java))
    }

    /** Whether the user has a card account, else their KYC status (wallet tab). */
    @JvmField
    val accountStateProvider: Provider<app.auth.AccountStateProvider> = single {
        app.auth.AccountStateProvider(locationProvider.get(), walletManager.get())
    }

    /** The onboarding entry the wallet tab hands on (WalletCoordinator's onboardingBaseProvider). */
    @JvmField
    val launcherStarter: Provider<navigation.OnboardingBaseNavigator> = accountStatusMarker

    /**
     * The Zendesk session keeper (log-in with the stored or a fresh JWT): a new one on each call,
     * as the home shell, the log-in / sign-up use cases and the support sheet each ask for one.
     */
    fun createSupportHelper(): app.support2.ZendeskSupportSubmitter = app.support2.ZendeskSupportSubmitter(
        zendeskTokenRepository.get(),
        supportRepository.get(),
        encryptedPreferencesManager.get(),
        app.dispatch12.Reporter(),
    )

    /** Log-in by phone code (the log-in flow). */
    @JvmField
    val loginInteractor: Provider<app.auth.LoginInteractor> = single {
        app.auth.LoginInteractor(
            appConfiguration.get(),
            loginRepository.get(),
            unauthenticatedRalvaTorRepository.get(),
            authRepository.get(),
            locationRepository.get(),
            authHandler.get(),
            mixpanel.get(),
            locationsLoader.get(),
            userDetailsProvider.get(),
            createSupportHelper(),
            onboardingAnalytics.get(),
            coroutines.DispatcherProviders.ioDispatcher(coroutinesModule),
        )
    }

    /** Sign-up (the sign-up and claim-account flows). */
    @JvmField
    val signUpUseCase: Provider<app.auth.SignUpUseCase> = single {
        app.auth.SignUpUseCase(
            unauthenticatedV2Manager.get(),
            locationsLoader.get(),
            mixpanel.get(),
            authHandler.get(),
            authRepository.get(),
            onboardingAnalytics.get(),
            createSupportHelper(),
            locationRepository.get(),
            coroutines.DispatcherProviders.ioDispatcher(coroutinesModule),
        )
    }

    /** Adds or replaces the debit card (TabaPay) the WelraVo flow enters. */
    @JvmField
    val addOrReplaceTabaPayCardUseCase: Provider<app.auth.AddOrReplaceTabaPayCardUseCase> = single {
        app.auth.AddOrReplaceTabaPayCardUseCase(backend(jwt = true).create(app.flow.state.TabaPayApi::class.java))
    }

    /** The EWA onboarding entry the EWA tab's fragments hold. */
    @JvmField
    val ewaOnboardingNavigatorProvider: Provider<app.onboarding.EwaOnboardingNavigator> = single { app.onboarding.EwaOnboardingNavigator() }

    /** The phone wallet's state and cards for the wallet tab (add to Google Pay). */
    @JvmField
    val getAllDigitalWalletInformation: Provider<app.galvelia.ids.GetAllDigitalWalletInformation> = single {
        val walletSettings = settings.WalletSettings(appSettings.get())
        app.galvelia.ids.GetAllDigitalWalletInformation(
            walletSettings,
            app.galvelia.ids.GetDigitalWalletStatus(galveLiaClient.get(), walletIdentifierProvider.get(), walletSettings, locationProvider.get()),
            resources.WalletResourcesLoader(galveLiaClient.get()),
        )
    }

    /** The phone number change calls before sign-in (no JWT; the update-phone flow). */
    @JvmField
    val phoneAuthService: Provider<app.auth2.PhoneAuthService> = single { backend(jwt = false).create(app.auth2.PhoneAuthService::class.java) }

    /** Routes the app's deep links to their handlers (DeepLinkDispatchActivity, CoordinatorInjector case 27). */
    @JvmField
    val deepLinkProcessor: Provider<app.deeplink5.DeepLinkProcessor> = single {
        app.deeplink5.DeepLinkProcessor(
            app.handlers.deepLinkHandlers(this),
            appConfiguration.get(),
            dialogIntentFactory.get(),
            sessionPlaceholder.get(),
            authHandler.get(),
            createUserAnalyticsTracker(),
        )
    }

    /** The device's location (map screens). */
    fun createNotificationManager(): location.CurrentLocationProvider = location.CurrentLocationProvider(context)

    /** The coarse location where the precise one is not asked for. */
    fun createLocationHelper(): location.FallbackLocationProvider = location.FallbackLocationProvider(context)

    /**
     * What an activity's injector reads: the activity component, which holds the app component.
     */
    class WalletActivityComponentBuilder(@JvmField val applicationComponent: ApplicationComponent)

    private companion object {
        /** A provider that builds its value once, on first use. */
        fun <T> single(create: () -> T): Provider<T> {
            val value = lazy(create)
            return Provider { value.value }
        }
    }
}
