package app.ui.listeners

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation reselect listener: tapping the tab that is already shown does nothing, so the
 * tab's screen is not opened a second time.
 */
class ReselectListener(@JvmField val kind: Int) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
