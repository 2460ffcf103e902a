/*
 * Turns taps on the withdrawal-success screen into presenter calls; one listener class serves four
 * controls, and the integer given at construction picks the branch. Every branch casts the stored
 * object to WithdrawSuccessFragment and goes through getPresenter(), so the presenter must be
 * bound before the first tap. Each branch then makes one call on the presenter's C.
 */
package app.withdraw.success;

import android.view.View;

import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model3.BtcWallet;

public final class WithdrawSuccessClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                WithdrawSuccessFragment withdrawSuccessFragment = (WithdrawSuccessFragment)this.fragment;
                withdrawSuccessFragment.getPresenter().C.openAmountView();
                return;
            }
            case 1: {
                WithdrawSuccessFragment withdrawSuccessFragment = (WithdrawSuccessFragment)this.fragment;
                withdrawSuccessFragment.getPresenter().C.close();
                return;
            }
            case 2: {
                WithdrawSuccessFragment withdrawSuccessFragment = (WithdrawSuccessFragment)this.fragment;
                WithdrawSuccessPresenter presenter = withdrawSuccessFragment.getPresenter();
                WithdrawTransactionInfo transactionInfo = presenter.transactionInfo;
                // Sharing is only offered for BTC withdrawals
                if (transactionInfo.wallet instanceof BtcWallet) {
                    presenter.C
                            .shareTransaction(transactionInfo,
                                    presenter.hash);
                }
                return;
            }
            case 3: {
                WithdrawSuccessFragment withdrawSuccessFragment = (WithdrawSuccessFragment)this.fragment;
                WithdrawSuccessPresenter presenter = withdrawSuccessFragment.getPresenter();
                // Opens an external sell-checkout page with the transaction's payment id appended
                // as the t parameter; a null paymentId would be appended as the text null.
                presenter.C.openUrl("https://checkout.simplexcc.com/sell?t=" + presenter.transactionInfo.paymentId);
                return;
            }
        }
        // An action code other than 0 to 3 falls through to here and ends in a
        // NullPointerException.
        throw null;
    }

    /**
     * WithdrawSuccessFragment passes 0 for withdraw-more, 1 for done, 2 for share and 3 for the
     * hint text.
     */
    public WithdrawSuccessClickListener(int n, Object object) {
        this.action = n;
        this.fragment = object;
    }
}
