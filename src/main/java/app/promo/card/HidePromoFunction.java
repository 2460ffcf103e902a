package app.promo.card;

import app.wallet.model2.PromoCard;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Hides one promo card from the wallet list: the first card with the given id is marked hidden and
 * saved. When no card has that id, nothing is saved.
 */
public final class HidePromoFunction<T, R> implements Function<List<PromoCard>, CompletableSource> {
    public final PromoGatewayHolder useCase;
    public final String promoId;

    public HidePromoFunction(PromoGatewayHolder useCase, String promoId) {
        this.useCase = useCase;
        this.promoId = promoId;
    }

    @Override
    public CompletableSource apply(List<PromoCard> cards) {
        for (PromoCard card : cards) {
            if (card.id.equals(promoId)) {
                card.isHidden = true;
                return useCase.promoGateway.savePromo(card);
            }
        }
        return Completable.complete();
    }
}
