/*
 * An Action whose run only calls triggerUpdate on the ConfigLoader from EosBalanceDependencies. It
 * suits a completion hook in an Rx chain.
 */
package elbevik.transfer;

public final class EosPriceRunnable implements io.reactivex.functions.Action {
    public final EosBalanceDependencies dependencies;

    public EosPriceRunnable(EosBalanceDependencies eosBalanceDependencies) {
        this.dependencies = eosBalanceDependencies;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.dependencies.sendConfigUseCase.triggerUpdate();
    }
}
