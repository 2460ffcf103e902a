/*
 * Sends a token transfer as a chain of network calls, each step built by a mapper that holds the
 * previous step's data. get_info yields the chain info, abi_json_to_bin encodes the transfer,
 * RequiredKeysMapper queries the required keys, and SignAndPushMapper signs and pushes.
 * ResponseErrorMapper then turns the push response into a PushTransactionModel or an error. The
 * nested mappers reach the API service and the account helper through the repository reference.
 */
package app.eos.torvafen;

import java.math.RoundingMode;

import app.wallet.core.data.source.preferences.AppPreferences;
import app.eos.account.dao.TransferRequestDao;
import app.eos.api.EosApiService;
import app.eos.api.model.JsonToBinRequest;
import app.eos.api.model.ProxyRequest;
import app.eos.model2.EosTransferViewModel;
import app.eos.model2.PushTransactionModel;
import app.eos.model2.EosTransferModel;
import app.eos.repository.TokenRepository;
import app.eos.repository.WalletMapper;
import app.wallet.account.AccountDependencies;
import chain.rpc.response.EosChainInfoModel;
import chain.rpc.response.ErrorResponse;
import chain.rpc.response.TransactionResponse;
import io.reactivex.Single;

public final class TransferRepository {
    public final TransferRequestDao eosWalletDao;
    public final AppPreferences preferenceHelper;
    public final TokenRepository eosGateway;
    public final AccountDependencies dbHelper;
    public final EosApiService eosApiService;

    public TransferRepository(TransferRequestDao eosWalletDao, AppPreferences preferenceHelper, TokenRepository eosGateway, AccountDependencies dbHelper, EosApiService eosApiService) {
        this.eosWalletDao = eosWalletDao;
        this.preferenceHelper = preferenceHelper;
        this.eosGateway = eosGateway;
        this.dbHelper = dbHelper;
        this.eosApiService = eosApiService;
    }

    /**
     * precision is the number of decimals kept in the amount, shortName is the symbol appended to
     * it, and contract is the account that the transfer action runs on.
     */
    public final Single<PushTransactionModel> transfer(EosTransferViewModel transferData, String contract, int precision, String shortName) {
        Single<PushTransactionModel> result = this.eosApiService.stakeResources(new ProxyRequest("get_info", null)).flatMap(new ChainInfoMapper(this, transferData, contract, precision, shortName)).map(ResponseErrorMapper.INSTANCE);
        return result;
    }

    /**
     * Carries the transfer arguments from transfer into the later steps, and RequiredKeysMapper
     * reads the contract and repository through it.
     */
    static final class ChainInfoMapper implements o0.b.d0.j {
        final TransferRepository repository;
        final EosTransferViewModel transferData;
        final String contract;
        final int precision;
        final String shortName;

        ChainInfoMapper(TransferRepository repository, EosTransferViewModel transferData, String contract, int precision, String shortName) {
            this.repository = repository;
            this.transferData = transferData;
            this.contract = contract;
            this.precision = precision;
            this.shortName = shortName;
        }

        @Override // o0.b.d0.j
        public Object apply(Object obj) {
            EosChainInfoModel chainInfo = (EosChainInfoModel) obj;
            EosTransferViewModel data = transferData;
            // The amount is truncated to the token's precision. For example, 1.00001 at precision
            // 4 with shortName EOS becomes "1.0000 EOS". Any digit beyond precision is dropped.
            ProxyRequest request = new ProxyRequest("abi_json_to_bin",
                    new JsonToBinRequest("transfer",
                    new EosTransferModel(data.from, transferData.memo,
                    transferData.quantity.setScale(precision, RoundingMode.DOWN).toPlainString() + " " + shortName, data.to), contract));
            // The chain info is passed along because the later steps need its head block id and
            // its chain id.
            return repository.eosApiService.pushTransaction(request).flatMap(new RequiredKeysMapper<>(this, chainInfo));
        }
    }

    public static final class ResponseErrorMapper<T, R> implements o0.b.d0.j {
        public static final ResponseErrorMapper INSTANCE = new ResponseErrorMapper<>();

        @Override // o0.b.d0.j
        public Object apply(Object obj) {
            try {
                TransactionResponse transactionResponse = (TransactionResponse) obj;
                String transactionId = transactionResponse.getTransactionId();
                // A non-empty transaction id is the only success case. An empty or missing id is
                // treated as an error even when no error object is present.
                if (transactionId != null && transactionId.length() > 0) {
                    return WalletMapper.toAccountModel(transactionResponse);
                }
                ErrorResponse error = transactionResponse.getError();
                String message;
                if (error != null) {
                    // The message of the detail returned by r0.n.g.k is used first. The error's
                    // own message is used when that detail or its message is null, and with no
                    // error at all the throwable carries a null message.
                    ErrorResponse.Detail detail = r0.n.g.k(error.getDetails());
                    if (detail != null) {
                        message = detail.getMessage();
                        if (message == null) {
                            message = error.getMessage();
                        }
                    } else {
                        message = error.getMessage();
                    }
                } else {
                    message = null;
                }
                throw new Throwable(message);
            } catch (Throwable thrown) {
                // The Throwable thrown above, and any ClassCastException from the cast, pass
                // through rethrow and reach the caller unchanged rather than wrapped.
                throw rethrow(thrown);
            }
        }

        // Throws any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }
}
