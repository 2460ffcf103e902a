package app.addresses.bch.fragment;

import java.util.List;

/**
 * Sits between the presenter and the attached views. Each call becomes a command, is passed to the
 * dispatcher, and is then forwarded to every attached view.
 */
public class AddressesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<AddressesView> implements AddressesView {

    @Override
    public void showAddresses(List<String> addresses) {
        // The dispatcher receives the command before any view is checked, so this happens even
        // with no view attached.
        ShowAddressesCommand command = new ShowAddressesCommand(addresses);
        com.arellomobile.mvp.viewstate.ViewCommands<AddressesView> dispatcher = y;
        dispatcher.beforeApply(command);
        // With no view attached the method returns here, and the second dispatcher step is
        // skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddressesView view : mViews) {
            view.showAddresses(addresses);
        }

        // The second dispatcher step runs only after all attached views have been called.
        dispatcher = y;
        dispatcher.afterApply(command);
    }

    @Override
    public void copyAddress(String address) {
        // Follows the same steps as showAddresses, but the command is built with a different class
        // argument.
        CopyAddressCommand command = new CopyAddressCommand(address);
        com.arellomobile.mvp.viewstate.ViewCommands<AddressesView> dispatcher = y;
        dispatcher.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddressesView view : mViews) {
            view.copyAddress(address);
        }

        dispatcher = y;
        dispatcher.afterApply(command);
    }

    public class ShowAddressesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final List<String> addresses;

        public ShowAddressesCommand(List<String> addresses) {
            super("showAddresses", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddressesView) target).showAddresses(addresses);
        }
    }

    public class CopyAddressCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final String address;

        public CopyAddressCommand(String address) {
            super("copyAddress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddressesView) target).copyAddress(address);
        }
    }
}
