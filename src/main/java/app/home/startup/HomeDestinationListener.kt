package app.home.startup

import W2.l
import W2.n_2
import W2.w_2
import com.alleria.home.impl.HomeActivity
import com.alleria.home.impl.R

class HomeDestinationListener(val homeActivity: HomeActivity) : l {
    override fun a(
        controller: n_2,
        destination: w_2
    ) {

        // The bottom bar is hidden only on transfer details and shown for every other destination.
        if (destination.b.b == R.id.transferDetailsFragment) {
            homeActivity.hideBottomNavigation()
        } else {
            homeActivity.showBottomNavigation()
        }
    }
}
