/*
 * Rebuilds the organization search landing input or one of its outputs from a Parcel, with kind
 * choosing which: 0 reads an Organization into the input, 1 returns the BackClicked object, and
 * any other value reads an Organization into Continue. newArray follows the same choice of element
 * type.
 */
package orgsearch

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingInput
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingOutput

/**
 * Parcelable creator shared by the organization search landing input and outputs,
 * selected by [kind].
 */
class OrganizationSearchLandingCreator(val kind: Int) : Parcelable.Creator<Any> {

  override fun createFromParcel(parcel: Parcel): Any =
    when (kind) {
      0 -> OrganizationSearchLandingInput(
        parcel.readParcelable<Organization>(OrganizationSearchLandingInput::class.java.classLoader)!!
      )
      1 -> {
        // The int is read and dropped only to move the parcel's read position, since BackClicked
        // is a single object with no fields.
        parcel.readInt()
        OrganizationSearchLandingOutput.BackClicked
      }
      else -> OrganizationSearchLandingOutput.Continue(
        parcel.readParcelable<Organization>(OrganizationSearchLandingOutput.Continue::class.java.classLoader) as Organization
      )
    }

  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> =
    when (kind) {
      0 -> arrayOfNulls<OrganizationSearchLandingInput>(size)
      1 -> arrayOfNulls<OrganizationSearchLandingOutput.BackClicked>(size)
      else -> arrayOfNulls<OrganizationSearchLandingOutput.Continue>(size)
    } as Array<Any?>
}
