/*
 * Draws two action cards that share one card layout, plus a keyed container that keeps one content
 * slot per remembered value and draws them all inside one layout node. showPrimaryAction and
 * showSecondaryAction only choose three Int ids and forward the caller's handler to actionCard.
 * crossfadeBox builds an argument from targetState and the label "Crossfade", then hands it to
 * animatedItemList. Every composable here follows the Compose restart-group contract: it packs
 * per-parameter change bits into an Int, skips its body when every slot reports unchanged and the
 * composer is skipping, and registers a lambda that reruns it with bit 0 of changed set.
 * createScopedStore only builds a store around a fresh coroutine scope.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.actions.ActionHandlerLambda
import app.ui.common.loadPainter
import app.ui.common.loadString
import kotlinx.coroutines.CoroutineScope

fun showPrimaryAction(actionHandler: Function1<Any?, Unit>, modifier: Modifier.Companion?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1499361495)
    val flags = (if (composer.changedInstance(actionHandler)) 4 else 2) or changed or 0x30
    var currentModifier = modifier
    // actionHandler's slot is bits 1-3 (4 if the instance changed, 2 if not), and the modifier
    // slot is fixed to 0x30. With an unchanged handler and no force bit, flags and 0x13 is 0x12 =
    // 18, so the body is skipped while composer.skipping is true. A changed handler gives 0x10, so
    // the card is drawn again.
    if ((flags and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val defaultModifier = Modifier
        // Shifting left by 9 moves this function's handler and modifier slots (bits 1-6) onto
        // actionCard's fourth and fifth slots (bits 10-15). Because those slots are nonzero,
        // actionCard reuses this verdict instead of comparing again; its first three slots stay 0
        // and are compared there.
        actionCard(
            2131951997,
            2131951996,
            2131953159,
            actionHandler,
            defaultModifier,
            composer,
            (flags shl 9) and 0xfc00
        )
        // The restart lambda passes back the Modifier that the card was actually drawn with.
        currentModifier = defaultModifier
    }
    // If a restart scope is returned, the lambda reruns this function with changed or 1. The set
    // bit 0 makes the skip check fail, so the body runs again.
    composer.endRestartGroup()?.updateScope { c, _ ->
        showPrimaryAction(
            actionHandler,
            currentModifier,
            c,
            changed or 1
        )
    }
}

fun animatedItemList(
    items: a0.n0_2<*>,
    modifier: Modifier,
    keySelector: a0.r0_2<Float>?,
    selectionKey: Z.g_2?,
    content: I0.d_2?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(679005231)
    // Each parameter's slot is compared only when the caller left it at 0; a nonzero slot from the
    // caller is taken as is. The selectionKey slot (bits 10-12) is never compared and is fixed to
    // 0xc00.
    var flags: Int = if ((changed and 6) == 0) {
        (if (composer.changed(items)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(modifier)) 32 else 16)
    }
    var flags2: Int = (if ((changed and 0x180) == 0) {
        flags or (if (composer.changedInstance(keySelector)) 0x100 else 0x80)
    } else {
        flags
    }) or 0xc00
    if ((changed and 0x6000) == 0) {
        flags2 = flags2 or (if (composer.changedInstance(content)) 0x4000 else 8192)
    }
    val currentKey: Z.g_2?
    if (composer.shouldExecute((flags2 and 0x2493) != 9362, flags2 and 1)) {
        // currentKey is what the restart lambda passes as selectionKey: Z.g_2.i after a full run,
        // the caller's value after a skip.
        currentKey = Z.g_2.i
        val empty = Composer.Empty
        // The value list is remembered across recompositions and seeded only once with items.c().
        // Later changes reach it only through the steps below.
        var rememberedList = composer.rememberedValue()
        if (rememberedList === empty) {
            val created = K0.s_2<Any?>()
            rememberedList = created
            created.add(items.c())
            composer.updateRememberedValue(rememberedList)
        }
        val current = rememberedList as K0.s_2<Any?>
        var rememberedMap = composer.rememberedValue()
        if (rememberedMap === empty) {
            rememberedMap = X.J_2<Any?, Any?>()
            composer.updateRememberedValue(rememberedMap)
        }
        // Maps each visible key to its content
        val contentMap = rememberedMap as X.J_2<Any?, Any?>
        val currentState = items.c()
        val target = items.d
        // When items.c() already equals the target value, nothing is done if the list is exactly
        // that one value. Otherwise um.u_2.A is applied to the list with a predicate from Z.p_2
        // and contentMap.a() is called. Distinct replace-group keys keep each branch's groups
        // apart.
        if (currentState == target.getValue()) {
            composer.startReplaceGroup(860925177)
            if (current.size == 1 && current[0] == target.getValue()) {
                composer.startReplaceGroup(861249809)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(861059531)
                // The predicate is rebuilt only when the items slot reports a change ((flags2 and
                // 0xe) == 4) or nothing is remembered yet. An unchanged items keeps the same
                // predicate instance.
                val itemsChanged = (flags2 and 0xe) == 4
                var predicate = composer.rememberedValue()
                if (itemsChanged || predicate === empty) {
                    predicate = Z.p_2(items, 0)
                    composer.updateRememberedValue(predicate)
                }
                um.u_2.A(current, predicate as Function1<Any?, Boolean>)
                contentMap.a()
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(861255761)
            composer.endReplaceGroup()
        }
        // This runs only when contentMap.b returns false for the target. The scan finds the first
        // entry equal to the target. With list [A, B] and target B it stops at index 1 and writes
        // B there, keeping its position. With target C it ends at -1, and C is appended to give
        // [A, B, C].
        if (!contentMap.b(target.getValue())) {
            composer.startReplaceGroup(861316428)
            val iterator = current.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (iterator.next() == target.getValue()) {
                    break
                }
                index++
            }
            if (index == -1) {
                current.add(target.getValue())
            } else {
                current.set(index, target.getValue())
            }
            // After a() is called, the map gets one entry per list value, in list order. Each
            // entry wraps Z.s_2(items, keySelector, key, content) under the group key -1426421288.
            contentMap.a()
            val size: Int = current.size
            var i = 0
            while (i < size) {
                val key = current[i]
                contentMap.l(
                    key, I0.j_2.d(
                        -1426421288,
                        Z.s_2(items, keySelector, key, content),
                        composer
                    )
                )
                i++
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(862059281)
            composer.endReplaceGroup()
        }
        // One layout node is emitted. startReusableNode with createNode or useNode creates the
        // node on first composition and reuses it on later ones.
        val measurePolicy = h0.o_2.d(M0.c_2.a, false)
        val keyHash: Int = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = M0.a_2.c(composer, modifier)
        val factory = l1.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        A0.c_2.y(composer, l1.j_2.f, measurePolicy)
        A0.c_2.y(composer, l1.j_2.e, localMap)
        val setKeyHash = l1.j_2.g
        // The key hash is written only on insert or when the remembered value differs from it.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            U0.s_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        A0.c_2.y(composer, l1.j_2.d, materialized)
        composer.startReplaceGroup(-187474512)
        val size2: Int = current.size
        var i2 = 0
        // Each value gets a movable group keyed by the value itself, so a reordered list moves
        // that value's composition state with it instead of matching by index. A value with no map
        // entry produces an empty group.
        while (i2 < size2) {
            val key = current[i2]
            composer.startMovableGroup(-1081865889, key)
            val itemContent = contentMap.g(key) as Function2<Composer, Int, Any?>?
            if (itemContent == null) {
                composer.startReplaceGroup(821932266)
            } else {
                composer.startReplaceGroup(-1081864713)
                itemContent.invoke(composer, 0)
            }
            composer.endReplaceGroup()
            composer.endMovableGroup()
            i2++
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        currentKey = selectionKey
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        animatedItemList(
            items,
            modifier,
            keySelector,
            currentKey,
            content,
            c,
            changed or 1
        )
    }
}

fun crossfadeBox(
    targetState: Boolean?,
    modifier: Modifier.Companion?,
    contentAlignment: a0.r0_2<Float>?,
    label: String?,
    content: I0.d_2?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-310686752)
    // The targetState slot is compared with changedInstance when bit 0x8 of changed is set, and
    // with changed otherwise. The modifier slot is fixed to 0x30 and the label slot to 0xc00
    // instead of being compared.
    val flags: Int = (if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
    } else {
        changed
    }) or 0x30
    var flags2: Int = (if ((changed and 0x180) == 0) {
        flags or (if (composer.changedInstance(contentAlignment)) 0x100 else 0x80)
    } else {
        flags
    }) or 0xc00
    if ((changed and 0x6000) == 0) {
        flags2 = flags2 or (if (composer.changedInstance(content)) 0x4000 else 8192)
    }
    val str: String?
    val currentModifier: Modifier.Companion?
    if (composer.shouldExecute((flags2 and 0x2493) != 9362, flags2 and 1)) {
        currentModifier = Modifier
        // The mask for a0.q0_2.e keeps targetState's slot at bits 1-3 and moves the label slot
        // from bits 10-12 to bits 4-6. The mask 0xe3f0 keeps the modifier, contentAlignment and
        // content slots, which line up with animatedItemList's modifier, keySelector and content.
        // It clears the items and selectionKey slots, so those are compared there.
        animatedItemList(
            a0.q0_2.e(targetState, "Crossfade", composer, (flags2 and 0xe) or ((flags2 shr 6) and 0x70)),
            currentModifier,
            contentAlignment,
            null,
            content,
            composer,
            flags2 and 0xe3f0
        )
        // The label restored on restart is "Crossfade" after a full run and the caller's label
        // after a skip.
        str = "Crossfade"
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
        str = label
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        crossfadeBox(
            targetState,
            currentModifier,
            contentAlignment,
            str,
            content,
            c,
            changed or 1
        )
    }
}

/**
 * Uses the same skip check and slot shift as showPrimaryAction; only the three ids passed to
 * actionCard differ.
 */
