package app.settings.doge.addresses;

import java.util.List;
import java.util.Set;

import app.wallet.address.AddressCategory;

public class ShareAddressesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ShareAddressesView> implements ShareAddressesView {

    /**
     * Holds the address list and format so the shareAddresses call can be replayed on a view.
     */
    public class ShareAddressesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<String> addresses;
        public final AddressCategory shareFormat;

        public ShareAddressesCommand(List<String> addresses, AddressCategory shareFormat) {
            super("shareAddresses", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.addresses = addresses;
            this.shareFormat = shareFormat;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView mvpView) {
            ((ShareAddressesView) mvpView).shareAddresses(this.addresses, this.shareFormat);
        }
    }

    @Override
    public void shareAddresses(List<String> addresses, AddressCategory shareFormat) {
        // The command reaches the dispatcher before any view is called. The second dispatcher call
        // happens only if at least one view was called directly.
        ShareAddressesCommand viewCommand = new ShareAddressesCommand(addresses, shareFormat);
        com.arellomobile.mvp.viewstate.ViewCommands<ShareAddressesView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(viewCommand);
        Set<ShareAddressesView> set = this.mViews;
        // A null or empty view set means nothing is delivered directly.
        if (set != null && !set.isEmpty()) {
            for (ShareAddressesView view : this.mViews) {
                view.shareAddresses(addresses, shareFormat);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<ShareAddressesView> eventDispatcherAfter = this.mViewCommands;
            eventDispatcherAfter.afterApply(viewCommand);
        }
    }
}
