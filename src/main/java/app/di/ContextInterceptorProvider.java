/*
 * Builds the interceptor that stamps outgoing requests: each get() fetches the Context and the
 * CredentialHolder from their providers and hands both to a new UserAgentInterceptor.
 */
package app.di;

import android.content.Context;

import app.credential.CredentialHolder;

import java.util.Objects;

import r0.s.c.j;

public final class ContextInterceptorProvider implements javax.inject.Provider {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<CredentialHolder> getUserIdUseCase;
    private final NetworkModule module;

    public ContextInterceptorProvider(NetworkModule module, javax.inject.Provider<Context> context, javax.inject.Provider<CredentialHolder> getUserIdUseCase) {
        this.module = module;
        this.context = context;
        this.getUserIdUseCase = getUserIdUseCase;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        Context appContext = this.context.get();
        CredentialHolder credentialHolder = this.getUserIdUseCase.get();
        Objects.requireNonNull(networkModule);
        j.e(appContext, "context");
        j.e(credentialHolder, "getUserIdUseCase");
        // The interceptor reads credentials on every request, not here, so it may be built before
        // any user has a wallet id.
        return new UserAgentInterceptor(appContext, credentialHolder);
    }
}
