/*
 * Rebuilds an OrganizationSearchStateHolder from a Parcel by reading its fields in a fixed order.
 * Booleans come as ints where any non-zero value means true, and the organizations come as a count
 * followed by that many parcelables.
 */
package app.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder

class OrganizationSearchStateHolderCreator : Parcelable.Creator<OrganizationSearchStateHolder> {

    override fun createFromParcel(p: Parcel): OrganizationSearchStateHolder {
        // Reads must follow the exact order in which the holder was written; one shifted read
        // misassigns every later field.
        val isSearchBarRequestingFocus = p.readInt() != 0
        val showSkip = p.readInt() != 0
        val showClose = p.readInt() != 0
        val showBack = p.readInt() != 0
        val searchQuery = p.readString()
        val isLoading = p.readInt() != 0
        val organizationCount = p.readInt()
        val organizations = ArrayList<Parcelable?>(organizationCount)
        repeat(organizationCount) {
            organizations.add(p.readParcelable(OrganizationSearchStateHolder::class.java.classLoader))
        }
        val canLoadMoreOrganizations = p.readInt() != 0
        val currentOrganizationsPage = p.readInt()
        val originalOrgId = p.readString()
        // Null strings become empty, and entries that are not Organization, nulls included, are
        // dropped, so the list can be shorter than organizationCount.
        return OrganizationSearchStateHolder(
            isSearchBarRequestingFocus,
            showSkip,
            showClose,
            showBack,
            searchQuery.orEmpty(),
            isLoading,
            organizations.filterIsInstance<Organization>(),
            canLoadMoreOrganizations,
            currentOrganizationsPage,
            originalOrgId.orEmpty()
        )
    }

    override fun newArray(size: Int): Array<OrganizationSearchStateHolder?> {
        return arrayOfNulls(size)
    }
}
