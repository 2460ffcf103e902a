/*
 * Command-based view state for ExchangeNavigationView, built on the Moxy library. Each navigation
 * call wraps itself in a command object and passes that command to calls on this.y before and
 * after delivering it to each entry of this.z. The command classes can later apply the same call
 * to a view passed to their a method.
 */
package app.exchange.trade;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Iterator;

public class ExchangeViewState extends b.c.a.l.a<ExchangeNavigationView> implements ExchangeNavigationView {
    @Override
    public void showExchangePage() {
        ShowExchangePageCommand command = new ShowExchangePageCommand();
        this.y.a(command).a(this.y.a_6, command);

        // Delivery and the second call on y happen only when z is non-null and non-empty;
        // otherwise only the first call is made.
        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while(iterator.hasNext()) {
                ExchangeNavigationView delivery = (ExchangeNavigationView)iterator.next();
                delivery.showExchangePage();
            }

            this.y.a(command).b(this.y.a_6, command);
        }

    }

    @Override
    public void showBuyPage() {
        ShowBuyPageCommand command = new ShowBuyPageCommand();
        this.y.a(command).a(this.y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while(iterator.hasNext()) {
                ExchangeNavigationView delivery = (ExchangeNavigationView)iterator.next();
                delivery.showBuyPage();
            }

            this.y.a(command).b(this.y.a_6, command);
        }
    }

    public class ShowExchangePageCommand extends b.c.a.l.b_2 {
        public ShowExchangePageCommand() {
            // The tag names the method, and OneExecutionStateStrategy marks the command as one to
            // run once rather than keep for later views.
            super("showExchangePage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f t) {
            ((ExchangeNavigationView)t).showExchangePage();
        }

    }
    public class ShowBuyPageCommand extends b.c.a.l.b_2 {
        public ShowBuyPageCommand() {
            super("showBuyPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f t) {
            ((ExchangeNavigationView)t).showBuyPage();
        }

    }
}
