package app.util

import app.user.JwtPayload

/** Whether the JWT's expiry has passed (a JWT without one never expires). */
fun JwtPayload.isExpired(): Boolean =
    expiresAt != null && expiresAt <= System.currentTimeMillis() / 1000
