/*
 * Holds one permission request and the services that answer it. The wallet use case supplies the
 * address after confirm, and signMessageManager carries the reply or the cancel out. The signed
 * flag, set by the confirm click, decides whether cancelSigning still owes a cancel message.
 */
package app.permission.access;

import app.base.presenter.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.signtransaction.message.SignMessageManager;
import app.wallet.eth.WalletSyncFetcher;

import com.dordeza.android.App;

import r0.s.c.j;

public final class PermissionAccessPresenter extends BasePresenter<PermissionAccessView> {
    /**
     * Replaceable through setMessage. SignMessageConsumer reads it when it builds the reply, so
     * whichever request is held at that moment is the one answered.
     */
    public b.j.b.a.a<String> message;
    public WalletSyncFetcher ethWalletUseCase;
    public SignMessageManager signMessageManager;
    /**
     * Stays false until the confirm click sets it.
     */
    public boolean signed;

    public PermissionAccessPresenter(b.j.b.a.a<String> message) {
        j.e(message, "message");
        this.message = message;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.signMessageManager = appComponent.signMessageManagerProvider.get();
        this.ethWalletUseCase = appComponent.provideWalletUseCase();
    }

    /** A newer request for the same permission takes the place of the one on screen. */
    public void setMessage(b.j.b.a.a<String> message) {
        this.message = message;
    }

    @Override
    public void cancelSigning() {
        // Pending work is dropped first. A cancel message carrying the current request then goes
        // out only if confirm was never tapped.
        this.disposables.clear();
        if (!this.signed) {
            SignMessageManager signMessageManager = this.signMessageManager;
            if (signMessageManager != null) {
                signMessageManager.send(new kotlin.Pair<>("sign_cancel_message", this.message));
                return;
            }
            j.k("signMessageManager");
            throw null;
        }
    }
}
