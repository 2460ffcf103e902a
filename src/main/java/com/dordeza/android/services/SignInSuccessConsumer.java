/*
 * Success callback for the push-token sign request; it casts the response and only writes a debug
 * line to the log.
 */
package com.dordeza.android.services;

import android.util.Log;

import app.model.dto.TimestampedPromoResponse;

import io.reactivex.functions.Consumer;

public final class SignInSuccessConsumer<T> implements Consumer {
    public static final SignInSuccessConsumer INSTANCE = new SignInSuccessConsumer<>();

    @Override
    public void accept(Object value) {
        TimestampedPromoResponse it = (TimestampedPromoResponse) value;
        Log.d("App", "signIn successfully");
    }
}
