/*
 * Takes a list of promo cards and finds the first one whose id j.a matches against cardId. It
 * marks that card hidden and unselected, then returns the Completable from saving it through the
 * PromoRepository. If no card matches, nothing is saved and an already completed Completable is
 * returned.
 */
package app.promo.card;

import app.wallet.model2.PromoCard;

import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

public final class CardActivator<T, R> implements j {
    public final PromoActivator repository;
    public final String cardId;

    public CardActivator(PromoActivator repository, String cardId) {
        this.repository = repository;
        this.cardId = cardId;
    }

    @Override
    public Object apply(Object o) {
        Object obj;
        List items = (List) o;
        r0.s.c.j.e(items, "card");
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (r0.s.c.j.a(((PromoCard) obj).id, this.cardId)) {
                break;
            }
        }
        PromoCard selectedCard = (PromoCard) obj;
        io.reactivex.Completable result;
        if (selectedCard != null) {
            app.promo.PromoRepository promoGateway = this.repository.promoGateway;
            // The flags are changed on the list's own card object before savePromo receives it, so
            // the caller's list sees the change too.
            selectedCard.isHidden = true;
            selectedCard.isSelected = false;
            result = promoGateway.savePromo(selectedCard);
        } else {
            result = io.reactivex.Completable.complete();
        }
        return result;
    }
}
