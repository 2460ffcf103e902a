/*
 * Provider that wraps a new EosApiHolder around the service taken from serviceProvider on each get
 * call; it is declared raw, so get returns Object.
 */
package app.eos.api;

public final class EosApiHolderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<EosApiService> serviceProvider;

    public EosApiHolderFactory(javax.inject.Provider<EosApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        return new EosApiHolder(serviceProvider.get());
    }
}
