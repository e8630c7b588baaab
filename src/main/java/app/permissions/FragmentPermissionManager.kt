/*
 * Handles runtime permission requests for one Fragment and turns the callback-based Activity
 * Result API into a suspending call. attach stores the fragment and observes its lifecycle.
 * onCreate registers a launcher whose callback emits into resultFlow, and awaitPermissionResult
 * launches a request and suspends until that emission arrives. The launcher is unregistered in
 * onDestroy.
 */
package app.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FragmentPermissionManager(
    private val scope: CoroutineScope,
) : PermissionHandler, DefaultLifecycleObserver {

    /**
     * This is set only by attach, so every other method needs attach to have run first.
     */
    private lateinit var fragment: Fragment
    private lateinit var permissionResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * This is public so that emitPermissionFlow can emit into it. As a default MutableSharedFlow
     * it has no replay, so only values emitted after first() subscribes are received.
     */
    val resultFlow = MutableSharedFlow<Boolean>()

    /**
     * The checks run in order: all already granted, then any needing a rationale, then a real
     * request.
     */
    override suspend fun requestPermissions(permissions: Array<String>): PermissionResult {
        // If permissions already granted, return granted result immediately (an empty request never counts as granted)
        if (permissions.isNotEmpty() && permissions.all {
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        ) {
            return PermissionResult.GRANTED
        }

        // If rationale is needed, return `SHOW_RATIONALE` without re-requesting
        if (permissions.any { fragment.shouldShowRequestPermissionRationale(it) }) {
            return PermissionResult.SHOW_RATIONALE
        }

        // Otherwise, request the permission
        return awaitPermissionResult(permissions)
    }

    /**
     * Granted is checked before rationale, so a granted permission never reports SHOW_RATIONALE.
     */
    override fun getPermissionStatus(permission: String): PermissionResult {
        return when {
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED -> PermissionResult.GRANTED
            fragment.shouldShowRequestPermissionRationale(permission) -> PermissionResult.SHOW_RATIONALE
            else -> PermissionResult.DENIED
        }
    }

    override fun hasLocationPermission(): Boolean {
        return getPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION) == PermissionResult.GRANTED
    }

    /**
     * Adding the observer replays lifecycle events up to the current state. That means onCreate
     * runs at once if the fragment is already created, and the launcher is registered from there.
     */
    override fun attach(fragment: Fragment) {
        this.fragment = fragment
        fragment.lifecycle.addObserver(this)
    }

    suspend fun awaitPermissionResult(permissions: Array<String>): PermissionResult {
        // The launcher is only set in onCreate, so calling this before the lifecycle callback runs throws
        // because the lateinit is unset.
        permissionResultLauncher.launch(permissions)

        // This suspends until the launcher callback's coroutine emits the combined grant result.
        val isPermissionGranted = resultFlow.first()

        return when {
            isPermissionGranted -> PermissionResult.GRANTED
            // After a denial, a permission that still asks for a rationale gives SHOW_RATIONALE;
            // otherwise the result is DENIED.
            permissions.any { fragment.shouldShowRequestPermissionRationale(it) } -> PermissionResult.SHOW_RATIONALE
            else -> PermissionResult.DENIED
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The callback receives a map from each permission to whether it was granted. It is not a
        // suspending function, so the suspending emit runs in a coroutine launched on scope.
        permissionResultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            scope.launch {
                emitPermissionFlow(this@FragmentPermissionManager, permissions)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After unregistering, a later launch needs a fresh launcher from another onCreate.
        permissionResultLauncher.unregister()
    }
}
