/*
 * Function applied to the transaction list fetched in LoadBuyData. It saves the events through the
 * repository held in that LoadBuyData's dependencies and returns whatever saveTransactions
 * returns.
 */
package app.buy.wallet;

import app.buy.model2.BuyEvent;
import app.buy.repository.WalletRepository;
import app.model.tx.option.TransactionStatus;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FilterBuyEvents<T, R> implements o0.b.d0.j {
    public final LoadBuyData holder;

    public FilterBuyEvents(final LoadBuyData loadBuyData) {
        this.holder = loadBuyData;
    }

    @Override public Object apply(Object obj) {
        List<BuyEvent> events = (List<BuyEvent>) obj;
        r0.s.c.j.e(events, "events");
        WalletRepository buyGateway = holder.dependencies.buyGateway;
        String environment = "prod";
        List<BuyEvent> buyEvents;
        if (r0.s.c.j.a(environment, "sandbox")) {
            buyEvents = events;
        } else {
            // Outside the sandbox, pending and unknown events are not saved
            ArrayList output = new ArrayList();
            Iterator it = events.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object candidate = it.next();
                BuyEvent buyevent = (BuyEvent) candidate;
                // A null element in the event list throws NullPointerException here and stops the
                // loop.
                Objects.requireNonNull(buyevent);
                TransactionStatus.Companion companion = TransactionStatus.Companion;
                // An event is kept unless its status code maps through TransactionStatus.fromCode
                // to PENDING or UNKNOWN. fromCode can run twice for one event, once for each
                // comparison.
                if ((companion.fromCode(buyevent.status) == TransactionStatus.PENDING || companion.fromCode(buyevent.status) == TransactionStatus.UNKNOWN) ? false : true) {
                    output.add(candidate);
                }
            }
            buyEvents = output;
        }
        // An empty input, or one where every event is pending or unknown, still calls
        // saveTransactions, this time with an empty list.
        return buyGateway.saveTransactions(buyEvents);
    }
}
