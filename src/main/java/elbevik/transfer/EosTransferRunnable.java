package elbevik.transfer;

public final class EosTransferRunnable implements o0.b.d0.a {
    public final EosPriceDependencies dependencies;

    public EosTransferRunnable(EosPriceDependencies eosPriceDependencies) {
        this.dependencies = eosPriceDependencies;
    }

    @Override // o0.b.d0.a
    public final void run() {
        this.dependencies.sendConfigUseCase.triggerUpdate();
    }
}
