/*
 * Adds two headers to each outgoing request: a User-Agent built from the app name, a fixed
 * version, the device model and the Android release, and X-Wallet-Id carrying the current user id.
 */
package app.di;

import android.content.Context;
import android.os.Build;

import app.credential.CredentialHolder;
import app.wallet.model2.WalletCredential;
import com.dordeza.android.R;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import r0.s.c.j;

public final class UserAgentInterceptor implements Interceptor {
    private final Context context;
    private final CredentialHolder getUserIdUseCase;

    public UserAgentInterceptor(Context context, CredentialHolder credentialHolder) {
        this.context = context;
        this.getUserIdUseCase = credentialHolder;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String string = this.context.getString(R.string.app_name);
        j.d(string, "context.getString(R.string.app_name)");
        // The result looks like <app name>/4.1.6 Mobile/<model>/android/<release>, where release
        // is a value such as 13; it is rebuilt on every request.
        String tempAgent = string + '/' + "4.1.6" + " Mobile/" + Build.MODEL + "/android/" + Build.VERSION.RELEASE;
        CredentialHolder credentialHolder = this.getUserIdUseCase;
        WalletCredential credential = r0.n.g.k(credentialHolder.credentialGateway.getCredentials());
        String str;
        // With no credential, or a credential without a userId, X-Wallet-Id is still sent, with an
        // empty value.
        if (credential == null || (str = credential.userId) == null) {
            str = "";
        }
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder requestBuilder = request.newBuilder();
        // header() replaces any earlier value of the same name, so a User-Agent already on the
        // request is overwritten.
        requestBuilder.header("User-Agent", tempAgent);
        requestBuilder.header("X-Wallet-Id", str);
        return chain.proceed(requestBuilder.build());
    }
}
