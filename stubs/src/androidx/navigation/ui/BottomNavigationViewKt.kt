// Stand-in for androidx.navigation:navigation-ui's NavigationBarView.setupWithNavController (the registry serves no navigation-ui): keeps the bar's checked item on the current destination and navigates on selection.
@file:JvmName("BottomNavigationViewKt")

package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationBarView

fun NavigationBarView.setupWithNavController(navController: NavController) {
    setOnItemSelectedListener { item ->
        if (navController.graph.findNode(item.itemId) == null) {
            false
        } else {
            navController.navigate(item.itemId)
            true
        }
    }
    navController.addOnDestinationChangedListener { _, destination, _ ->
        menu.findItem(destination.id)?.isChecked = true
    }
}
