/*
 * Mutable holder with a single public HomeActivity field, which stays null until set.
 */
package app.home.startup;

import com.alleria.home.impl.HomeActivity;

public final class HomeActivityHolder {
    public HomeActivity activity;
}
