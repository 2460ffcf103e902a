/*
 * Answers a permission request with the wallet address. accept takes the Optional from the wallet
 * fetch and builds a new message with the wallet's address as its value, copying z and A from the
 * request. It sends that under "sign_personal_message", then calls onPermissionAccessGranted on
 * the presenter's view.
 */
package app.permission.access;

import app.signtransaction.message.SignMessageManager;
import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;

import r0.s.c.j;

public final class SignMessageConsumer<T> implements io.reactivex.functions.Consumer {
    public final PermissionAccessPresenter presenter;

    public SignMessageConsumer(PermissionAccessPresenter permissionAccessPresenter) {
        this.presenter = permissionAccessPresenter;
    }

    @Override
    public void accept(Object obj) {
        Optional optional = (Optional) obj;
        SignMessageManager signMessageManager = this.presenter.signMessageManager;
        if (signMessageManager != null) {
            Object value = optional.value;
            j.c(value);
            String str = ((EthWallet) value).address;
            b.j.b.a.a message = this.presenter.message;
            // z and A are copied from whatever message the presenter holds right now, so a
            // setMessage after confirm changes which request is answered.
            long z = message.z;
            b.j.b.b.a a = message.A;
            b.j.b.a.a signedMessage = new b.j.b.a.a<>(str, z, a);
            signMessageManager.send(new kotlin.Pair<String, b.j.b.a.a<String>>("sign_personal_message", signedMessage));
            this.presenter.view.onPermissionAccessGranted();
            return;
        }
        j.k("signMessageManager");
        throw null;
    }
}
