package app.eos.api;

public final class EosApiHolderFactory implements p0.a.a {
    public final p0.a.a<EosApiService> serviceProvider;

    public EosApiHolderFactory(p0.a.a<EosApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Each call builds a new holder around whatever the provider returns.
     */
    @Override
    public Object get() {
        return new EosApiHolder(serviceProvider.get());
    }
}
