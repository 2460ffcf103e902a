/*
 * Fans out each FeeView call to every FeeView in z and hands a matching action object to
 * mViewCommands. Each public method builds its own action carrying the call's arguments and calls
 * beforeApply. Only if z is non-null and non-empty does it invoke the method on each delegate in
 * iteration order and then call afterApply. Each action's a method repeats the same call on a
 * given host, so the recorded call can be re-run with the same arguments.
 */
package app.sell.flow;

import app.wallet.model.WithdrawTransactionInfo;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class ViewDispatcher extends b.c.a.l.a<FeeView> implements FeeView {

    /**
     * Replays showErrorNotEnoughMoneyForFee on the host given to a. Each action class below has
     * this shape and pairs its own method name with OneExecutionStateStrategy.
     */
    public class NotEnoughMoneyFeeAction extends b.c.a.l.b_2 {

		public NotEnoughMoneyFeeAction() {
            super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
        }

        /**
         * a casts the host to FeeView, so a host of any other type raises ClassCastException.
         */
        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showErrorNotEnoughMoneyForFee();
        }
    }

	@Override
	public void showErrorNotEnoughMoneyForFee() {
        // A new action is built on every call, so two calls produce two distinct actions.
        NotEnoughMoneyFeeAction action = new NotEnoughMoneyFeeAction();
        // beforeApply runs even when no delegate exists, so the action reaches mViewCommands
        // whatever z holds.
        this.mViewCommands.beforeApply(action);
        // With z null or empty no delegate is called and afterApply is skipped, leaving only the
        // beforeApply call for this action.
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
                delegate.showErrorNotEnoughMoneyForFee();
            }

            // afterApply runs once after the whole loop, not per delegate; if a delegate throws,
            // the loop stops and afterApply is not reached.
            this.mViewCommands.afterApply(action);
        }
    }

    public class HideLoadingFeeAction extends b.c.a.l.b_2 {

		public HideLoadingFeeAction() {
            super("hideLoadingFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).hideLoadingFee();
        }
    }

	@Override
	public void hideLoadingFee() {
        // hideLoadingFee and showLoadingFee take no arguments, so their actions hold no fields and
        // every replay is identical.
        HideLoadingFeeAction action = new HideLoadingFeeAction();
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
                delegate.hideLoadingFee();
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class ShowLoadingFeeAction extends b.c.a.l.b_2 {

		public ShowLoadingFeeAction() {
            super("showLoadingFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showLoadingFee();
        }
    }

	@Override
	public void showLoadingFee() {
        // The action is built before the delegate check, so it exists even when z is empty.
        ShowLoadingFeeAction action = new ShowLoadingFeeAction();
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
                delegate.showLoadingFee();
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class ErrorAction extends b.c.a.l.b_2 {

		/**
		 * Captured at construction, so a later run of a shows the same text the caller passed.
		 */
		public final String message;
		public ErrorAction(String sourceTag) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = sourceTag;
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showError(message);
        }
    }

	@Override
	public void showError(String message) {
        // The message is stored in the action before any delegate runs; a null message is stored
        // and forwarded unchanged.
        ErrorAction action = new ErrorAction(message);
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
	            // Every delegate receives the same message reference.
	            delegate.showError(message);
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class HideLoadingAction extends b.c.a.l.b_2 {

		public HideLoadingAction() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).hideLoading();
        }
    }

	@Override
	public void hideLoading() {
        HideLoadingAction action = new HideLoadingAction();
        this.mViewCommands.beforeApply(action);
        // Each delegate's hideLoading runs synchronously on the calling thread before afterApply.
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
                delegate.hideLoading();
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class ShowLoadingAction extends b.c.a.l.b_2 {

		public ShowLoadingAction() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showLoading();
        }
    }

	@Override
	public void showLoading() {
        // showLoading is distinct from showLoadingFee: each has its own action class and method
        // name passed to the superclass.
        ShowLoadingAction action = new ShowLoadingAction();
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
            	delegate.showLoading();
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class SuccessViewAction extends b.c.a.l.b_2 {

		/**
		 * Holds the WithdrawTransactionInfo under the name wallet, which becomes the first
		 * argument of showSuccessView when a runs.
		 */
		public final WithdrawTransactionInfo wallet;
		public final String message;
		public SuccessViewAction(WithdrawTransactionInfo sourceWallet, String sourceTag) {
            super("showSuccessView", OneExecutionStateStrategy.class);
            this.wallet = sourceWallet;
            this.message = sourceTag;
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showSuccessView(wallet, message);
        }
    }

	@Override
	public void showSuccessView(WithdrawTransactionInfo wallet, String message) {
        // Both arguments are captured in the action, so a replay repeats the exact pair.
        SuccessViewAction action = new SuccessViewAction(wallet, message);
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
            	delegate.showSuccessView(wallet, message);
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class SyncInProgressErrorAction extends b.c.a.l.b_2 {

		/**
		 * The text forwarded to showErrorSyncInProgress; the error consumers in this package pass
		 * a wallet or token short name here.
		 */
		public final String message;
		public SyncInProgressErrorAction(String sourceTag) {
            super("showErrorSyncInProgress", OneExecutionStateStrategy.class);
            this.message = sourceTag;
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showErrorSyncInProgress(message);
        }
    }

	@Override
	public void showErrorSyncInProgress(String message) {
        // Same sequence as showError, but with its own action class and method name.
        SyncInProgressErrorAction action = new SyncInProgressErrorAction(message);
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
            	delegate.showErrorSyncInProgress(message);
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class BtcTransactionInfoAction extends b.c.a.l.b_2 {

		/**
		 * The info object is stored by reference, so any later change to that object is visible
		 * when a runs.
		 */
		public final WithdrawTransactionInfo transactionInfo;
		public BtcTransactionInfoAction(WithdrawTransactionInfo sourceTransactionInfo) {
            super("showBtcTransactionInfo", OneExecutionStateStrategy.class);
            this.transactionInfo = sourceTransactionInfo;
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showBtcTransactionInfo(transactionInfo);
        }
    }

	@Override
	public void showBtcTransactionInfo(WithdrawTransactionInfo transactionInfo) {
        // Bitcoin, Ethereum and token info each have their own method and action, so a replay
        // calls the display for the same kind of coin.
        BtcTransactionInfoAction action = new BtcTransactionInfoAction(transactionInfo);
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
            	delegate.showBtcTransactionInfo(transactionInfo);
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class EthTransactionInfoAction extends b.c.a.l.b_2 {

		/**
		 * Stores the info for showEthTransactionInfo in the same way as the Bitcoin action.
		 */
		public final WithdrawTransactionInfo transactionInfo;
		public EthTransactionInfoAction(WithdrawTransactionInfo sourceTransactionInfo) {
            super("showEthTransactionInfo", OneExecutionStateStrategy.class);
            this.transactionInfo = sourceTransactionInfo;
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showEthTransactionInfo(transactionInfo);
        }
    }

	@Override
	public void showEthTransactionInfo(WithdrawTransactionInfo transactionInfo) {
        // The argument is both stored in the action and passed directly to every delegate.
        EthTransactionInfoAction action = new EthTransactionInfoAction(transactionInfo);
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
	       delegate.showEthTransactionInfo(transactionInfo);
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class EthTokenTransactionInfoAction extends b.c.a.l.b_2 {

		public final WithdrawTransactionInfo transactionInfo;
		public EthTokenTransactionInfoAction(WithdrawTransactionInfo sourceTransactionInfo) {
            // Token info uses the method name showEthTokenTransactionInfo, separate from plain
            // Ethereum info.
            super("showEthTokenTransactionInfo", OneExecutionStateStrategy.class);
            this.transactionInfo = sourceTransactionInfo;
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showEthTokenTransactionInfo(transactionInfo);
        }
    }

	@Override
	public void showEthTokenTransactionInfo(WithdrawTransactionInfo transactionInfo) {
        // Nothing here checks the argument; null is stored and forwarded as is.
        EthTokenTransactionInfoAction action = new EthTokenTransactionInfoAction(transactionInfo);
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
	       delegate.showEthTokenTransactionInfo(transactionInfo);
            }

            this.mViewCommands.afterApply(action);
        }
    }

    public class NotEnoughMoneyAction extends b.c.a.l.b_2 {

		public NotEnoughMoneyAction() {
            // Uses the name showErrorNotEnoughMoney, distinct from the fee-shortage action, so the
            // two errors stay separate commands.
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f targetHost) {
            ((FeeView)targetHost).showErrorNotEnoughMoney();
        }
    }

	@Override
	public void showErrorNotEnoughMoney() {
        // Like every fan-out method here, afterApply is called only when z had at least one
        // delegate.
        NotEnoughMoneyAction action = new NotEnoughMoneyAction();
        this.mViewCommands.beforeApply(action);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView delegate : this.z) {
                delegate.showErrorNotEnoughMoney();
            }

            this.mViewCommands.afterApply(action);
        }
    }

}
