package assets

import android.content.res.AssetManager

/** The page a card web view shows when its content can't load ("error.html" in the assets); null if absent. */
fun readErrorHtml(assets: AssetManager): String? =
    try {
        assets.open("error.html").bufferedReader().use { it.readText() }
    } catch (e: java.io.IOException) {
        null
    }
