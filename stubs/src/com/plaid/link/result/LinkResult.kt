// Stand-in for the Plaid Link Android SDK's com.plaid.link.result.LinkResult (not served by Maven Central): how Link ended.
package com.plaid.link.result

import android.os.Parcelable

sealed interface LinkResult : Parcelable
