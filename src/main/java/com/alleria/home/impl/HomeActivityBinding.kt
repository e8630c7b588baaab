package com.alleria.home.impl

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The home screen's views, built in code: the tab content (a nav host container) above the bottom
 * bar, a compose view for the banners, and beneath them a container for the home coordinator.
 */
class HomeActivityBinding(activity: HomeActivity) {
    val root: FrameLayout = FrameLayout(activity)
    val content: LinearLayout = LinearLayout(activity)
    val composeView: ComposeView = ComposeView(activity)
    val navHostContainer: FragmentContainerView = FragmentContainerView(activity)
    // Material's bar needs a Material Components theme; the app theme is plain AppCompat.
    val bottomNavigation: BottomNavigationView =
        BottomNavigationView(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar))
    val coordinatorContainer: FragmentContainerView = FragmentContainerView(activity)

    init {
        navHostContainer.id = View.generateViewId()
        coordinatorContainer.id = View.generateViewId()
        bottomNavigation.id = View.generateViewId()
        content.orientation = LinearLayout.VERTICAL
        content.addView(composeView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        content.addView(navHostContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        content.addView(bottomNavigation, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The bar stays hidden until the coordinator has delivered the tabs.
        bottomNavigation.visibility = View.GONE
        // The coordinator (its loading overlay) sits beneath the tabs, so the tabs cover it once
        // they are shown.
        root.addView(coordinatorContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
