package app.di

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import app.comparisontable.ToastPresenter
import app.events2.EventEmitter
import app.home.startup.SessionPlaceholder
import com.mixpanel.android.mpmetrics.MixpanelAPI
import launcher.LaunchDispatcherPlaceholder
import valvirix.ValviRixLauncher
import app.braze.integration.BrazeInAppMessageListener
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

    /** The same dispatchers, under the name the permission manager's factory reads. */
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

    @JvmField
    val sessionPlaceholder: Provider<SessionPlaceholder> = single { SessionPlaceholder() }

    @JvmField
    val launcherHelper: Provider<LaunchDispatcherPlaceholder> = single { LaunchDispatcherPlaceholder() }

    @JvmField
    val valviRixLauncher: Provider<ValviRixLauncher> = single { ValviRixLauncher() }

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
