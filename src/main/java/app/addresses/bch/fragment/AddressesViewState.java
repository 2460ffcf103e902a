/*
 * Stands between AddressesPresenter and its views by turning each view call into a command object.
 * The command is handed to y, then run on every view in z, then handed to y again after they have
 * run. ShowAddressesCommand is declared with the library's AddToEndStrategy. CopyAddressCommand
 * uses OneExecutionStateStrategy, so a copy is meant to run once and not be replayed.
 */
package app.addresses.bch.fragment;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class AddressesViewState extends b.c.a.l.a<AddressesView> implements AddressesView {

    @Override
    public void showAddresses(List<String> addresses) {
        ShowAddressesCommand command = new ShowAddressesCommand(addresses);
        b.c.a.l.c<AddressesView> dispatcher = y;
        dispatcher.a(command).a(dispatcher.a_6, command);
        // With no views attached, the method returns after the first hand-off and the second one
        // is skipped.
        if (z == null || z.isEmpty()) {
            return;
        }

        for (AddressesView view : z) {
            view.showAddresses(addresses);
        }

        // This second hand-off only happens after at least one view has received the call.
        dispatcher = y;
        dispatcher.a(command).b(dispatcher.a_6, command);
    }

    @Override
    public void copyAddress(String address) {
        CopyAddressCommand command = new CopyAddressCommand(address);
        b.c.a.l.c<AddressesView> dispatcher = y;
        dispatcher.a(command).a(dispatcher.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (AddressesView view : z) {
            view.copyAddress(address);
        }

        dispatcher = y;
        dispatcher.a(command).b(dispatcher.a_6, command);
    }

    public class ShowAddressesCommand extends b.c.a.l.b_2 {

        public final List<String> addresses;

        public ShowAddressesCommand(List<String> addresses) {
            // The list reference is held as given, so every view receiving this command gets the
            // same list object.
            super("showAddresses", AddToEndStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddressesView) target).showAddresses(addresses);
        }
    }

    public class CopyAddressCommand extends b.c.a.l.b_2 {

        public final String address;

        public CopyAddressCommand(String address) {
            // OneExecutionStateStrategy fits a clipboard copy, since repeating it when a view
            // reattaches would copy and show the toast again.
            super("copyAddress", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddressesView) target).copyAddress(address);
        }
    }
}
