/*
 * Marker subclass; the base activity tests for it to track launchLockActive and check terms.
 */
package com.alleria.valvirix.impl.coordinator

class LaunchLockCoordinatorActivity : ValviRixCoordinatorActivity()
