/*
 * Turns each AddressesListView call into a command and forwards it to every attached view.
 * beforeApply lets the command's strategy update the stored queue, and afterApply runs only when
 * at least one view is attached. showAddresses uses AddToEndStrategy, so shown lists stay queued
 * and are replayed to a view that attaches later. copyAddress uses OneExecutionStateStrategy and
 * is applied once.
 */
package app.addresses.btcv.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class AddressesListViewState extends MvpViewState<AddressesListView> implements AddressesListView {
    @Override
    public void copyAddress(String address) {
        CopyAddressCommand command = new CopyAddressCommand(address);
        ViewCommands<AddressesListView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        // With no view attached, the copy command only sits in the queue, so it runs when a view
        // next attaches.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddressesListView addressesListView : this.mViews) {
                addressesListView.copyAddress(address);
            }
            ViewCommands<AddressesListView> viewCommands2 = this.mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showAddresses(List<String> addresses) {
        ShowAddressesCommand command = new ShowAddressesCommand(addresses);
        ViewCommands<AddressesListView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddressesListView addressesListView : this.mViews) {
                addressesListView.showAddresses(addresses);
            }
            ViewCommands<AddressesListView> viewCommands2 = this.mViewCommands;
            // Each showAddresses call is appended to the queue, so every filter pass adds a
            // command and all are replayed in order.
            viewCommands2.afterApply(command);
        }
    }

    public class CopyAddressCommand extends ViewCommand<AddressesListView> {
        public final String address;

        public CopyAddressCommand(String address) {
            super("copyAddress", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(AddressesListView view) {
            view.copyAddress(this.address);
        }
    }

    /**
     * Keeps the list passed in and replays that same reference to views that attach later.
     */
    public class ShowAddressesCommand extends ViewCommand<AddressesListView> {
        public final List<String> addresses;

        public ShowAddressesCommand(List<String> addresses) {
            super("showAddresses", AddToEndStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(AddressesListView view) {
            view.showAddresses(this.addresses);
        }
    }
}
