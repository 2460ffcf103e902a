/*
 * Two constants, WALLET_FROM and WALLET_TO, that tell apart the two wallet sides.
 */
package app.exchange.model;

public enum WalletRole {
    WALLET_FROM, WALLET_TO
}
