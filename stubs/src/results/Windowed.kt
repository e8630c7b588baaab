// Stand-in for an obfuscated Google Play services safe-parcelable (1: count, 2: parcelables.Window) that app.screen.ParcelCreator kind 18 builds.
package results

import parcelables.Window

class Windowed(val count: Int, val flags: Window?)
