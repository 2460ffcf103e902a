package elbevik.transfer;

import app.eos.repository.ElbeVikService;

public final class ElbeVikHolderProvider implements p0.a.a {
    public final p0.a.a<ElbeVikService> elbeVikGateway;

    public ElbeVikHolderProvider(p0.a.a<ElbeVikService> provider) {
        this.elbeVikGateway = provider;
    }

    @Override // p0.a.a
    public Object get() {
        ElbeVikService elbeVikService = this.elbeVikGateway.get();
        return new ElbeVikHolderB(elbeVikService);
    }
}
