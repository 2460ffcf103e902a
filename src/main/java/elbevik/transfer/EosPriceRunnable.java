package elbevik.transfer;

public final class EosPriceRunnable implements o0.b.d0.a {
    public final EosBalanceDependencies dependencies;

    public EosPriceRunnable(EosBalanceDependencies eosBalanceDependencies) {
        this.dependencies = eosBalanceDependencies;
    }

    @Override // o0.b.d0.a
    public final void run() {
        this.dependencies.sendConfigUseCase.triggerUpdate();
    }
}
