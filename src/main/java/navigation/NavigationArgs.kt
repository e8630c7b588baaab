package navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The launcher a screen is started with, so its result comes back to the caller. */
typealias NavigationArgs = ActivityResultLauncher<Intent>
