/*
 * Moxy view state for AddressesView. Each show method wraps its call in a command, registers that
 * command with the queue, forwards the call to every attached view, and then reports the command
 * as applied. The commands use OneExecutionStateStrategy, so a call made while no view is attached
 * stays queued and is replayed through the command's apply when a view attaches; after that the
 * queue drops it. The five methods differ only in the view method and command class they use.
 */
package app.settings.addresses;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class AddressesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<AddressesView> implements AddressesView {

	@Override
	public void showBtcvAddresses() {
		ShowBtcvAddressesCommand event = new ShowBtcvAddressesCommand();
		// beforeApply runs before the empty check, so a command issued while no view is attached
		// is still stored for later replay.
		this.mViewCommands.beforeApply(event);
		// If mViews is null or empty, the method returns early and skips afterApply, so the
		// command stays in the queue.
		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}
		for (AddressesView target : this.mViews) {
			target.showBtcvAddresses();
		}
		// Calling afterApply after the loop lets the one-execution strategy remove the command, so
		// a view that attaches later does not receive it again.
		mViewCommands.afterApply(event);
	}

	@Override
	public void showBtcSegwitAddresses() {
		ShowBtcSegwitAddressesCommand event = new ShowBtcSegwitAddressesCommand();
		this.mViewCommands.beforeApply(event);
		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}
		for (AddressesView target : this.mViews) {
			target.showBtcSegwitAddresses();
		}
		mViewCommands.afterApply(event);
	}

	@Override
	public void showDogeAddresses() {
		ShowDogeAddressesCommand event = new ShowDogeAddressesCommand();
		this.mViewCommands.beforeApply(event);
		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}
		for (AddressesView target : this.mViews) {
			target.showDogeAddresses();
		}
		mViewCommands.afterApply(event);
	}

	@Override
	public void showBtcAddresses() {
		ShowBtcAddressesCommand event = new ShowBtcAddressesCommand();
		this.mViewCommands.beforeApply(event);
		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}
		for (AddressesView target : this.mViews) {
			target.showBtcAddresses();
		}
		mViewCommands.afterApply(event);
	}


	@Override
	public void showBchAddresses() {
		ShowBchAddressesCommand event = new ShowBchAddressesCommand();
		this.mViewCommands.beforeApply(event);
		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}
		for (AddressesView target : this.mViews) {
			target.showBchAddresses();
		}
		mViewCommands.afterApply(event);
	}

	/**
	 * Each command replays its single call on the view it is given. The tag string and OneExecutionStateStrategy.class go
	 * to b_2 unchanged.
	 */
	public class ShowBtcvAddressesCommand extends ViewCommand {

		public ShowBtcvAddressesCommand() { super("showBtcvAddressesView", OneExecutionStateStrategy.class); }

		@Override
		public void apply(MvpView t) {
			((AddressesView)t).showBtcvAddresses();
		}
	}

	public class ShowDogeAddressesCommand extends ViewCommand {

		public ShowDogeAddressesCommand() { super("showDogeAddressesView", OneExecutionStateStrategy.class); }

		@Override
		public void apply(MvpView t) {
			((AddressesView)t).showDogeAddresses();
		}
	}

	public class ShowBtcSegwitAddressesCommand extends ViewCommand {

		public ShowBtcSegwitAddressesCommand() { super("showBtcSegwitAddressesView", OneExecutionStateStrategy.class); }

		/**
		 * Like the other commands, apply casts the MvpView it receives to AddressesView, so it
		 * fails with ClassCastException for any other view type.
		 */
		@Override
		public void apply(MvpView t) {
			((AddressesView)t).showBtcSegwitAddresses();
		}
	}

	public class ShowBchAddressesCommand extends ViewCommand {

		public ShowBchAddressesCommand() { super("showBchAddressesView", OneExecutionStateStrategy.class); }

		@Override
		public void apply(MvpView t) {
			((AddressesView)t).showBchAddresses();
		}
	}

	public class ShowBtcAddressesCommand extends ViewCommand {

		public ShowBtcAddressesCommand() { super("showBtcAddressesView", OneExecutionStateStrategy.class); }

		@Override
		public void apply(MvpView t) {
			((AddressesView)t).showBtcAddresses();
		}
	}

}
