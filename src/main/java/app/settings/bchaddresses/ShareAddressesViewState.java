/*
 * Turns each shareAddresses call into a ShareAddressesCommand and hands it to y. It then runs the
 * command on every view in z and hands it to y again afterwards. If no view is attached, the
 * method returns after the first hand-off. OneExecutionStateStrategy marks a share as something to
 * run once, not to replay.
 */
package app.settings.bchaddresses;

import app.wallet.address.AddressKind;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class ShareAddressesViewState extends b.c.a.l.a<ShareAddressesView> implements ShareAddressesView {

    @Override
    public void shareAddresses(List<String> addresses, AddressKind addressChain) {
        ShareAddressesCommand command = new ShareAddressesCommand(addresses, addressChain);
        b.c.a.l.c<ShareAddressesView> dispatcher = y;
        dispatcher.a(command).a(dispatcher.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (ShareAddressesView view : z) {
            view.shareAddresses(addresses, addressChain);
        }

        dispatcher = y;
        dispatcher.a(command).b(dispatcher.a_6, command);
    }

    public class ShareAddressesCommand extends b.c.a.l.b_2 {

        public final List<String> addresses;
        public final AddressKind addressChain;

        public ShareAddressesCommand(List<String> addresses, AddressKind addressChain) {

            super("shareAddresses", OneExecutionStateStrategy.class);
            this.addresses = addresses;
            // The chain travels with the list, so the receiving view can tell internal addresses
            // from external ones when sharing.
            this.addressChain = addressChain;
        }

        @Override
        public void a(b.c.a.f target) {
            ((ShareAddressesView) target).shareAddresses(addresses, addressChain);
        }
    }
}
