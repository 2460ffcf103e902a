package app.stake.detail;

import app.wallet.model3.Coin;
import app.wallet.stake.Stake;

// Each call is recorded as a command and then forwarded to every attached view.
public class StakeDetailViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<StakeDetailView> implements StakeDetailView {
	/**
	 * Every method follows the same shape. The command is built and handed to y before z is
	 * checked, so it is passed on even when no view is attached. The loop and the second y call
	 * run only when z is non-null and non-empty; with no views, neither happens.
	 */
	@Override
	public void showSyncProgress() {
		ShowSyncProgressCommand command = new ShowSyncProgressCommand();
		this.mViewCommands.beforeApply(command);

		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (StakeDetailView listener : this.mViews) {
				listener.showSyncProgress();
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showStakesViews(Stake stake) {
		// The stake is kept in the command, so running the command later calls the view with this
		// same argument.
		ShowStakesViewsCommand command = new ShowStakesViewsCommand(stake);
		this.mViewCommands.beforeApply(command);

		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (StakeDetailView listener : this.mViews) {
				listener.showStakesViews(stake);
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showInvestView(Coin invest) {
		ShowInvestViewCommand command = new ShowInvestViewCommand(invest);
		this.mViewCommands.beforeApply(command);

		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (StakeDetailView listener : this.mViews) {
				listener.showInvestView(invest);
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showStake(Stake stake) {
		ShowStakeCommand command = new ShowStakeCommand(stake);
		this.mViewCommands.beforeApply(command);

		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (StakeDetailView listener : this.mViews) {
				listener.showStake(stake);
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void closeView() {
		CloseViewCommand command = new CloseViewCommand();
		this.mViewCommands.beforeApply(command);

		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (StakeDetailView listener : this.mViews) {
				listener.closeView();
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void hideSyncProgress() {
		HideSyncProgressCommand command = new HideSyncProgressCommand();
		this.mViewCommands.beforeApply(command);

		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (StakeDetailView listener : this.mViews) {
				listener.hideSyncProgress();
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showWithdrawDialog(String message) {
		// The message is kept in the command, so running it later passes the same text to the
		// view.
		ShowWithdrawDialogCommand command = new ShowWithdrawDialogCommand(message);
		this.mViewCommands.beforeApply(command);

		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (StakeDetailView listener : this.mViews) {
				listener.showWithdrawDialog(message);
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showWithdrawPleaseWaitAlert() {
		ShowWithdrawPleaseWaitAlertCommand command = new ShowWithdrawPleaseWaitAlertCommand();
		this.mViewCommands.beforeApply(command);

		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (StakeDetailView listener : this.mViews) {
				listener.showWithdrawPleaseWaitAlert();
			}

			this.mViewCommands.afterApply(command);
		}

	}

	/**
	 * Each command class passes its view method's name and, in a(), calls that method on the
	 * target with the values it stored.
	 */
	public class ShowSyncProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public ShowSyncProgressCommand() {
			// This name must match the view method the command calls.
			super("showSyncProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(com.arellomobile.mvp.MvpView target) {
			((StakeDetailView) target).showSyncProgress();
		}
	}

	public class ShowStakesViewsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final Stake stake;

		public ShowStakesViewsCommand(Stake stake) {
			super("showStakesViews", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.stake = stake;
		}

		@Override
		public void apply(com.arellomobile.mvp.MvpView target) {
			((StakeDetailView) target).showStakesViews(this.stake);
		}
	}

	/**
	 * Holds the Coin so the view can be called with it again when the command runs.
	 */
	public class ShowInvestViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final Coin invest;

		public ShowInvestViewCommand(Coin invest) {
			super("showInvestView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.invest = invest;
		}

		@Override
		public void apply(com.arellomobile.mvp.MvpView target) {
			((StakeDetailView) target).showInvestView(this.invest);
		}
	}

	public class ShowStakeCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final Stake stake;

		public ShowStakeCommand(Stake stake) {
			super("showStake", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.stake = stake;
		}

		@Override
		public void apply(com.arellomobile.mvp.MvpView target) {
			((StakeDetailView) target).showStake(this.stake);
		}
	}

	public class HideSyncProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public HideSyncProgressCommand() {
			super("hideSyncProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(com.arellomobile.mvp.MvpView target) {
			((StakeDetailView) target).hideSyncProgress();
		}
	}

	public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public CloseViewCommand() {
			super("closeView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(com.arellomobile.mvp.MvpView target) {
			((StakeDetailView) target).closeView();
		}
	}

	public class ShowWithdrawDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final String message;

		public ShowWithdrawDialogCommand(String message) {
			super("showWithdrawDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(com.arellomobile.mvp.MvpView target) {
			((StakeDetailView) target).showWithdrawDialog(this.message);
		}
	}

	public class ShowWithdrawPleaseWaitAlertCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public ShowWithdrawPleaseWaitAlertCommand() {
			super("showWithdrawPleaseWaitAlert", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(com.arellomobile.mvp.MvpView target) {
			((StakeDetailView) target).showWithdrawPleaseWaitAlert();
		}
	}
}
