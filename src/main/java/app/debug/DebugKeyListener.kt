package app.debug

/**
 * The home screen's debug-only key handler. Release builds have no debug keys, so it handles
 * nothing; the activity only holds it.
 */
class DebugKeyListener