fun showSecondaryAction(actionHandler: Function1<Any?, Unit>, modifier: Modifier.Companion?, composer: Composer, changed: Int) {
    composer.startRestartGroup(494630229)
    val flags = (if (composer.changedInstance(actionHandler)) 4 else 2) or changed or 0x30
    var currentModifier = modifier
    if ((flags and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val defaultModifier = Modifier
        actionCard(
            2131953436,
            2131953434,
            2131953435,
            actionHandler,
            defaultModifier,
            composer,
            (flags shl 9) and 0xfc00
        )
        currentModifier = defaultModifier
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        showSecondaryAction(
            actionHandler,
            currentModifier,
            c,
            changed or 1
        )
    }
}

fun actionCard(
    balanceTitle: Int,
    accountTitle: Int,
    accountSubTitle: Int,
    actionHandler: Function1<Any?, Unit>?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1863271896)
    // There are five slots: balanceTitle at bits 1-3, accountTitle at 4-6, accountSubTitle at 7-9,
    // actionHandler at 10-12 and modifier at 13-15. Int ids are compared by value, and the handler
    // by instance.
    var flags: Int = if ((changed and 6) == 0) {
        (if (composer.changed(balanceTitle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(accountTitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changed(accountSubTitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changedInstance(actionHandler)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.changed(modifier)) 16384 else 8192)
    }
    // The body is skipped only when the force bit is clear and all five slots report unchanged,
    // for example 2+16+128+1024+8192 = 9362.
    if ((flags and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val filled = modifier.then(androidx.compose.foundation.layout.c_2.c)
        val sidePadding = 16f
        // spacing and sidePadding share the 16f value, which is also passed to the headline call
        // below.
        val spacing = sidePadding
        val padded = androidx.compose.foundation.layout.a_2.p(filled, spacing, 24f, sidePadding, 0.0f, 8)
        val horizontalAlignment = M0.c_2.n
        val measurePolicy = h0.u_2.a(h0.i_2.e, horizontalAlignment, composer, 54)
        val keyHash: Int = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = M0.a_2.c(composer, padded)
        val factory = l1.j_2.b
        // The card is one layout node, created when the composer is inserting and reused
        // otherwise.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        A0.c_2.y(composer, l1.j_2.f, measurePolicy)
        A0.c_2.y(composer, l1.j_2.e, localMap)
        val setKeyHash = l1.j_2.g
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            U0.s_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        A0.c_2.y(composer, l1.j_2.d, materialized)
        val base = Modifier
        val iconModifier = androidx.compose.foundation.layout.c_2.e(base, 56f)
        iconImage(loadPainter(2131231208, 0, composer), null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
        headlineText(
            b0.v_2.n(base, spacing, composer, balanceTitle, composer), null, 0L, H1.k_2(3),
            0, 0, null, null, null, null, composer, 0, 1014
        )
        val bodyModifier = b0.v_2.g(base, 4f, composer, base, 1.0f)
        bodyText(
            loadString(composer, accountTitle), bodyModifier, 0L, H1.k_2(3),
            0, 0, null, null, null, composer, 48, 1012
        )
        val buttonText = loadString(composer, accountSubTitle)
        composer.startReplaceGroup(1051505560)
        // The click object is rebuilt only when the handler slot (mask 0x1c00) equals 2048,
        // meaning changed, or nothing is remembered yet. At 1024 (unchanged) the same
        // ActionHandlerLambda instance is kept, so primaryButton receives a stable onClick.
        val handlerChanged = (flags and 0x1c00) == 2048
        var rememberedClick = composer.rememberedValue()
        if (handlerChanged || rememberedClick === Composer.Empty) {
            rememberedClick = ActionHandlerLambda(actionHandler, 2)
            composer.updateRememberedValue(rememberedClick)
        }
        val onClick = rememberedClick as Function0<Unit>
        composer.endReplaceGroup()
        primaryButton(buttonText, onClick, null, false, null, null, false, false, null, true, composer, 806879232, 444)
        b0.v_2.w(base, 54f, composer, true)
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        actionCard(
            balanceTitle,
            accountTitle,
            accountSubTitle,
            actionHandler,
            modifier,
            c,
            changed or 1
        )
    }
}

/**
 * Each call builds a new CoroutineScope from lo.d_2.b combined with eo.y_2.d(), so every store
 * gets its own scope. d and savedStateHandle are passed through with F2.a_2.c.
 */
fun createScopedStore(d: String, savedStateHandle: A.a_2?): F2.b_2 {
    val migrations = F2.a_2.c
    val scope = CoroutineScope(lo.d_2.b.plus(eo.y_2.d()))
    return F2.b_2(
        d,
        savedStateHandle,
        migrations,
        scope
    )
}
