/*
 * Recreates two parcelable SSO deep-link types, with kind choosing which one: 0 gives
 * SsoDeepLinkCoordinatorInput and any other value SsoDeepLinkCoordinatorStateHolder. Each is
 * rebuilt from a single Uri, read with that type's own class loader, so the parcel must start with
 * a non-null Uri. newArray uses the same kind rule to size typed arrays.
 */
package app.onboarding.sso

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorInput
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorStateHolder

class SsoDeepLinkParcelableCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> SsoDeepLinkCoordinatorInput(
                parcel.readParcelable<Uri>(SsoDeepLinkCoordinatorInput::class.java.classLoader)!!
            )
            else -> SsoDeepLinkCoordinatorStateHolder(
                parcel.readParcelable<Uri>(SsoDeepLinkCoordinatorStateHolder::class.java.classLoader)!!
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            // Each array is created with its real element class and then cast, so its runtime type
            // matches kind.
            0 -> arrayOfNulls<SsoDeepLinkCoordinatorInput>(size) as Array<Any?>
            else -> arrayOfNulls<SsoDeepLinkCoordinatorStateHolder>(size) as Array<Any?>
        }
    }
}
