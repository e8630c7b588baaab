package app.di2

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ApplicationComponent
import app.di.ScopeComponent
import app.di.WalletWidgetComponent
import app.ui.image.CreationExtrasHelper
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Builds and caches the component of one activity. The scope component and the saved-state extras
 * holder live in a retained view model, so they survive configuration changes; the component is
 * built from them and the application's root component on first request.
 */
class ActivityComponentManager(private val activity: Activity) : GeneratedComponentManager<Any> {

    @Volatile
    private var component: Any? = null

    private val componentLock = Any()

    override fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(componentLock) {
            return component ?: createComponent().also { component = it }
        }
    }

    /** The retained holder of the activity's view model creation extras. */
    fun getExtrasHelper(): CreationExtrasHelper = retained().stateHandle

    /** Same as [getExtrasHelper]. */
    fun creationExtrasHelper(): CreationExtrasHelper = getExtrasHelper()

    private fun createComponent(): Any {
        val scope = retained().componentHolder
        return WalletWidgetComponent.WalletActivityComponentBuilder(
            ApplicationComponent(scope.walletWidgetComponent, scope),
        )
    }

    private fun retained(): ComponentViewModel {
        val owner = activity as ComponentActivity
        val application = owner.application
        check(application is GeneratedComponentManager<*>) {
            "The activity's application must supply the generated components. Found: ${application.javaClass}"
        }
        val root = application.generatedComponent() as WalletWidgetComponent
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ComponentViewModel(ScopeComponent(root), CreationExtrasHelper()) as T
        }
        return ViewModelProvider(owner, factory)[ComponentViewModel::class.java]
    }
}
