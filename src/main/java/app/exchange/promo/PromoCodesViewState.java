/*
 * Sits between the promo presenter and its views. Each call is wrapped in a command object and
 * handed to y. The call is then forwarded to each view in z, and the command is handed to y a
 * second time. Showing the info is tagged with AddToEndStrategy and closing with
 * OneExecutionStateStrategy, so the two commands follow different strategy rules.
 */
package app.exchange.promo;

import java.util.Iterator;

import app.exchange2.ExchangePromo;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class PromoCodesViewState extends b.c.a.l.a<PromoCodesView> implements PromoCodesView {

    @Override
    public void showPromoCodeInfo(ExchangePromo exchangePromo) {
        ShowPromoCodeInfoCommand showPromoCodeInfoCommand = new ShowPromoCodeInfoCommand(exchangePromo);
        b.c.a.l.c<PromoCodesView> d = this.y;
        d.a(showPromoCodeInfoCommand).a(d.a_6, showPromoCodeInfoCommand);

        // With no views in z, only the first hand-off to y happens; the forwarding and the second
        // call are both skipped.
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<PromoCodesView> views = this.z.iterator();

            while (views.hasNext()) {
                views.next().showPromoCodeInfo(exchangePromo);
            }

            b.c.a.l.c<PromoCodesView> dis = this.y;
            dis.a(showPromoCodeInfoCommand).b(dis.a_6, showPromoCodeInfoCommand);
        }
    }

    /**
     * Carries the promo so that a(view) can call showPromoCodeInfo on any view with that same
     * promo.
     */
    public class ShowPromoCodeInfoCommand extends b.c.a.l.b_2 {

        public final ExchangePromo promo;

        public ShowPromoCodeInfoCommand(ExchangePromo promo) {
            super("showPromoCodeInfo", AddToEndStrategy.class);
            this.promo = promo;
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).showPromoCodeInfo(promo);
        }
    }

    @Override
    public void closeDialog() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        b.c.a.l.c<PromoCodesView> d2 = this.y;
        d2.a(closeViewCommand).a(d2.a_6, closeViewCommand);

        // Uses an early return instead of a wrapped block, with the same effect as in
        // showPromoCodeInfo: no forwarding and no second call on y.
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        Iterator<PromoCodesView> it = this.z.iterator();

        while (it.hasNext()) {
            it.next().closeDialog();
        }
        b.c.a.l.c<PromoCodesView> d4 = this.y;
        d4.a(closeViewCommand).b(d4.a_6, closeViewCommand);
    }

    /**
     * Holds no data; a(view) only calls closeDialog on the view it is given.
     */
    public class CloseViewCommand extends b.c.a.l.b_2 {
        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).closeDialog();
        }
    }
}
