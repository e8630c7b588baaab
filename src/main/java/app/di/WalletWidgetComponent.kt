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
) {
    @JvmField
    val self: WalletWidgetComponent = this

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

    /** The JSON reader and writer the network and storage classes share. */
    @JvmField
    val moshi: Provider<Moshi> = single { Moshi.Builder().build() }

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
            ),
        )
    }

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
            deviceFingerprintInterceptor = DeviceFingerprintInterceptor(SessionState(context, sessionIdHandler.get())),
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

    @JvmField
    val braze: Provider<Braze> = single { Braze.getInstance(context) }

    @JvmField
    val brazeTracker: Provider<BrazeUserProfileUpdater> = single { BrazeUserProfileUpdater(braze.get(), userRepository.get()) }

    @JvmField
    val onboardingAnalytics: Provider<OnboardingAnalytics> = single { OnboardingAnalytics(context, brazeTracker.get()) }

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
    val p2WalletUpgradeRepository: Provider<P2WalletUpgradeRepository> = single { P2WalletUpgradeRepository(p2WalletManager.get()) }

    @JvmField
    val plaidConnectionsLoader: Provider<PlaidConnectionsLoader> = single { PlaidConnectionsLoader(plaidLinkManager.get()) }

    @JvmField
    val autoContributionsRepository: Provider<AutoContributionsRepository> = single {
        AutoContributionsRepository(savingsManager.get())
    }

    @JvmField
    val userDetailsRepository: Provider<UserDetailsRepository> = single {
        UserDetailsRepository(v2UsersManager.get(), onboardingAnalytics.get())
    }

    @JvmField
    val userDetailsProvider: Provider<UserDetailsProvider> = single {
        UserDetailsProvider(userDetailsRepository.get(), userRepository.get(), createUserAnalyticsTracker())
    }

    @JvmField
    val locationsLoader: Provider<LocationsLoader> = single {
        LocationsLoader(context, appConfiguration.get(), userDetailsRepository.get(), locationsNavigator.get())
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
    val instantCardRepository: Provider<InstantCardRepository> = single { InstantCardRepository(instantCardManager.get()) }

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
