/*
 * Moxy view state for BtcAddressesView. shareAddresses wraps its arguments in a
 * ShareAddressesCommand, queues it, forwards the call to every attached view and marks it applied.
 * When no view is attached it returns early, and the one-execution command waits in the queue for
 * replay.
 */
package app.settings.addresses.bitcoin;

import app.wallet.address.AddressOrigin;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class BtcAddressesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<BtcAddressesView> implements BtcAddressesView {

	@Override
	public void shareAddresses(List<String> addresses, AddressOrigin options) {
		ShareAddressesCommand event = new ShareAddressesCommand(addresses, options);
		this.mViewCommands.beforeApply(event);
		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}
		for (BtcAddressesView target : this.mViews) {
			target.shareAddresses(addresses, options);
		}
		mViewCommands.afterApply(event);
	}

	public class ShareAddressesCommand extends ViewCommand {
		/**
		 * Holds the same list reference the caller passed, so changes made to that list before
		 * replay appear in the replayed call.
		 */
		public final List<String> addresses;
		public final AddressOrigin options;

		public ShareAddressesCommand(List<String> addresses, AddressOrigin options) {
			super("shareAddresses", OneExecutionStateStrategy.class);
			this.addresses = addresses;
			this.options = options;
		}

		@Override
		public void apply(MvpView t) {
			((BtcAddressesView)t).shareAddresses(addresses, options);
		}
	}

}
