package app.di;

import android.content.Context;
import android.os.Build;

import app.credential.CredentialHolder;
import app.wallet.model2.WalletCredential;
import com.dordeza.android.R;

import java.io.IOException;
import java.util.Objects;

import r0.s.c.j;

public final class UserAgentInterceptor implements u0.w {
    private final Context context;
    private final CredentialHolder getUserIdUseCase;

    public UserAgentInterceptor(Context context, CredentialHolder credentialHolder) {
        this.context = context;
        this.getUserIdUseCase = credentialHolder;
    }

    @Override
    public final u0.g0 a(u0.w.a chain) throws IOException {
        String string = this.context.getString(R.string.app_name);
        j.d(string, "context.getString(R.string.app_name)");
        // The agent is rebuilt per request. App name "App", model "X1" and release "13" give
        // "App/4.1.6 Mobile/X1/android/13".
        String tempAgent = string + '/' + "4.1.6" + " Mobile/" + Build.MODEL + "/android/" + Build.VERSION.RELEASE;
        CredentialHolder credentialHolder = this.getUserIdUseCase;
        // Credentials are read on every request, so a changed userId shows up on the next call.
        WalletCredential credential = r0.n.g.k(credentialHolder.credentialGateway.getCredentials());
        String str;
        // With no credential or a null userId, X-Wallet-Id is still sent, with an empty value.
        if (credential == null || (str = credential.userId) == null) {
            str = "";
        }
        // The chain must be a u0.l0.h.f, or this cast throws ClassCastException.
        u0.l0.h.f realChain = (u0.l0.h.f) chain;
        u0.c0 request = realChain.e;
        Objects.requireNonNull(request);
        u0.c0.a requestBuilder = new u0.c0.a(request);
        requestBuilder.b("User-Agent", tempAgent);
        requestBuilder.b("X-Wallet-Id", str);
        return realChain.b(requestBuilder.a(), realChain.b_5, realChain.c);
    }
}
