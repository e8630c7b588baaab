/*
 * No-argument callback with two modes, chosen by which constructor runs. Mode 0 drives the typing
 * indicator: it announces typing start unless a timeout job is still running, cancels that job if
 * it is, and then launches a fresh timeout coroutine. Mode 1 passes the text to the handler's text
 * callback.
 */
package app.conversation;

import app.coroutines.CoroutineLauncher;
import app.typing.TypingIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class TextActionCallback implements Function0 {
    public final int selector;
    public final ConversationScreenHandler handler;
    public final String text;

    public TextActionCallback(ConversationScreenHandler arg1, String arg2) {
        this.selector = 1;
        this.handler = arg1;
        this.text = arg2;
        super();
    }

    /**
     * Argument order decides the mode: string first gives selector 0, handler first gives selector
     * 1.
     */
    public TextActionCallback(String arg1, ConversationScreenHandler arg2) {
        this.selector = 0;
        this.text = arg1;
        this.handler = arg2;
        super();
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                String s = this.text;
                // A null text does nothing and returns Unit.
                if(s != null) {
                    ConversationViewModel viewModel = this.handler.viewModel;
                    TypingIndicator indicator = viewModel.typingIndicator;
                    // A running timeout is cancelled; otherwise typing start is announced first.
                    Job job = (Job)indicator.job;
                    if(job == null || job.isCompleted()) {
                        indicator.send(new TypingStart(s));
                    }
                    else {
                        Job currentJob = (Job)indicator.job;
                        if(currentJob != null) {
                            currentJob.cancel(null);
                        }
                    }
                    TypingTimeoutCoroutine timeout = new TypingTimeoutCoroutine(indicator, s, null);
                    // The new job replaces the old one, so later calls treat typing as ongoing
                    // until this job completes.
                    indicator.job = CoroutineLauncher.launch(((CoroutineScope)indicator.scope), null, timeout, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                String value = this.text;
                this.handler.textCallback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
