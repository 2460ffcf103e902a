/*
 * Records and forwards every ExchangeView call, in the same way ExchangeLinkRelay does for
 * ExchangeLinkListener. Each of the twelve methods builds its matching event and passes it to y
 * through a, then calls the same method on each view in z. It passes the event to y again through
 * b only when z is non-null and non-empty. Every event keeps its arguments in final fields, and
 * its a method repeats the call on any view it is given. Events without arguments carry only their
 * tag and strategy, so every instance of such a class is built identically.
 */
package app.exchange.view;

import app.exchange.model.ExchangeStage;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

/**
 * ExchangeRelayFactory returns a fresh instance of this class from each getViewState call.
 */
public class ExchangeViewRelay extends b.c.a.l.a<ExchangeView> implements ExchangeView {

    /**
     * Every event in this relay is built with OneExecutionStateStrategy, whereas most events in ExchangeLinkRelay use
     * AddToEndStrategy.
     */
    public class CloseViewEvent extends b.c.a.l.b_2 {
        /**
         * No payload: the tag alone identifies the call, and a reissues closeView with no
         * arguments.
         */
        public CloseViewEvent() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        /**
         * Casts the view to ExchangeView; any other type throws ClassCastException, as in every
         * event here.
         */
        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).closeView();
        }
    }

    public class ShowHoldStatusInfoEvent extends b.c.a.l.b_2 {
        public ShowHoldStatusInfoEvent() {
            // Kept apart from ShowExchangeProgressHoldEvent, so hold info and hold progress are
            // recorded under different tags.
            super("showHoldStatusInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).showHoldStatusInfo();
        }
    }

    /**
     * Distinct from ExchangeLinkRelay.OpenLinkEvent. It has the same tag and strategy but casts
     * the view to ExchangeView and names its field link rather than url.
     */
    public class OpenLinkEvent extends b.c.a.l.b_2 {
        public final String link;

        public OpenLinkEvent(String link) {
            super("openLink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).openLink(link);
        }
    }

    public class HideViewOnLinkEvent extends b.c.a.l.b_2 {
        /**
         * Hiding carries no name, while showing the label carries one, so the two cannot share an
         * event class.
         */
        public HideViewOnLinkEvent() {
            super("hideViewOnLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).hideViewOnLink();
        }
    }

    public class ShowViewOnLinkNameEvent extends b.c.a.l.b_2 {
        public final String name;

        /**
         * ExchangePresenter.showExchange calls showViewOnLinkName with the explorer name it
         * fetched for the asset.
         */
        public ShowViewOnLinkNameEvent(String name) {
            super("showViewOnLinkName", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).showViewOnLinkName(name);
        }
    }

    public class SendEmailEvent extends b.c.a.l.b_2 {
        public final String email;

        public SendEmailEvent(String email) {
            // Shares its tag with ExchangeLinkRelay's email event but is built with
            // OneExecutionStateStrategy.
            super("sendLumiSupportEmail", OneExecutionStateStrategy.class);
            this.email = email;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).sendLumiSupportEmail(email);
        }
    }

    public class ShowExchangeInfoEvent extends b.c.a.l.b_2 {
        public final ExchangeStage excPage;
        public final String titleStatus;
        public final BigDecimal rate;
        public final String outcomeCurrency;
        public final String incomeCurrency;

        /**
         * Unlike the link relay's info event, this one carries a stage, a title and two currency
         * strings alongside the rate, and has no id or time.
         */
        public ShowExchangeInfoEvent(ExchangeStage excPage, String titleStatus, BigDecimal rate, String outcomeCurrency, String incomeCurrency) {
            super("showExchangeInfo", OneExecutionStateStrategy.class);
            this.excPage = excPage;
            this.titleStatus = titleStatus;
            this.rate = rate;
            this.outcomeCurrency = outcomeCurrency;
            this.incomeCurrency = incomeCurrency;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).showExchangeInfo(excPage, titleStatus, rate, outcomeCurrency, incomeCurrency);
        }
    }

    public class ShowExchangeProgressHoldEvent extends b.c.a.l.b_2 {
        /**
         * Exchanging, failed and hold progress take no argument; only sending and confirming carry
         * a name.
         */
        public ShowExchangeProgressHoldEvent() {
            super("showExchangeProgressHold", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).showExchangeProgressHold();
        }
    }

    public class ShowExchangeProgressFailedEvent extends b.c.a.l.b_2 {
        public ShowExchangeProgressFailedEvent() {
            super("showExchangeProgressFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).showExchangeProgressFailed();
        }
    }

    public class ShowExchangeProgressSendingEvent extends b.c.a.l.b_2 {
        public final String name;

        public ShowExchangeProgressSendingEvent(String name) {
            // ExchangePresenter fills this name with the income currency, while the confirming
            // name gets the outcome currency.
            super("showExchangeProgressSending", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).showExchangeProgressSending(name);
        }
    }

    public class ShowExchangeProgressExchangingEvent extends b.c.a.l.b_2 {
        public ShowExchangeProgressExchangingEvent() {
            super("showExchangeProgressExchanging", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).showExchangeProgressExchanging();
        }
    }

    public class ShowExchangeProgressConfirmingEvent extends b.c.a.l.b_2 {
        public final String name;

        public ShowExchangeProgressConfirmingEvent(String name) {
            // Stores the currency string as given; a passes it back unchanged.
            super("showExchangeProgressConfirming", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeView) view).showExchangeProgressConfirming(name);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void openLink(String link) {
        OpenLinkEvent openLinkEvent = new OpenLinkEvent(link);
        // The first hand-off to y through a is made before any view in z is called, and whether or
        // not z holds any.
        this.y.a(openLinkEvent).a(this.y.a_6, openLinkEvent);
        Set<ExchangeView> collection = this.z;
        // With a null or empty z, no view call is made and the second hand-off is skipped.
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().openLink(link);
            }
            // Runs only after the loop has finished; a view that throws ends the method before
            // this line.
            this.y.a(openLinkEvent).b(this.y.a_6, openLinkEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void showExchangeProgressExchanging() {
        // ExchangePresenter calls showExchangeProgressExchanging for status ordinal 3.
        ShowExchangeProgressExchangingEvent showExchangeProgressExchangingEvent = new ShowExchangeProgressExchangingEvent();
        this.y.a(showExchangeProgressExchangingEvent).a(this.y.a_6, showExchangeProgressExchangingEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showExchangeProgressExchanging();
            }
            this.y.a(showExchangeProgressExchangingEvent).b(this.y.a_6, showExchangeProgressExchangingEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void hideViewOnLink() {
        // ExchangePresenter calls hideViewOnLink when the exchange has no asset.
        HideViewOnLinkEvent hideViewOnLinkEvent = new HideViewOnLinkEvent();
        this.y.a(hideViewOnLinkEvent).a(this.y.a_6, hideViewOnLinkEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().hideViewOnLink();
            }
            this.y.a(hideViewOnLinkEvent).b(this.y.a_6, hideViewOnLinkEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void showExchangeProgressConfirming(String name) {
        // ExchangePresenter calls this for status ordinals 0 to 2, passing the outcome currency.
        ShowExchangeProgressConfirmingEvent showExchangeProgressConfirmingEvent = new ShowExchangeProgressConfirmingEvent(name);
        this.y.a(showExchangeProgressConfirmingEvent).a(this.y.a_6, showExchangeProgressConfirmingEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showExchangeProgressConfirming(name);
            }
            this.y.a(showExchangeProgressConfirmingEvent).b(this.y.a_6, showExchangeProgressConfirmingEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void showExchangeProgressSending(String name) {
        // Reached for status ordinal 4, with the income currency as the name.
        ShowExchangeProgressSendingEvent showExchangeProgressSendingEvent = new ShowExchangeProgressSendingEvent(name);
        this.y.a(showExchangeProgressSendingEvent).a(this.y.a_6, showExchangeProgressSendingEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showExchangeProgressSending(name);
            }
            this.y.a(showExchangeProgressSendingEvent).b(this.y.a_6, showExchangeProgressSendingEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void showHoldStatusInfo() {
        // Separate from showExchangeProgressHold, which has its own call and event.
        ShowHoldStatusInfoEvent showHoldStatusInfoEvent = new ShowHoldStatusInfoEvent();
        this.y.a(showHoldStatusInfoEvent).a(this.y.a_6, showHoldStatusInfoEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showHoldStatusInfo();
            }
            this.y.a(showHoldStatusInfoEvent).b(this.y.a_6, showHoldStatusInfoEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void showExchangeInfo(ExchangeStage excPage, String titleStatus, BigDecimal rate, String outcomeCurrency, String incomeCurrency) {
        // The rate arrives already scaled to 12 places by ExchangePresenter; the relay stores and
        // forwards it as is.
        ShowExchangeInfoEvent showExchangeInfoEvent = new ShowExchangeInfoEvent(excPage, titleStatus, rate, outcomeCurrency, incomeCurrency);
        this.y.a(showExchangeInfoEvent).a(this.y.a_6, showExchangeInfoEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showExchangeInfo(excPage, titleStatus, rate, outcomeCurrency, incomeCurrency);
            }
            this.y.a(showExchangeInfoEvent).b(this.y.a_6, showExchangeInfoEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void closeView() {
        // Carries nothing. Each view in z gets closeView, and the event reaches y by the same two
        // steps as any other.
        CloseViewEvent closeViewEvent = new CloseViewEvent();
        this.y.a(closeViewEvent).a(this.y.a_6, closeViewEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().closeView();
            }
            this.y.a(closeViewEvent).b(this.y.a_6, closeViewEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void showExchangeProgressFailed() {
        // ExchangePresenter calls showExchangeProgressFailed for status ordinal 6.
        ShowExchangeProgressFailedEvent showExchangeProgressFailedEvent = new ShowExchangeProgressFailedEvent();
        this.y.a(showExchangeProgressFailedEvent).a(this.y.a_6, showExchangeProgressFailedEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showExchangeProgressFailed();
            }
            this.y.a(showExchangeProgressFailedEvent).b(this.y.a_6, showExchangeProgressFailedEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void showViewOnLinkName(String name) {
        // Reached from the explorer-name callback in ExchangePresenter.showExchange, which runs
        // only when the exchange has an asset.
        ShowViewOnLinkNameEvent showViewOnLinkNameEvent = new ShowViewOnLinkNameEvent(name);
        this.y.a(showViewOnLinkNameEvent).a(this.y.a_6, showViewOnLinkNameEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showViewOnLinkName(name);
            }
            this.y.a(showViewOnLinkNameEvent).b(this.y.a_6, showViewOnLinkNameEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void sendLumiSupportEmail(String email) {
        // Same as the email call in ExchangeLinkRelay except for the strategy held by the event.
        SendEmailEvent sendEmailEvent = new SendEmailEvent(email);
        this.y.a(sendEmailEvent).a(this.y.a_6, sendEmailEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().sendLumiSupportEmail(email);
            }
            this.y.a(sendEmailEvent).b(this.y.a_6, sendEmailEvent);
        }
    }

    @Override // app.exchange.view.ExchangeView
    public void showExchangeProgressHold() {
        // ExchangePresenter calls showExchangeProgressHold for status ordinal 9.
        ShowExchangeProgressHoldEvent showExchangeProgressHoldEvent = new ShowExchangeProgressHoldEvent();
        this.y.a(showExchangeProgressHoldEvent).a(this.y.a_6, showExchangeProgressHoldEvent);
        Set<ExchangeView> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showExchangeProgressHold();
            }
            this.y.a(showExchangeProgressHoldEvent).b(this.y.a_6, showExchangeProgressHoldEvent);
        }
    }
}
