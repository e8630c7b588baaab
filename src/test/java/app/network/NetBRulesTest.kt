package app.network

import app.models.NoInternetError
import app.parcel10.ScheduleType
import com.alleria.R
import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** net-b rules: the status feed's DTOs and their mapping, and how a rejected or expired session fails a call. */
@RunWith(RobolectricTestRunner::class)
class NetBRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private fun iso(t: ZonedDateTime) = t.withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @Test
    fun maintenanceWindowsParseIntoStatusAndDuration() = runBlocking {
        val now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0)
        BackendServer.scheduleMaintenance(iso(now.plusHours(1)), iso(now.plusHours(3)))
        BackendServer.scheduleMaintenance(iso(now.minusMinutes(10)), iso(now.plusMinutes(50)))
        // An in-progress window would open the maintenance screen in later tests: forget it afterwards.
        val result = try {
            SignedIn.component().statusRepository.get().statusManager.getScheduledMaintenances()
        } finally {
            BackendServer.reset()
        }
        @Suppress("UNCHECKED_CAST")
        val windows = (result as Success).value as List<ScheduledMaintenance>
        val upcoming = windows.single { it.startsAt.isEqual(now.plusHours(1)) }
        assertEquals(ScheduleType.SCHEDULED, upcoming.status)
        assertEquals(120, upcoming.durationMinutes)
        val active = windows.single { it.startsAt.isEqual(now.minusMinutes(10)) }
        assertEquals(ScheduleType.IN_PROGRESS, active.status)
        assertEquals(60, active.durationMinutes)
    }

    @Test
    fun aSessionTheServerRejectsLogsOutAndFailsTheCall() = runBlocking {
        SignedIn.user("4155550441")
        val auth = SignedIn.component().authHandler.get()
        BackendServer.expireAllSessions()
        val result = SignedIn.component().walletAccountManager.get().getDefaultCardAccount()
        assertTrue("$result", result is Failure && result.error is NoInternetError)
        assertEquals("", auth.tokenStore.getToken())
        assertTrue("${auth.forcedLogoutReason}", auth.forcedLogoutReason != null && auth.forcedLogoutReason?.second == null)
    }

    @Test
    fun aLocallyExpiredTokenLogsOutWithoutAskingTheServer() = runBlocking {
        SignedIn.user("4155550442")
        val auth = SignedIn.component().authHandler.get()
        val payload = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"sub":"u1","exp":${System.currentTimeMillis() / 1000 - 5}}""".toByteArray())
        auth.saveToken("h.$payload.s")
        val result = SignedIn.component().walletAccountManager.get().getDefaultCardAccount()
        assertTrue("$result", result is Failure && result.error is NoInternetError)
        assertEquals("", auth.tokenStore.getToken())
        assertEquals(R.string.force_logout_expired_auth_token, auth.forcedLogoutReason?.second)
    }
}
