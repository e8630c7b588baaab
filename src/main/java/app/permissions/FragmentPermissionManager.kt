package app.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.c0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import eo.s_2
import ho.m
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FragmentPermissionManager(
    private val scope: s_2,
) : PermissionHandler, DefaultLifecycleObserver {

    private lateinit var fragment: Fragment
    private lateinit var permissionResultLauncher: h.c_2<Array<String>>
    val resultFlow = MutableSharedFlow<Boolean>()

    override suspend fun requestPermissions(permissions: Array<String>): PermissionResult {
        // If permissions already granted, return granted result immediately (an empty request never counts as granted)
        if (permissions.isNotEmpty() && permissions.all {
            // All requested permissions must already be granted to skip the system dialog.
            e2.c_2.a(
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

    override fun getPermissionStatus(permission: String): PermissionResult {
        return when {
            e2.c_2.a(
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

    fun attach(fragment: Fragment) {
        this.fragment = fragment
        fragment.lifecycle.a(this)
    }

    suspend fun awaitPermissionResult(permissions: Array<String>): PermissionResult {
        // The launcher is only set in k, so calling this before the lifecycle callback runs throws
        // because the lateinit is unset.
        permissionResultLauncher.a(permissions)

        // Suspends until the launcher callback emits on resultFlow. The shared flow has no replay,
        // so a result emitted before this call starts collecting is lost.
        val isPermissionGranted = resultFlow.m()

        return when {
            isPermissionGranted -> PermissionResult.GRANTED
            // After a denial, a rationale flag tells a soft denial apart from a permanent one.
            permissions.any { fragment.shouldShowRequestPermissionRationale(it) } -> PermissionResult.SHOW_RATIONALE
            else -> PermissionResult.DENIED
        }
    }

    /**
     * Registering here ties the launcher to the fragment lifecycle; attach must be called first,
     * since it sets fragment.
     */
    override fun k(owner: LifecycleOwner) {
        permissionResultLauncher = fragment.registerForActivityResult(
            c0_2(2)
        ) { permissions ->
            scope.launch {
                // The callback is not suspending, so emitting to the flow needs a coroutine.
                emitPermissionFlow(this@FragmentPermissionManager, permissions)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters the launcher so it does not outlive the fragment.
        permissionResultLauncher.b()
    }
}
