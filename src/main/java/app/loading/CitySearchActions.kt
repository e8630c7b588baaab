package app.loading

/** City search screen actions without data (the row tap and text change carry theirs). */
data object HandleBackClick : ProfileMarker

data object HandleCloseClick : ProfileMarker

data object HandleSearchClick : ProfileMarker
