/*
 * StakeDetailView calls become command objects that hold their arguments, so they can be replayed
 * later. Each method builds its command, hands it to mViewCommands.beforeApply, calls the same
 * method on each element of z, and then calls afterApply. Each nested command class passes its
 * method name and AddToEndStrategy to super, and its a(target) casts the target to StakeDetailView
 * and repeats the call with the stored arguments.
 */
package app.stake.detail;

import app.wallet.model3.Coin;
import app.wallet.stake.Stake;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

// Each call is recorded as a command and then forwarded to every attached view.
public class StakeDetailViewDispatcher extends b.c.a.l.a<StakeDetailView> implements StakeDetailView {
	@Override
	public void showSyncProgress() {
		// beforeApply runs whether or not z has elements, but the loop and afterApply run only
		// when z is non-null and non-empty. In the empty case the call exists only as the recorded
		// command.
		ShowSyncProgressCommand command = new ShowSyncProgressCommand();
		this.mViewCommands.beforeApply(command);

		if (this.z != null && !this.z.isEmpty()) {
			for (StakeDetailView listener : this.z) {
				listener.showSyncProgress();
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showStakesViews(Stake stake) {
		// The command keeps the stake reference passed here, so a replay shows this stake even
		// after the presenter's stake field has been replaced.
		ShowStakesViewsCommand command = new ShowStakesViewsCommand(stake);
		this.mViewCommands.beforeApply(command);

		if (this.z != null && !this.z.isEmpty()) {
			for (StakeDetailView listener : this.z) {
				listener.showStakesViews(stake);
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showInvestView(Coin invest) {
		ShowInvestViewCommand command = new ShowInvestViewCommand(invest);
		this.mViewCommands.beforeApply(command);

		if (this.z != null && !this.z.isEmpty()) {
			for (StakeDetailView listener : this.z) {
				listener.showInvestView(invest);
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showStake(Stake stake) {
		// The presenter's d() reaches this method both directly and from each stream item, so
		// several ShowStakeCommand objects can be recorded in turn.
		ShowStakeCommand command = new ShowStakeCommand(stake);
		this.mViewCommands.beforeApply(command);

		if (this.z != null && !this.z.isEmpty()) {
			for (StakeDetailView listener : this.z) {
				listener.showStake(stake);
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void closeView() {
		CloseViewCommand command = new CloseViewCommand();
		this.mViewCommands.beforeApply(command);

		if (this.z != null && !this.z.isEmpty()) {
			for (StakeDetailView listener : this.z) {
				listener.closeView();
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void hideSyncProgress() {
		// Reached from PresenterErrorHandler and from both callbacks of the presenter's sync-state
		// subscription.
		HideSyncProgressCommand command = new HideSyncProgressCommand();
		this.mViewCommands.beforeApply(command);

		if (this.z != null && !this.z.isEmpty()) {
			for (StakeDetailView listener : this.z) {
				listener.hideSyncProgress();
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showWithdrawDialog(String message) {
		// The message travels inside the command, so a replay repeats the same dialog text.
		ShowWithdrawDialogCommand command = new ShowWithdrawDialogCommand(message);
		this.mViewCommands.beforeApply(command);

		if (this.z != null && !this.z.isEmpty()) {
			for (StakeDetailView listener : this.z) {
				listener.showWithdrawDialog(message);
			}

			this.mViewCommands.afterApply(command);
		}

	}

	@Override
	public void showWithdrawPleaseWaitAlert() {
		ShowWithdrawPleaseWaitAlertCommand command = new ShowWithdrawPleaseWaitAlertCommand();
		this.mViewCommands.beforeApply(command);

		if (this.z != null && !this.z.isEmpty()) {
			for (StakeDetailView listener : this.z) {
				listener.showWithdrawPleaseWaitAlert();
			}

			this.mViewCommands.afterApply(command);
		}

	}

	/**
	 * Under AddToEndStrategy every call, including repeated ones, is appended to the command queue
	 * rather than replacing an earlier command.
	 */
	public class ShowSyncProgressCommand extends b.c.a.l.b_2 {
		public ShowSyncProgressCommand() {
			super("showSyncProgress", AddToEndStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((StakeDetailView) target).showSyncProgress();
		}
	}

	public class ShowStakesViewsCommand extends b.c.a.l.b_2 {
		public final Stake stake;

		public ShowStakesViewsCommand(Stake stake) {
			super("showStakesViews", AddToEndStrategy.class);
			this.stake = stake;
		}

		@Override
		public void a(b.c.a.f target) {
			((StakeDetailView) target).showStakesViews(this.stake);
		}
	}

	public class ShowInvestViewCommand extends b.c.a.l.b_2 {
		public final Coin invest;

		public ShowInvestViewCommand(Coin invest) {
			super("showInvestView", AddToEndStrategy.class);
			this.invest = invest;
		}

		@Override
		public void a(b.c.a.f target) {
			((StakeDetailView) target).showInvestView(this.invest);
		}
	}

	/**
	 * a(target) replays showStake with the stake captured at construction, not the presenter's
	 * current one.
	 */
	public class ShowStakeCommand extends b.c.a.l.b_2 {
		public final Stake stake;

		public ShowStakeCommand(Stake stake) {
			super("showStake", AddToEndStrategy.class);
			this.stake = stake;
		}

		@Override
		public void a(b.c.a.f target) {
			((StakeDetailView) target).showStake(this.stake);
		}
	}

	public class HideSyncProgressCommand extends b.c.a.l.b_2 {
		public HideSyncProgressCommand() {
			super("hideSyncProgress", AddToEndStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((StakeDetailView) target).hideSyncProgress();
		}
	}

	/**
	 * closeView is queued with the same AddToEndStrategy, so a view that attaches later also
	 * receives it on replay.
	 */
	public class CloseViewCommand extends b.c.a.l.b_2 {
		public CloseViewCommand() {
			super("closeView", AddToEndStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((StakeDetailView) target).closeView();
		}
	}

	public class ShowWithdrawDialogCommand extends b.c.a.l.b_2 {
		public final String message;

		public ShowWithdrawDialogCommand(String message) {
			super("showWithdrawDialog", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void a(b.c.a.f target) {
			((StakeDetailView) target).showWithdrawDialog(this.message);
		}
	}

	/**
	 * Carries no arguments, so every replay produces the same alert.
	 */
	public class ShowWithdrawPleaseWaitAlertCommand extends b.c.a.l.b_2 {
		public ShowWithdrawPleaseWaitAlertCommand() {
			super("showWithdrawPleaseWaitAlert", AddToEndStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((StakeDetailView) target).showWithdrawPleaseWaitAlert();
		}
	}
}
