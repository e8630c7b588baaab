/*
 * Builds the card landing screen and section, runs an AuthHandler's collect block on its
 * dispatcher, and reads and writes a text response head. The head is three numbers, a header
 * count, then one name:value line per header value. writeResponseHead emits fields in exactly the
 * order parseResponseHead reads them, so a written head reads back, with header names lower-cased
 * by the reader.
 */
package app.ui5

import androidx.compose.runtime.Composer
import app.ui.cardlanding.CardLandingSection
import ui.cardlanding.CardLandingViewState
import app.ui.common.navigationSlot
import app.ui.compose.ActionContentLambda
import app.ui.compose.ContentLambda
import app.ui.compose.ItemContentLambda
import app.ui.insets.InsetsMode
import app.ui.slots.CloseSlotLambda
import app.ui.state.StateLambda
import kotlinx.coroutines.withContext
import launch.AuthHandler
import launch.AuthHandlerImpl
import launch.impl.CollectBlock
import java.util.Locale

fun cardLandingScreen(
    viewState: CardLandingViewState,
    onButtonClicked: Function0<Unit>,
    onCloseClicked: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(232228538)
    // The body is skipped only when all three slots report unchanged and bit 0 is clear: 2|16|128
    // = 146 under the mask 0x93.
    if (((changed or (if (composer.changedInstance(viewState)) 4 else 2) or
                (if (composer.changedInstance(onButtonClicked)) 32 else 16) or
                (if (composer.changedInstance(onCloseClicked)) 256 else 128)) and 0x93) == 146 && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-1509080888)
        // The state factory is rebuilt only when the viewState instance changes, so l0.I_2.b
        // receives the same StateLambda while viewState stays the same object.
        val stateChanged = composer.changedInstance(viewState)
        var rememberedFactory = composer.rememberedValue()
        if (stateChanged || rememberedFactory === Composer.Empty) {
            rememberedFactory = StateLambda(viewState, 16)
            composer.updateRememberedValue(rememberedFactory)
        }
        val stateFactory = rememberedFactory as Function0<Any?>
        composer.endReplaceGroup()
        val state = l0.I_2.b(stateFactory, composer, 0)
        val screenState = rememberScreenState(6, 0, composer)
        val navigation = navigationSlot(
            false,
            I0.j_2.d(-670474316, CloseSlotLambda(11, onCloseClicked), composer)
        ) as Function2<Composer, Int, Unit>
        val insets = InsetsMode.StatusBar
        screenScaffold(
            I0.j_2.d(-1542679921, ContentLambda(29, state, viewState), composer), null, false, navigation,
            I0.j_2.d(-922171133, ActionContentLambda(viewState, state, onButtonClicked), composer), null, 0L,
            screenState, insets, null, 0.0f,
            composer, 24582, 0, 1638
        )
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        cardLandingScreen(viewState, onButtonClicked, onCloseClicked, c, changed or 1)
    }
}

fun cardLandingSection(section: CardLandingSection?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1204966362)
    // (x and 3) == 2 means the section instance is unchanged and no force bit is set.
    if (((((if (composer.changedInstance(section)) 4 else 2) or changed) and 3) == 2) && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        contentColumn(
            androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c, 16f, 0.0f, 2),
            M0.c_2.n, null, null, I0.j_2.d(-29437208, ItemContentLambda(section, 11), composer),
            composer, 24630, 12
        )
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        cardLandingSection(section, c, changed or 1)
    }
}

suspend fun collectWithOptions(
    handler: AuthHandler,
    timeout: String? = null,
    awaitConnection: Boolean = false,
    onTimeout: Boolean = true,
) {
    // handler must be an AuthHandlerImpl. withContext runs CollectBlock on its dispatcher and
    // suspends the caller until the block completes.
    val impl = handler as AuthHandlerImpl
    withContext(
        impl.dispatcher,
        CollectBlock(awaitConnection, impl, onTimeout, timeout, null)
    )
}

fun parseResponseHead(source: To.G_2): p4.t_2 {
    // Fields are read in the order writeResponseHead writes them: status code, two millisecond
    // values, then the header count. A line that is not a number makes toInt or toLong throw
    // NumberFormatException.
    val statusCode: Int = source.c0(Long.MAX_VALUE).toInt()
    val sentRequestMillis: Long = source.c0(Long.MAX_VALUE).toLong()
    val receivedResponseMillis: Long = source.c0(Long.MAX_VALUE).toLong()

    val map: LinkedHashMap<String, MutableList<String>> = LinkedHashMap()

    val headerCount: Int = source.c0(Long.MAX_VALUE).toInt()
    // A header count of 0 or below reads no lines and leaves the map empty.
    for (i in 0 until headerCount) {
        val line: String = source.c0(Long.MAX_VALUE)
        // The line is split at the first colon, so "Content-Type: text/html" gives key
        // "content-type" and value " text/html" with its leading space kept. A line without a
        // colon aborts the whole parse.
        val j: Int = line.indexOf(':')
        if (j == -1) {
            throw IllegalArgumentException("Unexpected header: $line")
        }
        val name: String = line.substring(0, j).trim()
        val value: String = line.substring(j + 1)
        // Header names are stored lower-case
        val key: String = name.lowercase(Locale.ROOT)

        // Repeated names append to one list in arrival order, and LinkedHashMap keeps names in
        // first-seen order. Locale.ROOT makes the lower-casing independent of the device locale.
        var list: MutableList<String>? = map[key]
        if (list == null) {
            list = ArrayList()
            map.put(key, list)
        }
        list.add(value)
    }

    val responseHeaders = p4.r_2(um.B_2.k(map))

    return p4.t_2(
        statusCode,
        sentRequestMillis,
        receivedResponseMillis,
        responseHeaders,
        null,
        null
    )
}

fun writeResponseHead(response: p4.t_2, sink: To.F_2) {
    sink.f0(response.a.toLong())
    sink.w('\n'.code)
    sink.f0(response.b)
    sink.w('\n'.code)
    sink.f0(response.c)
    sink.w('\n'.code)

    val entries = response.d.a.entries
    // Total number of header lines, one per value
    var size = 0
    // For {a=[1,2], b=[3]} the count is 3, which is the number of lines the reader will loop over.
    for (entry in entries) {
        size += (entry.value as List<*>).size
    }
    sink.f0(size.toLong())
    sink.w('\n'.code)

    for (entry in entries) {
        for (value in entry.value as List<String>) {
            // No space is written after the colon and the value is written as stored, so a value
            // parsed with a leading space keeps it on the way back.
            sink.I(entry.key as String)
            sink.I(":")
            sink.I(value)
            sink.w('\n'.code)
        }
    }
}
