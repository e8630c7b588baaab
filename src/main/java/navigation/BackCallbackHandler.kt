package navigation

import android.window.OnBackInvokedCallback

/** A system back callback the app registers on an OnBackInvokedDispatcher (API 33+). */
interface BackCallbackHandler : OnBackInvokedCallback
