/*
 * Success consumer that casts each item to TimestampedPromoResponse and writes the debug line
 * "signIn successfully" under the log tag App.
 */
package app.rx;

import android.util.Log;

import app.model.dto.TimestampedPromoResponse;

public final class SignInLogger<T> implements io.reactivex.functions.Consumer {

    public static final SignInLogger INSTANCE = new SignInLogger<>();

    @Override
    public void accept(Object value) {
        TimestampedPromoResponse response = (TimestampedPromoResponse) value;
        Log.d("App", "signIn successfully");
    }

}
