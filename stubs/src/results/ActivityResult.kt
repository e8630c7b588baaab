// Stand-in for an obfuscated Google Play services safe-parcelable activity result (1: resultCode, 2: requestCode, 3: data) that app.screen.ParcelCreator kind 16 builds.
package results

import android.content.Intent

class ActivityResult(val resultCode: Int, val requestCode: Int, val data: Intent?)
