package app.onboarding.flow;

import android.os.Parcelable;

/**
 * Parcelable, so every subclass has to supply its own parcel creator and write logic.
 */
public abstract class PermissionRequest2 implements Parcelable {

    /**
     * Returns the permission result.
     *
     * @return the result as a {@link app.onboarding.flow.BackAction}
     */
    public abstract BackAction getResult();
}
