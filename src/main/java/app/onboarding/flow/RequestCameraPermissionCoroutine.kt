/*
 * Requests the camera permission through the fragment's permission handler and calls onGranted
 * only when the result is GRANTED, and onDenied for any other result.
 */
package app.onboarding.flow

import android.Manifest.permission.CAMERA
import app.permissions.PermissionResult
import com.alleria.onboarding.base.api.persona.PersonaFragment

private suspend fun PersonaFragment.requestCameraPermission(
  onGranted: () -> Unit,
  onDenied: () -> Unit,
) =
  if (permissionHandler.requestPermissions(arrayOf(CAMERA)) == PermissionResult.GRANTED) {
    onGranted()
  } else {
    onDenied()
  }
