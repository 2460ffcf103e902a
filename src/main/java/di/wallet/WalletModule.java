/*
 * Empty class with no state, whose instance WalletProvider only checks for null.
 */
package di.wallet;

public final class WalletModule {
}
