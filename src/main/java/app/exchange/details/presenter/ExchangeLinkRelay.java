/*
 * Records and forwards every ExchangeLinkListener call. Each of the seven interface methods wraps
 * its arguments in a matching inner event and passes that event to y through a. It then calls the
 * same method, with the same arguments, on each listener in the set z. Only when z is non-null and
 * non-empty does it pass the event to y again, through b. Each event's a method can later repeat
 * the original call on whatever view it is given. The events differ only in payload, tag string
 * and strategy class.
 */
package app.exchange.details.presenter;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

/**
 * Because it implements ExchangeLinkListener itself, callers reach every listener in z through one
 * object of the interface type.
 */
public class ExchangeLinkRelay extends b.c.a.l.a<ExchangeLinkListener> implements ExchangeLinkListener {

    public class SendEmailEvent extends b.c.a.l.b_2 {
        public final String email;

        /**
         * The tag passed to super equals the name of the listener method that a calls; every event
         * in this relay keeps that pairing.
         */
        public SendEmailEvent(String email) {
            super("sendLumiSupportEmail", AddToEndStrategy.class);
            this.email = email;
        }

        /**
         * Casts the received view to ExchangeLinkListener, so a view of any other type throws
         * ClassCastException. The email captured at construction is passed on unchanged, null
         * included.
         */
        @Override
        public void a(b.c.a.f view) {
            ((ExchangeLinkListener) view).sendLumiSupportEmail(email);
        }
    }

    public class HideIncomingLinkEvent extends b.c.a.l.b_2 {
        public final String address;

