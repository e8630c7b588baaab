/*
 * Static adapters for PackageManager flag objects, typed Intent and Bundle parcelable reads, an
 * Activity recents setting and back-callback registration, so callers reach these APIs through one
 * place. Each method makes a single delegating call and keeps no state, and the class is abstract
 * with only static members, so it is used without an instance.
 */
package app.compat;

import navigation.BackCallbackHandler;

public abstract class PackageCompat {

    public static android.content.pm.PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        // Zero selects no optional flags, so the lookup fills only the default PackageInfo fields.
        return android.content.pm.PackageManager.PackageInfoFlags.of(0L);
    }

    public static android.content.pm.PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // Differs from systemResolveInfoFlags and emptyResolveInfoFlags only in the fixed mask
        // passed to of: 65536 here, 131072 and 0 there.
        return android.content.pm.PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static android.content.pm.PackageManager.ResolveInfoFlags emptyResolveInfoFlags() {
        return android.content.pm.PackageManager.ResolveInfoFlags.of(0L);
    }

    public static android.content.pm.PackageManager.ApplicationInfoFlags emptyApplicationInfoFlags() {
        return android.content.pm.PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static android.content.pm.PackageManager.ComponentInfoFlags emptyComponentInfoFlags() {
        return android.content.pm.PackageManager.ComponentInfoFlags.of(0L);
    }

    public static android.content.pm.PackageManager.PackageInfoFlags signingPackageInfoFlags() {
        // PackageManager.GET_SIGNING_CERTIFICATES fills signingInfo; callers that read signing data
        // need to check the returned fields for what they use.
        return android.content.pm.PackageManager.PackageInfoFlags.of(android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES);
    }

    public static android.content.pm.PackageManager.ResolveInfoFlags systemResolveInfoFlags() {
        return android.content.pm.PackageManager.ResolveInfoFlags.of(131072L);
    }

    public static android.window.OnBackInvokedCallback asBackCallback(java.lang.Object callback) {
        // A null argument passes the cast and comes back as null; any other object that does not
        // implement OnBackInvokedCallback throws ClassCastException.
        return (android.window.OnBackInvokedCallback) callback;
    }

    public static java.lang.Object getMessengerExtra(android.content.Intent intent) {
        // Uses the class-checked getParcelableExtra overload and returns null when the intent
        // carries no extra under this key.
        return intent.getParcelableExtra("ClientCallbackMessenger", android.os.Messenger.class);
    }

    public static java.lang.Object getEventsParcelable(android.os.Bundle bundle) {
        // Reads the "events" key as a single Parcelable, while getEventsArray reads the same key
        // as an array, so callers must pick the one that matches how the bundle was filled.
        return bundle.getParcelable("events", android.os.Parcelable.class);
    }

    public static void disableRecentsScreenshot(android.app.Activity activity) {
        // Stops the system from using a screenshot of this activity on the recents screen until it
        // is enabled again on the same instance.
        activity.setRecentsScreenshotEnabled(false);
    }

    public static void getActivityInfoOrThrow(android.content.pm.PackageManager packageManager, android.content.ComponentName componentName, android.content.pm.PackageManager.ComponentInfoFlags componentInfoFlags) throws android.content.pm.PackageManager.NameNotFoundException {
        // The returned ActivityInfo is discarded, so the call only serves to throw
        // NameNotFoundException when the component cannot be resolved with the given flags.
        packageManager.getActivityInfo(componentName, componentInfoFlags);
    }

    public static void registerBackHandler(android.window.OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallbackHandler backCallbackHandler) {
        // Both registration helpers pass the same fixed priority 1000000, so a handler registered
        // here and a callback registered through registerBackCallback sit at equal priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallbackHandler);
    }

    public static void registerBackCallback(android.window.OnBackInvokedDispatcher onBackInvokedDispatcher, android.window.OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static java.lang.Object[] getEventsArray(android.os.Bundle bundle) {
        // Typed array read that returns null when the key is absent; the elements are SignEvent
        // instances, but the declared type is Object[], so callers cast each element themselves.
        return bundle.getParcelableArray("events", com.alleria.signature.impl.utils.SignEvent.class);
    }

    public static android.content.pm.PackageManager.ApplicationInfoFlags metaDataApplicationInfoFlags() {
        // Differs from emptyApplicationInfoFlags only in passing the fixed mask 128 instead of 0.
        return android.content.pm.PackageManager.ApplicationInfoFlags.of(128L);
    }
}
