package com.alleria.models.api.ewa

/**
 * The status of one step of the earned wage access details, as the server reports it.
 */
enum class EwaDetailStatus {
    NOT_STARTED,
    PENDING,
    SUCCESS,
    WARNING,
    ERROR,
}
