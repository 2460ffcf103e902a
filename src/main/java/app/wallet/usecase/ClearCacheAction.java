package app.wallet.usecase;

public final class ClearCacheAction implements io.reactivex.functions.Action {
    public final WalletsTypeOrderUseCase sendStore;

    /**
     * Triggers the send config update unconditionally every time it runs.
     */
    public final void run() {
        sendStore.sendConfigUseCase.triggerUpdate();
    }

    public ClearCacheAction(WalletsTypeOrderUseCase sendStore) {
        this.sendStore = sendStore;
    }
}