        /**
         * Hide and show calls for the same direction use distinct event classes with distinct
         * tags, so each call is recorded under its own method name.
         */
        public HideIncomingLinkEvent(String address) {
            super("hideIncomingBlockExplorerLink", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeLinkListener) view).hideIncomingBlockExplorerLink(address);
        }
    }

    public class ShowIncomingLinkEvent extends b.c.a.l.b_2 {
        public final String address;

        public ShowIncomingLinkEvent(String address) {
            super("showIncomingBlockExplorerLink", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeLinkListener) view).showIncomingBlockExplorerLink(address);
        }
    }

    public class HideOutgoingLinkEvent extends b.c.a.l.b_2 {
        public final String address;

        public HideOutgoingLinkEvent(String address) {
            super("hideOutgoingBlockExplorerLink", AddToEndStrategy.class);
            this.address = address;
        }

        /**
         * Hide events carry the address just as show events do, and a passes it back unchanged.
         */
        @Override
        public void a(b.c.a.f view) {
            ((ExchangeLinkListener) view).hideOutgoingBlockExplorerLink(address);
        }
    }

    public class ShowOutgoingLinkEvent extends b.c.a.l.b_2 {
        public final String address;

        public ShowOutgoingLinkEvent(String address) {
            super("showOutgoingBlockExplorerLink", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeLinkListener) view).showOutgoingBlockExplorerLink(address);
        }
    }

    /**
     * The only event in this relay whose payload is a URL rather than an address, email or info
     * set.
     */
    public class OpenLinkEvent extends b.c.a.l.b_2 {
        public final String url;

        public OpenLinkEvent(String url) {
            // This is the only event in this relay built with OneExecutionStateStrategy rather than AddToEndStrategy, so it differs
            // from its siblings in that second argument.
            super("openLink", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeLinkListener) view).openLink(url);
        }
    }

    public class ShowExchangeInfoEvent extends b.c.a.l.b_2 {
        public final String id;
        public final BigDecimal estimate;
        public final String footer1;
        public final String footer2;
        public final long time;

        /**
         * The field names differ from the interface's parameter names: estimate holds outcomeRate
         * and time holds estimateTime. They keep the same positions, so a passes them back in the
         * original order.
         */
        public ShowExchangeInfoEvent(String id, BigDecimal estimate, String footer1, String footer2, long time) {
            super("showExchangeInfo", AddToEndStrategy.class);
            this.id = id;
            this.estimate = estimate;
            this.footer1 = footer1;
            this.footer2 = footer2;
            this.time = time;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ExchangeLinkListener) view).showExchangeInfo(id, estimate, footer1, footer2, time);
        }
    }

    @Override // app.exchange.details.presenter.ExchangeLinkListener
    public void showExchangeInfo(String id, BigDecimal outcomeRate, String footer1, String footer2, long estimateTime) {
        ShowExchangeInfoEvent showExchangeInfoEvent = new ShowExchangeInfoEvent(id, outcomeRate, footer1, footer2, estimateTime);
        // This first hand-off to y happens before any listener runs, so it still takes place when
        // z is null or empty.
        this.y.a(showExchangeInfoEvent).a(this.y.a_6, showExchangeInfoEvent);
        Set<ExchangeLinkListener> collection = this.z;
        // With a null or empty z, no listener is called and the second hand-off below is skipped.
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeLinkListener> it = this.z.iterator();
            while (it.hasNext()) {
                // Each listener receives the method's own arguments. The event holds the same
                // references, including the same BigDecimal instance.
                it.next().showExchangeInfo(id, outcomeRate, footer1, footer2, estimateTime);
            }
            // The second hand-off goes through b instead of a and runs only after every listener
            // in z has returned. An exception thrown by a listener leaves the method before this
            // line.
            this.y.a(showExchangeInfoEvent).b(this.y.a_6, showExchangeInfoEvent);
        }
    }

    @Override // app.exchange.details.presenter.ExchangeLinkListener
    public void openLink(String url) {
        OpenLinkEvent openLinkEvent = new OpenLinkEvent(url);
        // Same sequence as showExchangeInfo, with the url as the only payload.
        this.y.a(openLinkEvent).a(this.y.a_6, openLinkEvent);
        Set<ExchangeLinkListener> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeLinkListener> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().openLink(url);
            }
            this.y.a(openLinkEvent).b(this.y.a_6, openLinkEvent);
        }
    }

    @Override // app.exchange.details.presenter.ExchangeLinkListener
    public void hideOutgoingBlockExplorerLink(String address) {
        // Hide calls carry the address just as show calls do; it reaches each listener and the
        // event unchanged.
        HideOutgoingLinkEvent hideOutgoingLinkEvent = new HideOutgoingLinkEvent(address);
        this.y.a(hideOutgoingLinkEvent).a(this.y.a_6, hideOutgoingLinkEvent);
        Set<ExchangeLinkListener> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeLinkListener> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().hideOutgoingBlockExplorerLink(address);
            }
            this.y.a(hideOutgoingLinkEvent).b(this.y.a_6, hideOutgoingLinkEvent);
        }
    }

    @Override // app.exchange.details.presenter.ExchangeLinkListener
    public void showOutgoingBlockExplorerLink(String address) {
        // Shares the outgoing address handling of hideOutgoingBlockExplorerLink but uses its own
        // event class and tag.
        ShowOutgoingLinkEvent showOutgoingLinkEvent = new ShowOutgoingLinkEvent(address);
        this.y.a(showOutgoingLinkEvent).a(this.y.a_6, showOutgoingLinkEvent);
        Set<ExchangeLinkListener> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeLinkListener> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showOutgoingBlockExplorerLink(address);
            }
            this.y.a(showOutgoingLinkEvent).b(this.y.a_6, showOutgoingLinkEvent);
        }
    }

    @Override // app.exchange.details.presenter.ExchangeLinkListener
    public void hideIncomingBlockExplorerLink(String address) {
        // Same sequence as hideOutgoingBlockExplorerLink, using HideIncomingLinkEvent.
        HideIncomingLinkEvent hideIncomingLinkEvent = new HideIncomingLinkEvent(address);
        this.y.a(hideIncomingLinkEvent).a(this.y.a_6, hideIncomingLinkEvent);
        Set<ExchangeLinkListener> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeLinkListener> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().hideIncomingBlockExplorerLink(address);
            }
            this.y.a(hideIncomingLinkEvent).b(this.y.a_6, hideIncomingLinkEvent);
        }
    }

    @Override // app.exchange.details.presenter.ExchangeLinkListener
    public void showIncomingBlockExplorerLink(String address) {
        // Pairs with hideIncomingBlockExplorerLink. The two use separate event classes, so each
        // keeps its own tag.
        ShowIncomingLinkEvent showIncomingLinkEvent = new ShowIncomingLinkEvent(address);
        this.y.a(showIncomingLinkEvent).a(this.y.a_6, showIncomingLinkEvent);
        Set<ExchangeLinkListener> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeLinkListener> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showIncomingBlockExplorerLink(address);
            }
            this.y.a(showIncomingLinkEvent).b(this.y.a_6, showIncomingLinkEvent);
        }
    }

    @Override // app.exchange.details.presenter.ExchangeLinkListener
    public void sendLumiSupportEmail(String email) {
        // Uses this relay's own SendEmailEvent, built with AddToEndStrategy. ExchangeViewRelay has
        // a same-named event class that uses OneExecutionStateStrategy; the two are distinct
        // types.
        SendEmailEvent sendEmailEvent = new SendEmailEvent(email);
        this.y.a(sendEmailEvent).a(this.y.a_6, sendEmailEvent);
        Set<ExchangeLinkListener> collection = this.z;
        if (collection != null && !collection.isEmpty()) {
            Iterator<ExchangeLinkListener> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().sendLumiSupportEmail(email);
            }
            // Like every second hand-off in this class, skipped when no listener is present.
            this.y.a(sendEmailEvent).b(this.y.a_6, sendEmailEvent);
        }
    }
}
