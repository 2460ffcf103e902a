package app.wallet.eth.token;

/**
 * When run, asks the send config loader to update.
 */
public final class ResetSendConfigAction implements o0.b.d0.a {
    public final EthTokenTransferDeps deps;

    @Override // o0.b.d0.a
    public final void run() {
        this.deps.sendConfigUseCase.triggerUpdate();
    }

    public ResetSendConfigAction(EthTokenTransferDeps ethTokenTransferDeps) {
        this.deps = ethTokenTransferDeps;
    }
}
