/*
 * Fills a table once, at class load, indexed by MessageContentType ordinal, with case numbers 1
 * through 10, so switches over content types can branch on those numbers. Each store sits in its
 * own try block. If a constant is missing at run time, NoSuchFieldError is caught and that slot
 * stays 0.
 */
package app.conversation;

import app.messaging.MessageContentType;

// Ordinal lookup table for switches over message content types.
public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$app$messaging$MessageContentType;

    static {
        // The array is sized by the enum's current length, so slots for constants not listed below
        // stay 0.
        int[] is = new int[MessageContentType.values().length];
        try {
            is[MessageContentType.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.CAROUSEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.UNSUPPORTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.FILE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.FILE_UPLOAD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.FORM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.FORM_RESPONSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageContentType.IMAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$messaging$MessageContentType = is;
    }
}
