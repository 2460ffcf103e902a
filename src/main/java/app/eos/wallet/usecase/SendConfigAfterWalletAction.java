/*
 * Calls triggerUpdate on the config loader from an EosWalletDeps, the same call
 * CreateEosWalletUseCase makes in its doFinally step.
 */
package app.eos.wallet.usecase;

// Trigger config synchronization after wallet modifications
public final class SendConfigAfterWalletAction implements io.reactivex.functions.Action {
    public final EosWalletDeps deps;

    public SendConfigAfterWalletAction(EosWalletDeps eosWalletDeps) {
        this.deps = eosWalletDeps;
    }

    @Override
    public final void run() {
        deps.sendConfigUseCase.triggerUpdate();
    }
}
