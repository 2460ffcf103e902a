package app.exchange;

import app.wallet.model3.Coin;

/** The exchange form's presenter as its binder (ExchangeFormController) and some consumers name it. */
public class ExchangeFormPresenter extends ExchangePresenter {
    public ExchangeFormPresenter(Coin initialFromWallet, Coin initialToWallet) {
        super(initialFromWallet, initialToWallet);
    }
}
