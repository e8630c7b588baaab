package app.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The launcher a screen opened from a deep link is started with, so its result comes back. */
typealias NavigationArgs = ActivityResultLauncher<Intent>
