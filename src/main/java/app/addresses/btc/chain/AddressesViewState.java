/*
 * Relays AddressesView calls from the presenter to the attached views. Each call wraps its
 * arguments in a command tagged with a strategy class and passes it to beforeApply on y. It then
 * calls the same method on every view in z and passes the command to afterApply on y. With no view
 * in z, only the beforeApply step runs.
 */
package app.addresses.btc.chain;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;
import java.util.Set;

public class AddressesViewState extends b.c.a.l.a<AddressesView> implements AddressesView {

    /**
     * copyAddress is registered with OneExecutionStateStrategy and showAddresses with AddToEndStrategy. Keep each
     * class paired with its own method.
     */
    public class CopyAddressCommand extends b.c.a.l.b_2 {
        public final String address;

        /**
         * The command name and strategy class are fixed here; the address is kept to replay later.
         */
        public CopyAddressCommand(String address) {
            super("copyAddress", OneExecutionStateStrategy.class);
            this.address = address;
        }

        /**
         * Replays the copy on the view passed in, with the saved address.
         */
        @Override
        public void a(b.c.a.f mvpView) {
            ((AddressesView) mvpView).copyAddress(this.address);
        }
    }

    public class ShowAddressesCommand extends b.c.a.l.b_2 {
        public final List<String> addresses;

        /**
         * Keeps the list reference as passed, so a replay shows that same list object.
         */
        public ShowAddressesCommand(List<String> addresses) {
            super("showAddresses", AddToEndStrategy.class);
            this.addresses = addresses;
        }

        /**
         * Replays the show on the view passed in, with the saved list.
         */
        @Override
        public void a(b.c.a.f mvpView) {
            ((AddressesView) mvpView).showAddresses(this.addresses);
        }
    }

    @Override
    public void copyAddress(String address) {
        CopyAddressCommand viewCommand = new CopyAddressCommand(address);
        b.c.a.l.c<AddressesView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(viewCommand);
        Set<AddressesView> set = this.z;
        // afterApply runs only when at least one view got the call; with z null or empty, only
        // beforeApply has seen the command.
        if (set != null && !set.isEmpty()) {
            for (AddressesView view : this.z) {
                view.copyAddress(address);
            }
            b.c.a.l.c<AddressesView> eventDispatcherAfter = this.y;
            eventDispatcherAfter.afterApply(viewCommand);
        }
    }

    @Override
    public void showAddresses(List<String> addresses) {
        ShowAddressesCommand viewCommand = new ShowAddressesCommand(addresses);
        b.c.a.l.c<AddressesView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(viewCommand);
        Set<AddressesView> set = this.z;
        // Same rule as copyAddress: afterApply is skipped when no view is attached.
        if (set != null && !set.isEmpty()) {
            for (AddressesView view : this.z) {
                view.showAddresses(addresses);
            }
            b.c.a.l.c<AddressesView> eventDispatcherAfter = this.y;
            eventDispatcherAfter.afterApply(viewCommand);
        }
    }
}
