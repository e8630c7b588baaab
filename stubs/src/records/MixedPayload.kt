// Stand-in for an unidentified obfuscated Tap and Pay safe-parcelable (fields 2-10) that app.parcel2.ParcelCreator kind 12 builds.
package records

import android.os.IBinder
import com.google.android.gms.tapandpay.issuer.UserAddress

class MixedPayload(
    val field2: Int,
    val field3: Int,
    val field4: ByteArray?,
    val field5: String?,
    val field6: String?,
    val field7: UserAddress?,
    val field8: Boolean,
    val field9: IntArray?,
    val field10: IBinder?,
)
