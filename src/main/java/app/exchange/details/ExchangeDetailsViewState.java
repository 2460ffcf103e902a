/*
 * Sits between the exchange presenter and its views and turns each ExchangeDetailsView call into a
 * command object. Every override follows one order: build the command, pass it through y's
 * a(...).a(a_6, ...) step, forward the call to each view in the set z if that set is not null or
 * empty, then pass it through y's a(...).b(a_6, ...) step. Each nested command keeps the call's
 * arguments in final fields, and its a(...) casts the view it is given and repeats the call on it.
 */
package app.exchange.details;

import app.exchange2.ExchangeTransaction;
import app.exchange.model.ExchangeStage;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class ExchangeDetailsViewState extends b.c.a.l.a<ExchangeDetailsView> implements ExchangeDetailsView {

    /**
     * Carries both arguments of showExchangeInProgressView; the stage is kept in the field
     * launchType.
     */
    public class ShowExchangeInProgressCommand extends b.c.a.l.b_2 {
        public final ExchangeTransaction exchange;
        public final ExchangeStage launchType;

        public ShowExchangeInProgressCommand(ExchangeTransaction exchange, ExchangeStage exchangeStage) {
            // The tag string, which matches the interface method name, and
            // OneExecutionStateStrategy go to the b_2 superclass; the other commands do the same
            // with their own tags.
            super("showExchangeInProgressView", OneExecutionStateStrategy.class);
            this.exchange = exchange;
            this.launchType = exchangeStage;
        }

        /**
         * Casts the given view and repeats the in-progress call with the stored transaction and
         * stage.
         */
        @Override
        public void a(b.c.a.f baseMvpView) {
            ((ExchangeDetailsView) baseMvpView).showExchangeInProgressView(this.exchange, this.launchType);
        }
    }

    public class ShowExchangeInfoCommand extends b.c.a.l.b_2 {
        public final ExchangeTransaction exchange;

        public ShowExchangeInfoCommand(ExchangeTransaction exchangeTransaction) {
            super("showExchangeInfo", OneExecutionStateStrategy.class);
            this.exchange = exchangeTransaction;
        }

        @Override
        public void a(b.c.a.f baseMvpView) {
            ((ExchangeDetailsView) baseMvpView).showExchangeInfo(this.exchange);
        }
    }

    public class ShowExchangeCompleteCommand extends b.c.a.l.b_2 {
        public final ExchangeTransaction exchange;

        public ShowExchangeCompleteCommand(ExchangeTransaction exchangeTransaction) {
            super("showExchangeCompleteView", OneExecutionStateStrategy.class);
            this.exchange = exchangeTransaction;
        }

        @Override
        public void a(b.c.a.f baseMvpView) {
            ((ExchangeDetailsView) baseMvpView).showExchangeCompleteView(this.exchange);
        }
    }

    /**
     * Holds the URL of a single openLink call so it can be repeated on a view later.
     */
    public class OpenLinkCommand extends b.c.a.l.b_2 {
        public final String url;

        public OpenLinkCommand(String str) {
            super("openLink", OneExecutionStateStrategy.class);
            this.url = str;
        }

        @Override
        public void a(b.c.a.f baseMvpView) {
            ((ExchangeDetailsView) baseMvpView).openLink(this.url);
        }
    }

    /**
     * When z is null or empty, no view receives the link now; only the first y step has run, and
     * the closing b step is skipped.
     */
    @Override
    public void openLink(String str) {
        OpenLinkCommand openLinkCommand = new OpenLinkCommand(str);
        b.c.a.l.c<ExchangeDetailsView> eventDispatcher = this.y;
        // This step runs before the check on z, so it happens even when no view is present.
        eventDispatcher.a(openLinkCommand).a(eventDispatcher.a_6, openLinkCommand);
        Set<ExchangeDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeDetailsView view : this.z) {
                view.openLink(str);
            }
            b.c.a.l.c<ExchangeDetailsView> eventDispatcher2 = this.y;
            // Reached only after the call has gone to at least one view in z.
            eventDispatcher2.a(openLinkCommand).b(eventDispatcher2.a_6, openLinkCommand);
        }
    }

    /**
     * Same four steps as openLink; the transaction and stage are passed unchanged to each view.
     */
    @Override
    public void showExchangeInProgressView(ExchangeTransaction exchangeTransaction, ExchangeStage exchangeStage) {
        ShowExchangeInProgressCommand showExchangeInProgressCommand = new ShowExchangeInProgressCommand(exchangeTransaction, exchangeStage);
        b.c.a.l.c<ExchangeDetailsView> eventDispatcher = this.y;
        eventDispatcher.a(showExchangeInProgressCommand).a(eventDispatcher.a_6, showExchangeInProgressCommand);
        Set<ExchangeDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeDetailsView view : this.z) {
                view.showExchangeInProgressView(exchangeTransaction, exchangeStage);
            }
            b.c.a.l.c<ExchangeDetailsView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showExchangeInProgressCommand).b(eventDispatcher2.a_6, showExchangeInProgressCommand);
        }
    }

    /**
     * Same four steps as openLink, carrying only the transaction.
     */
    @Override
    public void showExchangeInfo(ExchangeTransaction exchangeTransaction) {
        ShowExchangeInfoCommand showExchangeInfoCommand = new ShowExchangeInfoCommand(exchangeTransaction);
        b.c.a.l.c<ExchangeDetailsView> eventDispatcher = this.y;
        eventDispatcher.a(showExchangeInfoCommand).a(eventDispatcher.a_6, showExchangeInfoCommand);
        Set<ExchangeDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeDetailsView view : this.z) {
                view.showExchangeInfo(exchangeTransaction);
            }
            b.c.a.l.c<ExchangeDetailsView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showExchangeInfoCommand).b(eventDispatcher2.a_6, showExchangeInfoCommand);
        }
    }

    /**
     * Same four steps as openLink, used when the presenter sees a finished exchange.
     */
    @Override
    public void showExchangeCompleteView(ExchangeTransaction exchangeTransaction) {
        ShowExchangeCompleteCommand showExchangeCompleteCommand = new ShowExchangeCompleteCommand(exchangeTransaction);
        b.c.a.l.c<ExchangeDetailsView> eventDispatcher = this.y;
        eventDispatcher.a(showExchangeCompleteCommand).a(eventDispatcher.a_6, showExchangeCompleteCommand);
        Set<ExchangeDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeDetailsView view : this.z) {
                view.showExchangeCompleteView(exchangeTransaction);
            }
            b.c.a.l.c<ExchangeDetailsView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showExchangeCompleteCommand).b(eventDispatcher2.a_6, showExchangeCompleteCommand);
        }
    }
}
