package app.flags

import androidx.fragment.app.FragmentManager
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.navigation.api.base.CoordinatorFragment

class FragmentSyncTask<T : Any?>(val fragment: CoordinatorFragment<*, *, *, *, *, *, *>, val arg: T, val kind: Int) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Kind 0 expects arg to be an Array of screen classes; any other kind expects the
        // coordinator to be a GalveMexCoordinatorFragment and arg a
        // BottomNavigationController, or the casts throw.
        when (kind) {
            0 -> {
                // the bottom navigation is hidden while one of the given screens is on top
                val topFragment = fragment.childFragmentManager.fragments.firstOrNull()
                @Suppress("UNCHECKED_CAST")
                val shouldHide = (arg as Array<Class<*>>).any { it.isInstance(topFragment) }
                // Activities that are not a BottomNavigationController are left untouched.
                val act = fragment.requireActivity() as? BottomNavigationController
                if (shouldHide) act?.hideBottomNavigation() else act?.showBottomNavigation()
            }

            else -> {
                GalveMexCoordinatorFragment.onFragmentChanged(fragment as GalveMexCoordinatorFragment, arg as BottomNavigationController)
            }
        }
    }
}
