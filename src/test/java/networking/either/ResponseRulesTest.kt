package networking.either

import androidx.test.core.app.ApplicationProvider
import app.di.WalletWidgetComponent
import app.models.SpringError
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.branch.BranchApplication
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import terms.UnauthenticatedTermsRepository
import terms.UnauthenticatedTermsService
import testing.AppHost

/** The network layer's rules on what the server sends: a data body becomes Success, an error body a SpringError. */
@RunWith(RobolectricTestRunner::class)
class ResponseRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private val component get() =
        ApplicationProvider.getApplicationContext<BranchApplication>().generatedComponent() as WalletWidgetComponent

    @Test
    fun dataBodyIsSuccessAndErrorBodyIsSpringError() = runBlocking {
        val terms = UnauthenticatedTermsRepository(component.backend(false).create(UnauthenticatedTermsService::class.java)).getPreUserTerms()
        assertTrue("$terms", terms is Success && terms.value.isNotEmpty())

        val unknown = component.loginRepository.get().requestLogInCode("2145550199")
        val error = (unknown as Failure).error as SpringError
        assertEquals(404, error.responseCode)
        assertEquals("USER_NOT_FOUND", error.reasonCode)
        assertEquals("We couldn't find an account with this phone number.", (error.dialogContent.message as StringOrResValue.StringValue).value)
    }
}
