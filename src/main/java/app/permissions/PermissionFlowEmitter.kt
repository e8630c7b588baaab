package app.permissions

suspend fun emitPermissionFlow(manager: FragmentPermissionManager, permissions: Map<String, Boolean>) {
    // Granted only if every requested permission was granted (an empty result never counts as granted)
    val isPermissionGranted = permissions.isNotEmpty() && permissions.values.all { it }

    // Emit the result to the flow
    manager.resultFlow.emit(isPermissionGranted)
}
