package navigation

import app.model.KeyedParcelable

/**
 * An activity that shows the bottom navigation bar (the home screen); tab screens ask it to switch
 * tabs.
 */
interface BottomNavigationHost {
    fun selectTab(tab: KeyedParcelable)
}
