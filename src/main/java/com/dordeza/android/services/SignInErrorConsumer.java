/*
 * Error callback for the push-token sign request; it only prints the failure's stack trace.
 */
package com.dordeza.android.services;

import io.reactivex.functions.Consumer;

public final class SignInErrorConsumer<T> implements Consumer {
    public static final SignInErrorConsumer INSTANCE = new SignInErrorConsumer<>();

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        it.printStackTrace();
    }
}
