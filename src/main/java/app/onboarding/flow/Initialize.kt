package app.onboarding.flow

/** Start of flow. */
data class Initialize(val flowType: PermissionRequest2) : FlowEvent
