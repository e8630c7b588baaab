package app.screen

/**
 * The generic screens' navigator a coordinator fragment is given; the screens it injects into call
 * no member of it.
 */
open class GenericNavigator
