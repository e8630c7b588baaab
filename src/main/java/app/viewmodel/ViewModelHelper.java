/*
 * Wraps an owner that must also be a ViewModelStoreOwner, or the cast throws ClassCastException,
 * into a ViewModelStoreHolder paired with its current ViewModelStore.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.y_2;

public abstract class ViewModelHelper {
    public static ViewModelStoreHolder toStoreHolder(y_2 owner) {
        y_2 helperOwner = owner;
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) helperOwner;
        return new ViewModelStoreHolder(helperOwner, viewModelStoreOwner.getViewModelStore());
    }
}
