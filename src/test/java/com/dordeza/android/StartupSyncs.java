package com.dordeza.android;

import app.wallet.result.WalletState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The main screen's start runs two syncs (before and after its config fetch): made before the screen opens, this tells when both are over. */
public final class StartupSyncs implements BooleanSupplier {
    private final List<WalletState> states = new CopyOnWriteArrayList<>();

    public StartupSyncs() {
        App.getAppComponent().walletSyncManager.get().observeSyncState().subscribe(states::add);
    }

    @Override
    public boolean getAsBoolean() {
        return states.stream().filter(state -> state instanceof WalletState.Complete).count() == 2;
    }
}
