/*
 * Sort keys for rates; the only key available is market rank.
 */
package app.market.model2;

public enum SortField {
    MARKET_RANK
}
