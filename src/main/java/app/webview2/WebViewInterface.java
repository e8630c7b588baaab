package app.webview2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;

import app.lifecycle2.LoaderInterface;

import kotlin.jvm.functions.Function0;

/**
 * Callbacks a WebView host implements, each marked JavascriptInterface. They cover camera
 * permission, image selection, the file-path callback, camera photo path state, cancel and error
 * events, and persona URL requests. hideLoader is redeclared from LoaderInterface.
 */
public interface WebViewInterface extends LoaderInterface {
    /**
     * Takes two Function0 callbacks from the caller; which one runs is left to the implementation.
     */
    @JavascriptInterface
    void checkAndRequestCameraPermission(Function0 function0, Function0 function02);

    @Override // app.lifecycle2.LoaderInterface
    @JavascriptInterface
    void hideLoader();

    @JavascriptInterface
    void onCancelWithErrorShown();

    @JavascriptInterface
    void onLaunchImageSelection(Intent intent, ValueCallback<Uri[]> valueCallback, String str);

    @JavascriptInterface
    void onPermissionRequestCanceled();

    @JavascriptInterface
    void onProcessPersonaUrl(WebResourceRequest webResourceRequest);

    /**
     * setFilePathCallback and getFilePathCallback act as a property pair over one
     * ValueCallback<Uri[]>.
     */
    @JavascriptInterface
    void setFilePathCallback(ValueCallback<Uri[]> valueCallback);

    @JavascriptInterface
    ValueCallback<Uri[]> getFilePathCallback();

    /**
     * getCameraPhotoPath and setCameraPhotoPath likewise act as a property pair over one String.
     */
    @JavascriptInterface
    String getCameraPhotoPath();

    @JavascriptInterface
    void setCameraPhotoPath(String str);
}
