package app.exchange.trade;

/**
 * Every page ExchangePagerAdapter creates must implement this, because the adapter casts to it.
 */
public interface ExchangePageView {
    void hideProgress();
}
