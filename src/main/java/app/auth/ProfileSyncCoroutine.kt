package app.auth

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that submits the use case's settings store. */
internal fun SignUpUseCase.profileSync(): suspend CoroutineScope.() -> Unit = {
    settingsStore.submit()
}
