package app.exchange.trade;

/**
 * Every page ExchangePagerAdapter creates must implement this, because the adapter casts to it.
 */
public interface ExchangePageView {
    void hideProgress();

    /** The trade screen's actions block (its next button) has come into view. */
    default void onActionsBlockShow() {
    }
}
