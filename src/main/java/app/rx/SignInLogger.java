package app.rx;

import android.util.Log;

import app.model.dto.TimestampedPromoResponse;

public final class SignInLogger<T> implements o0.b.d0.d {

    public static final SignInLogger INSTANCE = new SignInLogger<>();

    @Override
    public void c(Object value) {
        TimestampedPromoResponse response = (TimestampedPromoResponse) value;
        // Writes one fixed debug line per sign-in result; the response content is never logged.
        Log.d("App", "signIn successfully");
    }

}
