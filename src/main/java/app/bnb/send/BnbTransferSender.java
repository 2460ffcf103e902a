/*
 * Builds, signs and broadcasts a BNB transfer as a Single that yields the transaction hash.
 * Account data and the signing key are fetched in parallel on the io scheduler and zipped into
 * TransferAssembler, which produces a hex-encoded signed transaction. That hex is posted with
 * broadcastTx, and TransferResponseMapper pulls the hash from the reply. Nothing runs until the
 * returned Single is subscribed.
 */
package app.bnb.send;

import com.dordeza.android.core.crypto.ECKey;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import app.bnb.wallet.repository.ExchangeApi;
import app.bnb.api.BnbApi;
import app.bnb.api.request.BnbAddressRequest;
import app.bnb.api.request.BnbBroadcastRequest;
import app.bnb.api.response.BnbAccountResponse;
import app.ton.api.TonWalletApi;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class BnbTransferSender {
    public final ExchangeApi bnbGateway;
    public final TonWalletApi walletsRepository;
    public final BnbApi bnbApiService;

    public BnbTransferSender(ExchangeApi exchangeApi, TonWalletApi tonWalletApi, BnbApi bnbApi) {
        Intrinsics.checkNotNullParameter(exchangeApi, "bnbGateway");
        Intrinsics.checkNotNullParameter(tonWalletApi, "walletsRepository");
        Intrinsics.checkNotNullParameter(bnbApi, "bnbApiService");
        this.bnbGateway = exchangeApi;
        this.walletsRepository = tonWalletApi;
        this.bnbApiService = bnbApi;
    }

    public final Single<String> sendTransfer(String str, BigDecimal bigDecimal, String str2) {
        Intrinsics.checkNotNullParameter(str, "address");
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str2, "memo");
        // The account lookup is keyed by walletsRepository.getChainId(), which is read when
        // sendTransfer is called, not at subscription time.
        Single<BnbAccountResponse> balanceRequest = this.bnbApiService.getBalance(new BnbAddressRequest(this.walletsRepository.getChainId()));
        Scheduler io = Schedulers.io();
        Single<BnbAccountResponse> balance = balanceRequest.subscribeOn(io);
        // fromCallable defers reading the key until subscription and lets it run on io alongside
        // the balance request.
        Single<ECKey> privateKey = Single.fromCallable(new Callable<ECKey>() {
            @Override
            public ECKey call() {
                return BnbTransferSender.this.walletsRepository.getEosKey();
            }
        }).subscribeOn(io);
        // zip waits for both sources; if either fails, the whole Single fails and nothing is
        // broadcast. The assembler takes amount, memo and address, which is a different order from
        // this method's parameters.
        Single<String> result = Single.zip(balance, privateKey, new TransferAssembler<>(bigDecimal, str2, str)).flatMap(new Function<String, Single<String>>() {
            @Override
            public Single<String> apply(String str) {
                Intrinsics.checkNotNullParameter(str, "it");
                return BnbTransferSender.this.bnbApiService.broadcastTx(new BnbBroadcastRequest(str)).map(TransferResponseMapper.INSTANCE).subscribeOn(Schedulers.io());
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "Single.zip(\n            \u2026chedulers.io())\n        }");
        return result;
    }
}
