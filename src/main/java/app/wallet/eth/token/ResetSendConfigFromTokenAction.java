/*
 * Works like ResetSendConfigAction, but reads the config loader from EthTokenSendConfigDeps. Each
 * run calls triggerUpdate on that loader.
 */
package app.wallet.eth.token;

public final class ResetSendConfigFromTokenAction implements io.reactivex.functions.Action {
    public final EthTokenSendConfigDeps sendConfigDeps;

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.sendConfigDeps.sendConfigUseCase.triggerUpdate();
    }

    public ResetSendConfigFromTokenAction(EthTokenSendConfigDeps ethTokenSendConfigDeps) {
        this.sendConfigDeps = ethTokenSendConfigDeps;
    }
}
