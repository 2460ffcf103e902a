/*
 * Lists the ways a list of rates can be narrowed for display.
 */
package app.market.model2;

public enum RateFilter {
    ALL,
    WATCHLIST,
    TOP_5
}
