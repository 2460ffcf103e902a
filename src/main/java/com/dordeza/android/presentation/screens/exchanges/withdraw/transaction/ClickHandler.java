/*
 * Turns a click on WithdrawTransactionActivity into a presenter call, choosing the branch by the
 * fixed action id given at construction, so one listener class serves two views. Both branches
 * read the activity's public presenter field and throw an uninitialized-property exception if it
 * has not been assigned yet.
 */
package com.dordeza.android.presentation.screens.exchanges.withdraw.transaction;

import app.client.core.domain.support.ContactSupport;
import app.client.core.presentation.screens.exchanges.withdraw.transaction.ContactSupportError;
import app.client.core.presentation.screens.exchanges.withdraw.transaction.ContactSupportSuccess;
import app.client.core.presentation.screens.exchanges.withdraw.transaction.WithdrawTransactionPresenter;
import app.client.core.presentation.screens.exchanges.withdraw.transaction.WithdrawTransactionView;

import android.view.View;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.internal.Intrinsics;

// Action 0 contacts support, action 1 copies the transaction id
public final class ClickHandler implements View.OnClickListener {
    /**
     * Either 0 or 1, as set by WithdrawTransactionActivity when it builds each listener.
     */
    public final int actionId;
    /**
     * Held as Object and cast to WithdrawTransactionActivity on each click, so a target of another
     * type fails with ClassCastException only when the view is clicked.
     */
    public final Object target;

    public ClickHandler(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        // Any id other than 0 or 1 reaches throw null, which throws a NullPointerException.
        if (i != 0) {
            if (i == 1) {
                WithdrawTransactionPresenter presenter = ((WithdrawTransactionActivity) this.target).presenter;
                if (presenter != null) {
                    ((WithdrawTransactionView) presenter.view).copyHash(presenter.transaction.id);
                } else {
                    // Throws when the presenter is unassigned; the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            WithdrawTransactionPresenter presenter = ((WithdrawTransactionActivity) this.target).presenter;
            if (presenter != null) {
                ContactSupport contactSupport = presenter.contactSupport;
                if (contactSupport != null) {
                    // Requests a support email under the "Withdraw" key; the Single starts its
                    // work only when it is subscribed below.
                    Single emailSingle = contactSupport.getEmailFor("Withdraw");
                    ContactSupportSuccess onSuccess = new ContactSupportSuccess(presenter);
                    ContactSupportError onError = ContactSupportError.INSTANCE;
                    // The observer pairs a success handler bound to this presenter with a shared
                    // error handler.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                    emailSingle.subscribe(observer);
                    Intrinsics.checkNotNullExpressionValue(observer, "contactSupport.getEmailF\u2026Trace()\n                }");
                    // The observer is handed to the presenter so that its disposal is tied to the
                    // presenter's other subscriptions.
                    presenter.addDisposable(observer);
                    return;
                }
                // Same guard as for the presenter, here for the contactSupport property.
                Intrinsics.throwUninitializedPropertyAccessException("contactSupport");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
