/*
 * Suspend lambda that decides whether a URL should open, and calls onOpen when it should. Links
 * starting with tel: or mailto:, links the UriHandler accepts, and links from an image source
 * open. Any other link returns without calling onOpen. The body never suspends, so invoke runs to
 * completion synchronously.
 */
package app.conversation;

import java.util.Objects;

import chat.state.UriHandler;
import app.links.UriSource;
import app.logging.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class LinkOpenCoroutine extends SuspendLambda implements Function2 {
    public final String url;
    public final Function0 onOpen;
    public final UriSource source;

    public LinkOpenCoroutine(String arg1, Function0 arg2, UriSource arg3, Continuation arg4) {
        this.url = arg1;
        this.onOpen = arg2;
        this.source = arg3;
        super(2, arg4);
    }

    @Override
    public final Continuation create(Object arg3, Continuation arg4) {
        // The scope argument is not kept, since the body never reads it.
        return new LinkOpenCoroutine(this.url, this.onOpen, this.source, arg4);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((LinkOpenCoroutine)this.create(((CoroutineScope)arg1), ((Continuation)arg2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(arg2);
        String s = this.url;
        // The prefix checks are case-sensitive because ignoreCase is false, so "TEL:123" does not
        // match here.
        if(StringsKt.startsWith(s, "tel:", false)) {
            this.onOpen.invoke();
            return Unit.INSTANCE;
        }
        if(StringsKt.startsWith(s, "mailto:", false)) {
            this.onOpen.invoke();
            return Unit.INSTANCE;
        }
        // Uses the shared instance when it is set; otherwise a new UriHandler is made for this
        // call only.
        UriHandler uriHandler = UriHandler.instance;
        if(uriHandler == null) {
            uriHandler = new UriHandler();
        }
        // handle runs for every link that is neither tel: nor mailto:, including links from an
        // image source.
        if(uriHandler.handle(s, this.source)) {
            this.onOpen.invoke();
            return Unit.INSTANCE;
        }
        if((this.source == UriSource.IMAGE ? true : false)) {
            this.onOpen.invoke();
            return Unit.INSTANCE;
        }
        Objects.toString(this.source);
        int logLevel = Logger.level;
        return Unit.INSTANCE;
    }
}
