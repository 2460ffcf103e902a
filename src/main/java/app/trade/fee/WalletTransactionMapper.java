/*
 * Chooses the fee path for a withdrawal from the wallet found for the order's currency. An empty
 * result fails with MissingWalletException, a BtcWallet goes to BtcFeeConverter, an EthWallet or
 * EthToken goes to FeeToFiatMapper, and any other Coin fails with UnsupportedWalletException. Both
 * supported paths first take the first sell transaction for the presenter's orderId.
 */
package app.trade.fee;

import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.sell2.SellOrderInfo;

import io.reactivex.Single;

import r0.s.c.j;

public final class WalletTransactionMapper<T, R> implements o0.b.d0.j<Optional<Coin>, Single<WithdrawTransactionInfo>> {
    public final WithdrawProcessingPresenter presenter;
    public final SellOrderInfo orderInfo;

    public WalletTransactionMapper(WithdrawProcessingPresenter presenter, SellOrderInfo orderInfo) {
        this.presenter = presenter;
        this.orderInfo = orderInfo;
    }

    @Override
    public Single<WithdrawTransactionInfo> apply(Optional<Coin> wallet1) {
        Single<WithdrawTransactionInfo> transaction;
        j.e(wallet1, "wallet");
        Coin wallet = wallet1.value;
        if (wallet == null) {
            // Thrown inside a flatMap function of the presenter's chain, so RxJava delivers it as
            // the stream's error and handleError shows the wallet-not-added message.
            throw rethrow(new WithdrawProcessingPresenter.MissingWalletException());
        }
        WithdrawProcessingPresenter presenter = this.presenter;
        SellOrderInfo orderInfo = this.orderInfo;

        if (wallet instanceof BtcWallet) {
            BtcWallet btcWallet = (BtcWallet) wallet;

            // If the sell-order stream completes without emitting, firstOrError fails with
            // NoSuchElementException, which handleError treats as a generic error.
            transaction = presenter.getSellTransactionUseCase.getSellOrder(presenter.orderId)
                    .firstOrError()
                    .flatMap(new BtcFeeConverter(presenter, orderInfo, btcWallet));

            j.d(transaction, "getSellTransactionUseCas…          }\n            }");
        } else if (wallet instanceof EthWallet || wallet instanceof EthToken) {
            transaction = presenter.getSellTransactionUseCase.getSellOrder(presenter.orderId)
                    .firstOrError()
                    .flatMap(new FeeToFiatMapper(presenter, orderInfo, wallet));
            j.d(transaction, "getSellTransactionUseCas…          }\n            }");
        } else {
            throw rethrow(new WithdrawProcessingPresenter.UnsupportedWalletException());
        }

        return transaction;
    }

    // The presenter's exceptions extend Throwable, which apply() cannot declare, so they are thrown unchecked.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so it never fails and the original Throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(...) to end a branch.
        throw (E) thrown;
    }
}
