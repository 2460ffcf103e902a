/*
 * Turns each shareAddresses call into a command and forwards it to every attached view.
 * beforeApply and afterApply let the strategy update the command queue. Under
 * OneExecutionStateStrategy the command is applied once. afterApply runs only when a view was
 * attached, so with none attached the command waits in the queue until a view attaches.
 */
package app.quavilor.addresses;

import app.wallet.address.AddressSource;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class ShareAddressesViewState extends MvpViewState<ShareAddressesView> implements ShareAddressesView {
    @Override
    public void shareAddresses(List<String> addresses, AddressSource addressChain) {
        ShareAddressesCommand command = new ShareAddressesCommand(addresses, addressChain);
        ViewCommands<ShareAddressesView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ShareAddressesView addressesView : this.mViews) {
                addressesView.shareAddresses(addresses, addressChain);
            }
            ViewCommands<ShareAddressesView> viewCommands2 = this.mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    public class ShareAddressesCommand extends ViewCommand<ShareAddressesView> {
        public final List<String> addresses;
        public final AddressSource addressChain;

        public ShareAddressesCommand(List<String> addresses, AddressSource addressChain) {
            // The tag and strategy are fixed for this command class. Each call still creates its
            // own command with its own list and chain.
            super("shareAddresses", OneExecutionStateStrategy.class);
            this.addresses = addresses;
            this.addressChain = addressChain;
        }

        @Override
        public void apply(ShareAddressesView view) {
            view.shareAddresses(this.addresses, this.addressChain);
        }
    }
}
