package com.alleria.disputes.impl.disputecenter

/** User and lifecycle actions the dispute center view model handles. */
sealed interface DisputeCenterAction

/** Loads the dispute page URL for the screen's input. */
object DisputeCenterLoadAction : DisputeCenterAction

/** Leaves the dispute center. */
object DisputeCenterBackAction : DisputeCenterAction

/** Sent by the dispute page's web view client when the page finished loading; hides the loader. */
object DisputeCenterRetryAction : DisputeCenterAction
