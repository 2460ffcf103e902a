/*
 * Enumerates the three filter categories that selectFilters receives as a set.
 */
package app.accounts.list;

public enum FilterType {
    COINS, ETH_TOKENS, EOS_TOKENS
}
