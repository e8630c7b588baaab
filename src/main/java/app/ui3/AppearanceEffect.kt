package app.ui3

/** What the appearance view model asks its screen to do: [SendOutput]. */
typealias AppearanceEffect = ScreenSource

/** The screen's back control was used. */
data object HandleBackClicked : StatusListener
