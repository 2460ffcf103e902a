/*
 * Action that, each time it runs, calls triggerUpdate on the config loader held by the
 * EosWalletDependencies given at construction.
 */
package app.eos.wallet.usecase;

// Trigger configuration sync after an import action
public final class SendConfigAfterImportAction implements io.reactivex.functions.Action {
    final public EosWalletDependencies importUseCase;

    public SendConfigAfterImportAction(EosWalletDependencies eosWalletDependencies) {
        this.importUseCase = eosWalletDependencies;
    }

    @Override
    public final void run() {
        this.importUseCase.sendConfigUseCase.triggerUpdate();
    }
}
