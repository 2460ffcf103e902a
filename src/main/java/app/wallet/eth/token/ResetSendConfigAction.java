/*
 * Action that calls triggerUpdate on the send config loader held by EthTokenTransferDeps each time
 * it runs.
 */
package app.wallet.eth.token;

public final class ResetSendConfigAction implements io.reactivex.functions.Action {
    public final EthTokenTransferDeps deps;

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.deps.sendConfigUseCase.triggerUpdate();
    }

    public ResetSendConfigAction(EthTokenTransferDeps ethTokenTransferDeps) {
        this.deps = ethTokenTransferDeps;
    }
}
