package app.ui5

import app.insets.CombinedInsetsListener
import app.insets.InsetsHandler

internal fun android.view.View.setInsetsListeners(vararg listeners: InsetsHandler) {
  // Below API 35 no listener is installed, and the handlers are ignored.
  if (android.os.Build.VERSION.SDK_INT >= 35) {
    setOnApplyWindowInsetsListener(CombinedInsetsListener(listeners))
  }
}

/** Returns the five bits of [value] that start at bit [shift]. */
fun fiveBitsAt(value: Int, shift: Int): Int = value shr shift and 0x1f
