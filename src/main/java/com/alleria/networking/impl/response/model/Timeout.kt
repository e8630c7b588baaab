package com.alleria.networking.impl.response.model

import java.util.concurrent.TimeUnit

/**
 * A duration as a value and its unit; NetworkFactory takes one as the longest a whole call may run.
 */
data class Timeout(
    val value: Long,
    val unit: TimeUnit,
)
