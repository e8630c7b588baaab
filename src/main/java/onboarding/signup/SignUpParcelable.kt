package onboarding.signup

import android.os.Parcelable

/**
 * Parcelable values the sign-up flow keeps in its saved state.
 */
interface SignUpParcelable : Parcelable
