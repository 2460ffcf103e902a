package app.addresses.btc.chain;

import java.util.List;
import java.util.Set;

/**
 * Turns each view call into a command, hands it to the dispatcher, then calls any attached views
 * directly.
 */
public class AddressesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<AddressesView> implements AddressesView {

    /**
     * copyAddress is registered with b.c.a.l.d.c and showAddresses with b.c.a.l.d.b_2. Keep each
     * class paired with its own method.
     */
    public class CopyAddressCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String address;

        public CopyAddressCommand(String address) {
            super("copyAddress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView mvpView) {
            ((AddressesView) mvpView).copyAddress(this.address);
        }
    }

    public class ShowAddressesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<String> addresses;

        public ShowAddressesCommand(List<String> addresses) {
            super("showAddresses", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView mvpView) {
            ((AddressesView) mvpView).showAddresses(this.addresses);
        }
    }

    @Override
    public void copyAddress(String address) {
        CopyAddressCommand viewCommand = new CopyAddressCommand(address);
        com.arellomobile.mvp.viewstate.ViewCommands<AddressesView> eventDispatcher = this.mViewCommands;
        // Goes to the dispatcher before any view is called. The second dispatcher call happens
        // only if a view was called directly.
        eventDispatcher.beforeApply(viewCommand);
        Set<AddressesView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (AddressesView view : this.mViews) {
                view.copyAddress(address);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<AddressesView> eventDispatcherAfter = this.mViewCommands;
            eventDispatcherAfter.afterApply(viewCommand);
        }
    }

    @Override
    public void showAddresses(List<String> addresses) {
        // The list is stored by reference, so a replay uses the same list object that was passed
        // in.
        ShowAddressesCommand viewCommand = new ShowAddressesCommand(addresses);
        com.arellomobile.mvp.viewstate.ViewCommands<AddressesView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(viewCommand);
        Set<AddressesView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (AddressesView view : this.mViews) {
                view.showAddresses(addresses);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<AddressesView> eventDispatcherAfter = this.mViewCommands;
            eventDispatcherAfter.afterApply(viewCommand);
        }
    }
}
