/*
 * Stands between callers and StakeInfoView instances. Each call is wrapped in a named command,
 * handed to y, and then made on every view in z. A command keeps its arguments and reapplies the
 * same call to any target through a.
 */
package app.stake.info;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class StakeInfoViewProxy extends b.c.a.l.a<StakeInfoView> implements StakeInfoView {

    @Override
    public void showItems(List<StakeInfoAdapter.ViewItem> items) {
        ShowInfoCommand command = new ShowInfoCommand(items);
        // The command goes to y before any view sees it, even when z is empty.
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (StakeInfoView view : this.z) {
                view.showItems(items);
            }
            // This second call on y comes only after the views in z have been called, and it is
            // skipped when z is null or empty.
            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showInBrowser(String address) {
        ShowInBrowserCommand command = new ShowInBrowserCommand(address);
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (StakeInfoView view : this.z) {
                view.showInBrowser(address);
            }
            y.a(command).b(y.a_6, command);
        }
    }

    public class ShowInfoCommand extends b.c.a.l.b_2 {
        public final List<StakeInfoAdapter.ViewItem> items;

        public ShowInfoCommand(List<StakeInfoAdapter.ViewItem> items) {
            super("showInfo", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void a(b.c.a.f target) {
            ((StakeInfoView) target).showItems(this.items);
        }
    }

    public class ShowInBrowserCommand extends b.c.a.l.b_2 {
        public final String address;

        public ShowInBrowserCommand(String address) {
            super("showInBrowser", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f target) {
            ((StakeInfoView) target).showInBrowser(this.address);
        }
    }
}
