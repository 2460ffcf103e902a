/*
 * An Action whose run calls triggerUpdate on the ConfigLoader held by EosPriceDependencies. Its
 * behavior matches EosPriceRunnable, but it uses the other holder.
 */
package elbevik.transfer;

public final class EosTransferRunnable implements io.reactivex.functions.Action {
    public final EosPriceDependencies dependencies;

    public EosTransferRunnable(EosPriceDependencies eosPriceDependencies) {
        this.dependencies = eosPriceDependencies;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.dependencies.sendConfigUseCase.triggerUpdate();
    }
}
