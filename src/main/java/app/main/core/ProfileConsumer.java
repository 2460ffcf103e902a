package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.model2.PromoCard;

import o0.b.d0.d;

/**
 * Shows the promo card view only when a card is present. An empty Optional is ignored.
 */
public final class ProfileConsumer<T> implements d<Optional<PromoCard>> {
  public final WalletsPresenter presenter;

  @Override public void c(Optional<PromoCard> optional) {
    PromoCard profile = optional.value;
    if (profile != null) {
      presenter.viewState.showPromoCardView(profile);
    }
  }

  public ProfileConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
