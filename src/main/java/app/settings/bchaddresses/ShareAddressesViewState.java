package app.settings.bchaddresses;

import app.wallet.address.AddressKind;

import java.util.List;

public class ShareAddressesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ShareAddressesView> implements ShareAddressesView {

    @Override
    public void shareAddresses(List<String> addresses, AddressKind addressChain) {
        // The dispatcher receives the command before any view is checked, so this step runs even
        // with no view attached.
        ShareAddressesCommand command = new ShareAddressesCommand(addresses, addressChain);
        com.arellomobile.mvp.viewstate.ViewCommands<ShareAddressesView> dispatcher = y;
        dispatcher.beforeApply(command);
        // With no view attached the method returns here, and the second dispatcher step is
        // skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ShareAddressesView view : mViews) {
            view.shareAddresses(addresses, addressChain);
        }

        // The second dispatcher step runs only after every attached view has received the call.
        dispatcher = y;
        dispatcher.afterApply(command);
    }

    public class ShareAddressesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final List<String> addresses;
        public final AddressKind addressChain;

        public ShareAddressesCommand(List<String> addresses, AddressKind addressChain) {

            super("shareAddresses", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addresses = addresses;
            this.addressChain = addressChain;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((ShareAddressesView) target).shareAddresses(addresses, addressChain);
        }
    }
}
