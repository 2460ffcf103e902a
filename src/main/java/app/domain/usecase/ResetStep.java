/*
 * RxJava Action that carries out one of the two reset stages of a ResetDataUseCase, chosen by the
 * id fixed at construction; the stored object must be a ResetDataUseCase or the cast throws.
 */
package app.domain.usecase;

import app.wallet.result.WalletState;

import io.reactivex.functions.Action;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public final class ResetStep implements Action {
    public final Object $this;
    public final int $id;

    public ResetStep(int i, Object obj) {
        this.$id = i;
        this.$this = obj;
    }

    // 0 resets the sync manager state, 1 clears the general preferences
    @Override
    public final void run() {
        int i = this.$id;
        if (i != 0) {
            if (i != 1) {
                // Any id other than 0 or 1 throws NullPointerException, since throw null raises
                // one.
                throw null;
            }
            ((ResetDataUseCase) this.$this).generalGateway.clear();
            return;
        }
        WalletSyncManager walletSyncManager = ((ResetDataUseCase) this.$this).syncManager;
        Objects.requireNonNull(walletSyncManager);
        // Locks on the Kotlin class object of WalletSyncManager, so this reset does not interleave
        // with other code synchronizing on that same class object.
        synchronized (Reflection.getOrCreateKotlinClass(WalletSyncManager.class)) {
            walletSyncManager.onSyncComplete();
            WalletState.Idle walletState = WalletState.Idle.INSTANCE;
            // Idle is stored before it is emitted, so a subscriber that reacts to the event and
            // reads syncState sees Idle.
            walletSyncManager.syncState.set(walletState);
            walletSyncManager.stateSubject.onNext(walletState);
        }
    }
}
