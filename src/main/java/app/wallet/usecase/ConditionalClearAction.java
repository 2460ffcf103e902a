package app.wallet.usecase;

public final class ConditionalClearAction implements io.reactivex.functions.Action {

    public final SendDependencies dependencies;
    public final boolean clearOnSuccess;

    /**
     * Does nothing unless clearOnSuccess was set when the action was constructed.
     */
    public final void run() {
        if (clearOnSuccess) {
            dependencies.sendConfigUseCase.triggerUpdate();
        }

    }

    public ConditionalClearAction(SendDependencies dependencies, boolean clearOnSuccess) {
        this.dependencies = dependencies;
        this.clearOnSuccess = clearOnSuccess;
    }
}
