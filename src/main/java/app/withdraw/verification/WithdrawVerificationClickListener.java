/*
 * Turns taps on the withdrawal-verification screen into calls on the presenter, using the action
 * code given at construction: 0 closes the screen and 1 opens an email app. The stored object must
 * be a WithdrawVerificationFragment whose presenter field is already set.
 */
package app.withdraw.verification;

import android.view.View;

import r0.s.c.j;

public final class WithdrawVerificationClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                WithdrawVerificationFragment withdrawVerificationFragment = (WithdrawVerificationFragment)this.fragment;
                b.c.a.d mvpPresenter = withdrawVerificationFragment.presenter;
                if (mvpPresenter == null) {
                    j.k("presenter");
                    throw null;
                }
                ((WithdrawVerificationView) mvpPresenter.C).close();
                return;
            }
            case 1: {
                WithdrawVerificationFragment withdrawVerificationFragment = (WithdrawVerificationFragment)this.fragment;
                b.c.a.d mvpPresenter = withdrawVerificationFragment.presenter;
                if (mvpPresenter == null) {
                    j.k("presenter");
                    throw null;
                }
                ((WithdrawVerificationView) mvpPresenter.C).openEmailApp();
                return;
            }
        }
        // Any other action code ends in a NullPointerException.
        throw null;
    }

    /**
     * WithdrawVerificationFragment passes 0 for the done button and 1 for the check-inbox button.
     */
    public WithdrawVerificationClickListener(int n, Object object) {
        this.action = n;
        this.fragment = object;
    }
}
