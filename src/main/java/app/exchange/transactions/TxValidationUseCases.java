/*
 * Collects the per-chain transfer validators the exchange flow is built with and defines the error
 * types that exchange validation reports. ExchangeErrorMapper converts validator failures into six
 * of these types, and ExchangeOrderValidator throws four others directly.
 */
package app.exchange.transactions;

import app.bch.transaction.BchSendUseCase;
import app.bitcoin.send.SendValidator;
import app.bnb.send.BnbSendUseCase;
import app.brilenor.tx.build.BtcvSendUseCase;
import app.doge.history.SendDogeUseCase;
import app.eos.wallet.usecase.TransferEosUseCase;
import app.ton.transfer.TonTransferValidator;
import app.transfer.validation.TransferValidator;
import app.wallet.eth.token.TokenTransferUseCase;
import elbevik.transfer.EosTransferUseCase;
import r0.s.c.j;

public final class TxValidationUseCases {
    /**
     * Eleven validators are held, each set once in the constructor; no method of this class calls
     * any of them.
     */
    public final TransferEosUseCase validateEosTxDataUseCase;
    public final TonTransferValidator validateTonTxDataUseCase;
    public final app.wallet.eth.SendValidator validateEthTxDataUseCase;
    public final TransferValidator validateXdcTxDataUseCase;
    public final BnbSendUseCase validateBnbTxDataUseCase;
    public final SendValidator validateBtcTxDataUseCase;
    public final EosTransferUseCase validateElbeVikTxDataUseCase;
    public final BtcvSendUseCase validateBtcvTxDataUseCase;
    public final SendDogeUseCase validateDogeTxDataUseCase;
    public final BchSendUseCase validateBchTxDataUseCase;
    public final TokenTransferUseCase validateEthTokenTxDataUseCase;

    /**
     * Every error type here extends Throwable directly rather than Exception, so each is a checked
     * exception that a catch of Exception or RuntimeException misses; it carries no message or
     * cause, and the type alone identifies the failure.
     */
    public static final class InvalidTxError extends Throwable {
    }

    /**
     * Thrown by ExchangeOrderValidator when the fee compares equal to zero.
     */
    public static final class ZeroFeeError extends Throwable {
    }

    /**
     * Thrown by ExchangeOrderValidator when the amount is below minAmount.
     */
    public static final class InvalidAmountError extends Throwable {
    }

    /**
     * Produced by ExchangeErrorMapper from a FeeException.
     */
    public static final class InvalidFeeError extends Throwable {
    }

    public static final class InvalidTokenError extends Throwable {
    }

    public static final class UnsupportedCurrencyError extends Throwable {
    }

    public static final class InvalidRateError extends Throwable {
    }

    /**
     * Thrown by ExchangeOrderValidator when no quote is present.
     */
    public static final class MissingExchangeError extends Throwable {
    }

    /**
     * Thrown by ExchangeOrderValidator for a FIXED quote older than 20000 ms.
     */
    public static final class StaleRateError extends Throwable {
    }

    public static final class MissingRateError extends Throwable {
    }

    /**
     * Produced by ExchangeErrorMapper from TonTransferValidator.AddressException.
     */
    public static final class InvalidAddressError extends Throwable {
    }

    /**
     * Parameters arrive in a different order from the field declarations; each j.e label names the
     * field its argument is stored in. For example, eosTransferUseCase goes to
     * validateElbeVikTxDataUseCase.
     */
    public TxValidationUseCases(SendValidator sendValidator, BchSendUseCase bchSendUseCase, app.wallet.eth.SendValidator ethSendValidator, TokenTransferUseCase tokenTransferUseCase, TransferEosUseCase transferEosUseCase, EosTransferUseCase eosTransferUseCase, SendDogeUseCase sendDogeUseCase, BtcvSendUseCase btcvSendUseCase, BnbSendUseCase bnbSendUseCase, TonTransferValidator tonTransferValidator, TransferValidator transferValidator) {
        j.e(sendValidator, "validateBtcTxDataUseCase");
        j.e(bchSendUseCase, "validateBchTxDataUseCase");
        j.e(ethSendValidator, "validateEthTxDataUseCase");
        j.e(tokenTransferUseCase, "validateEthTokenTxDataUseCase");
        j.e(transferEosUseCase, "validateEosTxDataUseCase");
        j.e(eosTransferUseCase, "validateElbeVikTxDataUseCase");
        j.e(sendDogeUseCase, "validateDogeTxDataUseCase");
        j.e(btcvSendUseCase, "validateBtcvTxDataUseCase");
        j.e(bnbSendUseCase, "validateBnbTxDataUseCase");
        j.e(tonTransferValidator, "validateTonTxDataUseCase");
        j.e(transferValidator, "validateXdcTxDataUseCase");
        this.validateBtcTxDataUseCase = sendValidator;
        this.validateBchTxDataUseCase = bchSendUseCase;
        this.validateEthTxDataUseCase = ethSendValidator;
        this.validateEthTokenTxDataUseCase = tokenTransferUseCase;
        this.validateEosTxDataUseCase = transferEosUseCase;
        this.validateElbeVikTxDataUseCase = eosTransferUseCase;
        this.validateDogeTxDataUseCase = sendDogeUseCase;
        this.validateBtcvTxDataUseCase = btcvSendUseCase;
        this.validateBnbTxDataUseCase = bnbSendUseCase;
        this.validateTonTxDataUseCase = tonTransferValidator;
        this.validateXdcTxDataUseCase = transferValidator;
    }
}
