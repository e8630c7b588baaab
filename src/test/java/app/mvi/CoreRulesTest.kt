package app.mvi

import android.os.Parcel
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.dialog.compose.DialogArgumentReader
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.text3.titleCaseWords
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Core rules: the MVI base view model's state holder, dialog texts, navigation states, title case. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreRulesTest {
    /** A screen's state holder: a counter, parcelled by hand. */
    class Count(val n: Int) : DialogType {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(n) }
    }
    data class Shown(val text: String) : ViewState

    class CountViewModel(handle: SavedStateHandle) : BaseViewModel<Count, Shown>(handle) {
        override fun createInitialState() = Count(0)
        override fun toViewState(state: Count) = Shown("n=${state.n}")
    }

    @Test
    fun stateHolderIsRestoredFromSavedStateAndEachUpdateIsSavedAndShown() {
        val handle = SavedStateHandle(mapOf(BaseViewModel.STATE_HOLDER_KEY to Count(7)))
        val vm = CountViewModel(handle)
        assertEquals(Shown("n=7"), vm.viewState.value)

        vm.updateState { Count(n + 1) }
        assertEquals(Shown("n=8"), vm.viewState.value)
        assertEquals(8, handle.get<Count>(BaseViewModel.STATE_HOLDER_KEY)!!.n)

        vm.updateViewState { copy(text = "edited") }
        assertEquals(8, vm.currentState().n)
        assertEquals(Shown("edited"), vm.viewState.value)

        assertEquals(Shown("n=0"), CountViewModel(SavedStateHandle()).viewState.value)
    }

    @Test
    fun dialogTextIsTheArgumentElseTheFallbackElseAnError() {
        val dialog = SimpleDialog().apply { arguments = bundleOf("extra_title" to "Card locked", "extra_message_1" to 5) }
        assertEquals("Card locked", DialogArgumentReader(dialog, "Something went wrong", 0).invoke())
        assertEquals("Try again", DialogArgumentReader(dialog, "Try again", 1).invoke())
        assertEquals("Cancel", DialogArgumentReader(dialog, "Cancel", 4).invoke())
        val e = assertThrows(IllegalArgumentException::class.java) { DialogArgumentReader(dialog, null, 3).invoke() }
        assertEquals("extra_message_1", e.message)
    }

    @Test
    fun navigationPlaceholdersComeBackAsTheSameSingletons() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(NoInput, 0)
        parcel.writeParcelable(NoOutput, 0)
        parcel.setDataPosition(0)
        assertSame(NoInput, parcel.readParcelable<NoInput>(NoInput::class.java.classLoader))
        assertSame(NoOutput, parcel.readParcelable<NoOutput>(NoOutput::class.java.classLoader))
        parcel.recycle()
    }

    @Test
    fun titleCaseOptionsPickDelimiterAndSmallWordRule() {
        assertEquals("Pay Day of the Month", titleCaseWords(1, "PAY DAY OF THE MONTH"))
        assertEquals("Pay Day Of The Month", titleCaseWords(3, "pay day of the month"))
        assertEquals("Direct-Deposit-Form", titleCaseWords(2, "direct-DEPOSIT-form"))
    }
}
