/*
 * Merges the stored promo cards (first argument) with cards from the API (second argument). Each
 * stored hidden flag is carried over to the API card with the same id, and one visible card is
 * picked to be selected. The flagged API list is then saved through the store's repository and
 * returned. An empty API list is saved and returned as an empty list, so stored cards by
 * themselves never come back.
 */
package app.promo.card;

import app.wallet.model2.Optional;
import app.wallet.model2.PromoCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import r0.n.g;
import r0.s.c.j;

public final class CardListMerger<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public final PromoCardStore store;

    public CardListMerger(PromoCardStore promoCardStore) {
        this.store = promoCardStore;
    }

    @Override
    public Object apply(Object list, Object list2) {
        List items;
        Object obj;
        Collection list3 = (List) list2;
        List dbCard = (List) list;
        j.e(dbCard, "dbCard");
        j.e(list3, "apiCard");
        // Stays 3 unless g.k(dbCard) yields a card, in which case that card's sortingOrder
        // replaces it.
        int orderNumber = 3;
        if (!list3.isEmpty()) {
            List sortedCards = g.L(list3);
            List activeCards = new ArrayList();
            // Collects only the stored cards whose isHidden is set, and only their ids are matched
            // below.
            for (Object obj3 : dbCard) {
                if (((PromoCard) obj3).isHidden) {
                    activeCards.add(obj3);
                }
            }
            PromoCard firstdbCard = (PromoCard) g.k(dbCard);
            if (firstdbCard != null) {
                orderNumber = firstdbCard.sortingOrder;
            }
            for (Object element : sortedCards) {
                PromoCard credential = (PromoCard) element;
                Iterator it = activeCards.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (j.a(((PromoCard) obj).id, credential.id)) {
                        break;
                    }
                }
                // isHidden is overwritten whatever the API sent: it is true only when a hidden
                // stored card shares the id. Every card gets the same sortingOrder.
                credential.isHidden = obj != null;
                credential.sortingOrder = orderNumber;
            }
            List selectableCards = new ArrayList();
            for (Object obj4 : sortedCards) {
                if (!((PromoCard) obj4).isHidden) {
                    selectableCards.add(obj4);
                }
            }
            // Each id is repeated once per unit of its weight for the random pick
            List orderingCards = new ArrayList();
            Iterator it2 = selectableCards.iterator();
            while (it2.hasNext()) {
                PromoCard promoCard = (PromoCard) it2.next();
                // A sorting of zero or less adds no entries, so such a card is never drawn at
                // random.
                int remainingCount = promoCard.sorting;
                for (int i = 0; i < remainingCount; i++) {
                    orderingCards.add(promoCard.id);
                }
            }
            Optional sortedPromo;
            // When visible cards exist but none has a positive sorting, g.j(selectableCards)
            // supplies the choice instead of a random draw.
            if (!selectableCards.isEmpty() && orderingCards.isEmpty()) {
                sortedPromo = new Optional(g.j(selectableCards));
            } else if (!orderingCards.isEmpty()) {
                // Example: card A with sorting 2 and card B with sorting 1 give [A, A, B], so
                // nextInt(3) picks A two times in three.
                String pickedId = (String) orderingCards.get(kotlin.random.Random.Default.nextInt(orderingCards.size()));
                Object picked = null;
                for (Object candidate : selectableCards) {
                    if (j.a(((PromoCard) candidate).id, pickedId)) {
                        picked = candidate;
                        break;
                    }
                }
                sortedPromo = new Optional(picked);
            } else {
                // Reached only when no card is visible, and the isSelected flags then stay as the
                // API sent them.
                sortedPromo = new Optional(null);
            }
            PromoCard promoToSave = (PromoCard) sortedPromo.value;
            if (promoToSave != null) {
                // Every card, hidden ones included, gets isSelected true exactly when its id
                // equals the chosen id, so cards sharing that id are all selected.
                Iterator it3 = sortedCards.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    ((PromoCard) next).isSelected = j.a(((PromoCard) next).id, promoToSave.id);
                }
            }
            this.store.promoGateway.savePromos(sortedCards);
            items = sortedCards;
        } else {
            items = EmptyList.INSTANCE;
            this.store.promoGateway.savePromos(items);
        }
        return items;
    }
}
