package app.briradex.coordinator

/** Goes back one screen in the pay advance flow (the screen's own back button). */
object BackAction : AdvanceAction
