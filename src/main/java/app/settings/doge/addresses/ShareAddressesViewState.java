/*
 * Relays shareAddresses from the presenter to the attached views. The call is wrapped in a command
 * tagged with OneExecutionStateStrategy and passed to beforeApply on y. Then every view in z gets
 * the call directly, and the command goes to afterApply on y.
 */
package app.settings.doge.addresses;

import java.util.List;
import java.util.Set;

import app.wallet.address.AddressCategory;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class ShareAddressesViewState extends b.c.a.l.a<ShareAddressesView> implements ShareAddressesView {

    public class ShareAddressesCommand extends b.c.a.l.b_2 {
        public final List<String> addresses;
        public final AddressCategory shareFormat;

        /**
         * Both arguments are kept as passed so the command can replay the share on a view.
         */
        public ShareAddressesCommand(List<String> addresses, AddressCategory shareFormat) {
            super("shareAddresses", OneExecutionStateStrategy.class);
            this.addresses = addresses;
            this.shareFormat = shareFormat;
        }

        @Override
        public void a(b.c.a.f mvpView) {
            ((ShareAddressesView) mvpView).shareAddresses(this.addresses, this.shareFormat);
        }
    }

    @Override
    public void shareAddresses(List<String> addresses, AddressCategory shareFormat) {
        ShareAddressesCommand viewCommand = new ShareAddressesCommand(addresses, shareFormat);
        b.c.a.l.c<ShareAddressesView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(viewCommand);
        Set<ShareAddressesView> set = this.z;
        // With z null or empty no view is called, and afterApply is skipped; only beforeApply has
        // seen the command.
        if (set != null && !set.isEmpty()) {
            for (ShareAddressesView view : this.z) {
                view.shareAddresses(addresses, shareFormat);
            }
            b.c.a.l.c<ShareAddressesView> eventDispatcherAfter = this.y;
            eventDispatcherAfter.afterApply(viewCommand);
        }
    }
}
