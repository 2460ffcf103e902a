package app.wallet.eth.token;

/**
 * Same as ResetSendConfigAction, but reads the loader from EthTokenSendConfigDeps.
 */
public final class ResetSendConfigFromTokenAction implements o0.b.d0.a {
    public final EthTokenSendConfigDeps sendConfigDeps;

    @Override // o0.b.d0.a
    public final void run() {
        this.sendConfigDeps.sendConfigUseCase.triggerUpdate();
    }

    public ResetSendConfigFromTokenAction(EthTokenSendConfigDeps ethTokenSendConfigDeps) {
        this.sendConfigDeps = ethTokenSendConfigDeps;
    }
}
