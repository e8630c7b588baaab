package navigationext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.flags.BottomNavigationController

/**
 * Hides the home screen's bottom navigation while one of [screens] is shown among this fragment's
 * children, and shows it again when it goes. Does nothing when the activity has no bottom bar.
 */
fun Fragment.hideBottomNavigationFor(vararg screens: Class<out Fragment>) {
    childFragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (screens.any { it.isInstance(f) }) (activity as? BottomNavigationController)?.hideBottomNavigation()
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (screens.any { it.isInstance(f) }) (activity as? BottomNavigationController)?.showBottomNavigation()
            }
        },
        false,
    )
}
