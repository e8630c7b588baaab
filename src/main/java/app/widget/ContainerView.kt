package app.widget

import android.content.Context
import android.widget.FrameLayout

/** A plain container the screen's content is placed in. */
class ContainerView(context: Context) : FrameLayout(context)
