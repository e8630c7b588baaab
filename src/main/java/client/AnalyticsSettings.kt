package client

/** What the frontend-events uploader is set up with: the client id its batches are sent under. */
data class AnalyticsSettings(val clientId: String)
