/*
 * Hides the home screen's bottom navigation while the controller shows the transfer-details
 * destination, and shows it on every other destination. It takes effect only once it is added to a
 * NavController.
 */
package app.home.startup

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.alleria.home.impl.HomeActivity
import com.alleria.home.impl.R

class HomeDestinationListener(val homeActivity: HomeActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        if (destination.id == R.id.transferDetailsFragment) {
            homeActivity.hideBottomNavigation()
        } else {
            homeActivity.showBottomNavigation()
        }
    }
}
