package app.wallet.api;

import app.wallet.api.request.ChangellyKycAcceptRequest;
import app.wallet.api.request.EthAddressesRequest;
import app.wallet.api.request.FavoritesRequest;
import app.wallet.api.request.LimitRequest;
import app.wallet.api.request.PtokenRequest;
import app.wallet.api.request.TransactionRequest;
import app.wallet.api.request.UpdateConfigRequest;
import app.wallet.api.response.ChangellyKycAcceptResponse;
import app.wallet.api.response.ChangellyKycResponse;
import app.wallet.api.response.EthAddressesResponse;
import app.wallet.api.response.FavoritesResponse;
import app.wallet.api.response.FavoritesUpdateResponse;
import app.wallet.api.response.LimitResponse;
import app.wallet.api.response.LimitUpdateResponse;
import app.wallet.api.response.PtokenResponse;
import app.wallet.api.response.TransactionResponse;
import app.wallet.api.response.UpdateConfigResponse;
import app.wallet.api.response.WalletResponse;

import o0.b.w;

import y0.i0.a;
import y0.i0.f;
import y0.i0.o;
import y0.i0.t;

/**
 * Each resource has a pair of methods on one URL. The getX form takes the wallet id as a plain
 * string. The postX form carries it inside the request object.
 */
public interface WalletApi {

    /**
     * The wallet_id name here matches the key used by every request class.
     */
    @f("https://api.appservice.example/wallets/v3/wallet")
    w<WalletResponse> getWallet(@t("wallet_id") String walletId);

    @f("https://api.appservice.example/wallets/v3/favorites")
    w<FavoritesResponse> getFavorites(@t("wallet_id") String walletId);

    @f("https://api.appservice.example/wallets/v3/limit")
    w<LimitResponse> getLimit(@t("wallet_id") String walletId);

    @f("https://api.appservice.example/wallets/v3/changellyKYCAccepted")
    w<ChangellyKycResponse> getChangellyKycAccepted(@t("wallet_id") String walletId);

    @o("https://api.appservice.example/wallets/v3/wallet")
    w<UpdateConfigResponse> postWallet(@a UpdateConfigRequest request);

    @o("https://api.appservice.example/wallets/v3/favorites")
    w<FavoritesUpdateResponse> postFavorites(@a FavoritesRequest updateFavoritesRequest);

    @o("https://api.appservice.example/wallets/v3/limit")
    w<LimitUpdateResponse> postLimit(@a LimitRequest request);

    @o("https://api.appservice.example/wallets/v3/changellyKYCAccepted")
    w<ChangellyKycAcceptResponse> postChangellyKycAccepted(@a ChangellyKycAcceptRequest request);

    @o("https://api.appservice.example/wallets/v3/ptoken")
    w<PtokenResponse> postPtoken(@a PtokenRequest ptokenRequest);

    @o("https://api.appservice.example/wallets/v3/ethAddresses")
    w<EthAddressesResponse> postEthAddresses(@a EthAddressesRequest request);

    /**
     * Transaction sits outside the v3 path, unlike every other endpoint here.
     */
    @o("https://api.appservice.example/wallets/transaction")
    w<TransactionResponse> postTransaction(@a TransactionRequest transactionRequest);
}
