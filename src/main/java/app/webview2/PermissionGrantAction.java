/*
 * Holds one deferred answer to a WebView PermissionRequest. An actionType of 0 grants every
 * resource the request asked for, and any other value denies it.
 */
package app.webview2;

import android.webkit.PermissionRequest;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PermissionGrantAction implements Function0 {
    public final int actionType;
    public final PermissionRequest permissionRequest;

    public PermissionGrantAction(PermissionRequest permissionRequest, int i) {
        this.actionType = i;
        this.permissionRequest = permissionRequest;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Only 0 grants; for example 1 or -1 both fall through to default and deny.
        switch (this.actionType) {
            case 0:
                PermissionRequest permissionRequest = this.permissionRequest;
                // Passing getResources() back grants exactly the resources requested.
                permissionRequest.grant(permissionRequest.getResources());
                return Unit.INSTANCE;
            default:
                this.permissionRequest.deny();
                return Unit.INSTANCE;
        }
    }
}
