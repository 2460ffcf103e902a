/*
 * Maps a kind code to a close action for the failure screen: invoke casts the held screen to
 * SendFailedScreen, sets an activity result and finishes it. Kind 0 finishes with RESULT_CANCELED
 * and kind 1 with RESULT_OK.
 */
package com.dordeza.android.presentation.screens.send.failed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Button handler of the failure screen: kind 0 is "try again", kind 1 is "cancel".
public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object screen;

    public DismissAction(int i, Object obj) {
        // super(0) declares the lambda's arity: invoke takes no arguments, as Function0 requires.
        super(0);
        this.kind = i;
        this.screen = obj;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ((SendFailedScreen) this.screen).setResult(Activity.RESULT_CANCELED);
                ((SendFailedScreen) this.screen).finish();
                return Unit.INSTANCE;
            case 1:
                ((SendFailedScreen) this.screen).setResult(Activity.RESULT_OK);
                ((SendFailedScreen) this.screen).finish();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 reaches throw null, which throws a
                // NullPointerException.
                throw null;
        }
    }
}
