/*
 * An injection provider that builds a new ElbeVikHolderB on every get call. It fetches the
 * ElbeVikService from the wrapped provider at that moment, not when this provider is constructed.
 */
package elbevik.transfer;

import app.eos.repository.ElbeVikService;

public final class ElbeVikHolderProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ElbeVikService> elbeVikGateway;

    public ElbeVikHolderProvider(javax.inject.Provider<ElbeVikService> provider) {
        this.elbeVikGateway = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ElbeVikService elbeVikService = this.elbeVikGateway.get();
        return new ElbeVikHolderB(elbeVikService);
    }
}
