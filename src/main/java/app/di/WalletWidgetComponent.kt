package app.di

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import app.comparisontable.ToastPresenter
import app.events2.EventEmitter
import app.theme.ColorTokenSet
import app.theme.DefaultTypography
import app.theme.LightColorScheme
import app.widget.WidgetHelper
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
