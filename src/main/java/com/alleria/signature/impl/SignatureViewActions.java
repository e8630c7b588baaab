/*
 * Zero-argument action on a SignaturePadView. Kind 0 returns the pad's current emptiness value;
 * any other kind clears all strokes and paths and resets the pad to empty.
 */
package com.alleria.signature.impl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import signaturepad.SignaturePadView;

import kotlin.Unit;

public final class SignatureViewActions implements Function0 {
    public final int kind;
    public final SignaturePadView view;

    public SignatureViewActions(final SignaturePadView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final SignaturePadView signaturePadView = this.view;
                signaturePadView.strokes.clear();
                final ArrayList paths = signaturePadView.paths;
                paths.clear();
                // The iterator is replaced after clear because an ArrayList iterator taken before
                // clearing fails on its next use.
                signaturePadView.pathIterator = paths.iterator();
                signaturePadView.scrollOffset = 0.0f;
                // For width 300 and height 200 this gives 250.
                signaturePadView.centerY = (signaturePadView.width + signaturePadView.height) / 2;
                signaturePadView.activePath = null;
                signaturePadView.setEmpty(true);
                signaturePadView.invalidate();
                return Unit.INSTANCE;
            }
            case 0: {
                final Boolean value = (Boolean) this.view.emptyFlow.getValue();
                // Forces a NullPointerException if the flow holds null, instead of returning null.
                value.getClass();
                return value;
            }
        }
    }
}
