package app.flags

/** The screen that owns the bottom navigation bar (the home screen); tab screens hide or show it. */
interface BottomNavigationController {
    fun hideBottomNavigation()

    fun showBottomNavigation()
}

/** The same host, under the name the tab coordinators use. */
typealias HomeNavigationHost = BottomNavigationController
