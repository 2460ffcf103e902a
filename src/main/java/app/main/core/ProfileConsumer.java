/*
 * Shows the promo card view when the Optional holds a PromoCard; an empty Optional is ignored and
 * the screen stays unchanged.
 */
package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.model2.PromoCard;

import io.reactivex.functions.Consumer;

public final class ProfileConsumer<T> implements Consumer<Optional<PromoCard>> {
  public final WalletsPresenter presenter;

  @Override public void accept(Optional<PromoCard> optional) {
    PromoCard profile = optional.value;
    if (profile != null) {
      presenter.viewState.showPromoCardView(profile);
    }
  }

  public ProfileConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
