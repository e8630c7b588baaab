package app.di

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The view model factory of the app's activities and fragments (Hilt's view model factory, written
 * out): a view model [InstanceFactory] builds is made by it over a new [ProviderRegistry] holding
 * the view model's saved state; any other class goes to [fallback].
 *
 * The building itself is [ViewModelBuilder]'s, looked up by name: it (with InstanceFactory) compiles
 * only once every view model it builds compiles, and the screens' base classes, which use this
 * factory, must not wait on that. Without it every class goes to [fallback].
 */
class ViewModelFactory(
    private val component: Any,
    private val fallback: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val index = viewModelIndex[modelClass.name] ?: return fallback.create(modelClass, extras)
        val build = builder ?: return fallback.create(modelClass, extras)
        return modelClass.cast(build(component, extras.createSavedStateHandle(), index))!!
    }

    companion object {
        /** app.di.ViewModelBuilder, when it is in the build. */
        @Suppress("UNCHECKED_CAST")
        private val builder: ((Any, SavedStateHandle, Int) -> Any)? by lazy {
            runCatching {
                Class.forName("app.di.ViewModelBuilder").getField("INSTANCE").get(null) as (Any, SavedStateHandle, Int) -> Any
            }.getOrNull()
        }

        private fun component(activity: android.app.Activity): Any =
            (activity.application as GeneratedComponentManager<*>).generatedComponent()

        @JvmStatic
        fun of(activity: ComponentActivity, fallback: ViewModelProvider.Factory): ViewModelProvider.Factory =
            ViewModelFactory(component(activity), fallback)

        @JvmStatic
        fun of(fragment: Fragment, fallback: ViewModelProvider.Factory): ViewModelProvider.Factory =
            ViewModelFactory(component(fragment.requireActivity()), fallback)
    }
}
