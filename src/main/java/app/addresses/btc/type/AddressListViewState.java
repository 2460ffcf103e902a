/*
 * Sits between the presenter and its views as a Moxy view state. Each call becomes a command
 * object, which is passed to the queue's beforeApply, forwarded to every attached view, then
 * passed to afterApply. The queue's strategy decides what is kept for replay when a view attaches
 * later.
 */
package app.addresses.btc.type;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

public class AddressListViewState extends MvpViewState<AddressListView> implements AddressListView {

    public class CopyAddressCommand extends ViewCommand {
        /**
         * The address to copy, held until the command is applied.
         */
        public final String address;

        public CopyAddressCommand(String str) {
            // OneExecutionStateStrategy drops the command once it has been applied, so a copy runs
            // once and is not repeated on reattach.
            super("copyAddress", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.address = str;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(MvpView view) {
            ((AddressListView) view).copyAddress(this.address);
        }
    }

    public class ShowAddressesCommand extends ViewCommand {
        public final List<String> addresses;

        public ShowAddressesCommand(List<String> list) {
            // AddToEndStrategy keeps each command in the queue, so a view that attaches later
            // receives the address lists in order.
            super("showAddresses", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.addresses = list;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(MvpView view) {
            ((AddressListView) view).showAddresses(this.addresses);
        }
    }

    // Records the command, forwards it to attached views, then lets its strategy finish.
    @Override // AddressListView
    public void copyAddress(String str) {
        ViewCommands<AddressListView> viewCommands = this.mViewCommands;
        CopyAddressCommand copyAddressCommand = new CopyAddressCommand(str);
        viewCommands.beforeApply(copyAddressCommand);
        Set<AddressListView> set = this.mViews;
        // With no view attached, afterApply is skipped and the command stays queued for the next
        // view that attaches.
        if (set != null && !set.isEmpty()) {
            for (AddressListView addressListView : this.mViews) {
                addressListView.copyAddress(str);
            }
            ViewCommands<AddressListView> viewCommands2 = this.mViewCommands;
            viewCommands2.afterApply(copyAddressCommand);
        }
    }

    @Override // AddressListView
    public void showAddresses(List<String> list) {
        ViewCommands<AddressListView> viewCommands = this.mViewCommands;
        ShowAddressesCommand showAddressesCommand = new ShowAddressesCommand(list);
        viewCommands.beforeApply(showAddressesCommand);
        Set<AddressListView> set = this.mViews;
        // Each attached view gets the same list instance.
        if (set != null && !set.isEmpty()) {
            for (AddressListView addressListView : this.mViews) {
                addressListView.showAddresses(list);
            }
            ViewCommands<AddressListView> viewCommands2 = this.mViewCommands;
            viewCommands2.afterApply(showAddressesCommand);
        }
    }
}
