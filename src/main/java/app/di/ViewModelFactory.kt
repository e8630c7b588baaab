package app.di

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The view model factory of the app's activities and fragments (Hilt's view model factory, written
 * out): a view model [InstanceFactory] builds is made by it over a new [ProviderRegistry] holding
 * the view model's saved state; any other class goes to [fallback].
 */
class ViewModelFactory(
    private val component: WalletWidgetComponent,
    private val fallback: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val index = viewModelIndex[modelClass.name] ?: return fallback.create(modelClass, extras)
        val registry = ProviderRegistry(component, null, extras.createSavedStateHandle())
        return modelClass.cast(InstanceFactory(component, registry, index).get())!!
    }

    companion object {
        private fun component(activity: android.app.Activity): WalletWidgetComponent =
            (activity.application as GeneratedComponentManager<*>).generatedComponent() as WalletWidgetComponent

        @JvmStatic
        fun of(activity: ComponentActivity, fallback: ViewModelProvider.Factory): ViewModelProvider.Factory =
            ViewModelFactory(component(activity), fallback)

        @JvmStatic
        fun of(fragment: Fragment, fallback: ViewModelProvider.Factory): ViewModelProvider.Factory =
            ViewModelFactory(component(fragment.requireActivity()), fallback)
    }
}
