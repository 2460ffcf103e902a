/*
 * Holds five collaborators needed elsewhere: the combined wallets use case, a bitcoin
 * WalletService, an ethereum WalletApi, a WalletDatabase and a ConfigLoader, each rejected at
 * construction if null. The nested TypeOrder is a value type pairing a wallet id with an integer
 * order, whose equality, hash and text are all built from both fields.
 */
package app.wallet.usecase;

import app.wallet.btc.repository.WalletService;
import app.ethereum.wallet.repository.WalletApi;
import app.ethereum.wallet.repository.WalletDatabase;
import app.config.sync.ConfigLoader;
import common.util.text.helpers.LayoutInflaterHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WalletsTypeOrderUseCase {
    public final WalletsUseCase getAllWalletsUseCase;
    public final WalletService bitcoinGateway;
    public final WalletApi ethereumGateway;
    public final WalletDatabase ethereumTokenGateway;
    public final ConfigLoader sendConfigUseCase;

    public WalletsTypeOrderUseCase(WalletsUseCase getAllWalletsUseCase2, WalletService bitcoinGateway2, WalletApi ethereumGateway2, WalletDatabase ethereumTokenGateway2, ConfigLoader sendConfigUseCase2) {
        Intrinsics.checkNotNullParameter(getAllWalletsUseCase2, "getAllWalletsUseCase");
        Intrinsics.checkNotNullParameter(bitcoinGateway2, "bitcoinGateway");
        Intrinsics.checkNotNullParameter(ethereumGateway2, "ethereumGateway");
        Intrinsics.checkNotNullParameter(ethereumTokenGateway2, "ethereumTokenGateway");
        Intrinsics.checkNotNullParameter(sendConfigUseCase2, "sendConfigUseCase");
        this.getAllWalletsUseCase = getAllWalletsUseCase2;
        this.bitcoinGateway = bitcoinGateway2;
        this.ethereumGateway = ethereumGateway2;
        this.ethereumTokenGateway = ethereumTokenGateway2;
        this.sendConfigUseCase = sendConfigUseCase2;
    }

    /**
     * Immutable value; walletId is checked non-null at construction, and order may be any int,
     * including negative values.
     */
    public static final class TypeOrder {
        public final int order;
        public final String walletId;

        public TypeOrder(String walletId2, int order2) {
            Intrinsics.checkNotNullParameter(walletId2, "walletId");
            this.walletId = walletId2;
            this.order = order2;
        }

        @Override
        public boolean equals(Object obj) {
            // True for the same instance or for another TypeOrder with an equal walletId and the
            // same order; any other type gives false, consistent with hashCode.
            if (this != obj) {
                if (obj instanceof TypeOrder) {
                    TypeOrder typeOrder = (TypeOrder) obj;
                    if (!Intrinsics.areEqual(this.walletId, typeOrder.walletId) || this.order != typeOrder.order) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.walletId;
            // walletId's hash times 31 plus the order; e.g. id "a" (hash 97) with order 2 gives
            // 97*31+2 = 3009.
            return Integer.hashCode(this.order) + ((str != null ? str.hashCode() : 0) * 31);
        }

        @Override
        public String toString() {
            // Builds the text through LayoutInflaterHelper, starting with the literal
            // TypeOrder(walletId= prefix and ending with a closing parenthesis.
            StringBuilder builder = LayoutInflaterHelper.newBuilder("TypeOrder(walletId=");
            builder.append(this.walletId);
            builder.append(", order=");
            return LayoutInflaterHelper.appendAndToString(builder, this.order, ")");
        }
    }
}
