/*
 * Estimates a send fee for each supported wallet type. estimateFee switches on the concrete Coin
 * class, takes that chain's fee input from the single cached feeData slot or from a gateway, and
 * passes it through mapper objects that each receive this calculator. Every branch ends in one
 * Single that is mapped again and subscribed on the IO scheduler. In this class, calculateEthFee
 * is the only place that stores into the cache, and the EOS branch is the only place that clears
 * it.
 */
package app.wallet.usecase

import app.model.tx.ChainConstants as Constants
import app.wallet.fee.Fee as WalletFee
import app.fee.bch.BchFee
import app.fee.bnb.BnbFee
import app.fee.btc.BtcFee
import app.fee.btcv.BtcvFee
import app.fee.doge.DogeFee
import app.wallet.model3.BchWallet
import app.wallet.model3.BnbWallet
import app.wallet.model3.BtcWallet
import app.wallet.model3.BtcvWallet
import app.wallet.model3.Coin
import app.wallet.model3.DogeWallet
import app.wallet.model3.ElbeVik
import app.wallet.model3.EosWallet
import app.wallet.model3.EthToken
import app.wallet.model3.EthWallet
import app.wallet.model3.TonWallet
import app.wallet.model3.XdcWallet
import app.bch.transaction.BchFeeGatewayHolder
import app.bch.transaction.FeeCalculator
import app.bnb.send.BnbGatewayHolder
import app.bitcoin.send.BitcoinAmountCalculator
import app.bitcoin.send.BitcoinGatewayHolder
import app.bitcoin.send.SendErrorMapper
import app.brilenor.tx.build.BtcvFeeCalculator
import app.brilenor.tx.build.BtcvSendErrors
import app.brilenor.tx.build.GatewayErrorMapper
import app.doge.history.DogeFeeCalculator
import app.doge.history.DogeService
import app.wallet.eth.GasPriceFetcher
import app.ton.transfer.CalculateTonFeeUseCase
import app.ui.SchedulerProvider
import io.reactivex.Single
import java.math.BigDecimal
import java.math.BigInteger

class WalletFeeCalculator constructor(
    @JvmField val calculateBtcFee: BitcoinAmountCalculator,
    private val getBtcFeeListUseCase: BitcoinGatewayHolder,
    private val getEthGasPriceUseCase: GasPriceFetcher,
    private val getBchFeeListUseCase: BchFeeGatewayHolder,
    @JvmField val calculateBchFee: FeeCalculator,
    private val getDogeFeeListUseCase: DogeService,
    @JvmField val calculateDogeFee: DogeFeeCalculator,
    private val getBtcvFeeListUseCase: BtcvSendErrors,
    private val getBnbFeeUseCase: BnbGatewayHolder,
    @JvmField val calculateBtcvFee: BtcvFeeCalculator,
    private val calculateTonFee: CalculateTonFeeUseCase,
    private val scheduler: SchedulerProvider
) {

    /**
     * Each subclass holds the raw input that one branch of estimateFee tests for with an is check.
     * A different subclass in the slot counts as a miss and triggers a fetch.
     */
    sealed class FeeData {
        data class Btc(val feeList: List<BtcFee>) : FeeData()
        data class Eth(val gasPrice: BigInteger) : FeeData()
        data class Bch(val feeList: List<BchFee>) : FeeData()
        data class Doge(val feeList: List<DogeFee>) : FeeData()
        data class Btcv(val feeList: List<BtcvFee>) : FeeData()
        data class Bnb(val fee: BnbFee) : FeeData()
        data class Ton(val fee: CalculateTonFeeUseCase.CalculateTonFeeResult) : FeeData()
    }

    /**
     * This is written inside calculateEthFee's map, which runs only when the returned Single is
     * subscribed. The cache therefore changes after subscription, not at the moment an estimate
     * method is called.
     */
    @JvmField var feeData: FeeData? = null

    companion object {
        /**
         * This sits in the companion, so it takes the calculator explicitly. Every branch only
         * assembles a chain, so nothing is fetched until the returned Single is subscribed.
         */
        @JvmStatic
        fun estimateFee(
            calculator: WalletFeeCalculator,
            wallet: Coin,
            amount: BigDecimal,
            subtractFee: Boolean = false,
            memo: String = ""
        ): Single<WalletFee> {
            val walletFee: Single<out Any> =
                when (wallet) {
                    is BtcWallet -> {
                        val feeData = calculator.feeData
                        val feeList = if (feeData is FeeData.Btc) {
                            Single.just(feeData.feeList)
                        } else {
                            // Only the BTC and BTCV fetches install an error mapper; failures of
                            // the other gateway calls reach the subscriber unchanged. A fetched
                            // list is not written back to feeData here.
                            calculator.getBtcFeeListUseCase.gateway
                                    .getPriceHistory()
                                    .onErrorResumeNext(SendErrorMapper.INSTANCE as io.reactivex.functions.Function<Throwable, Single<List<BtcFee>>>)
                        }
                        feeList
                                .map(PriorityFeeSelector<Any, Any>(calculator))
                                .map(BitcoinFeeEstimateMapper<Any, Any>(calculator, subtractFee, wallet, amount))
                    }
                    is EthWallet -> calculator.calculateEthFee(amount, false, subtractFee)
                    is EthToken -> calculator.calculateEthFee(amount, true, subtractFee)
                    is BchWallet -> {
                        val feeData = calculator.feeData
                        val feeList = if (feeData is FeeData.Bch) {
                            Single.just(feeData.feeList)
                        } else {
                            calculator.getBchFeeListUseCase.bchGateway.getWatchedAddresses()
                        }
                        feeList
                                .map(DefaultFeeSelector<Any, Any>(calculator))
                                .map(FeeEstimateMapper<Any, Any>(calculator, subtractFee, amount))
                    }
                    is DogeWallet -> {
                        val feeData = calculator.feeData
                        val feeList = if (feeData is FeeData.Doge) {
                            Single.just(feeData.feeList)
                        } else {
                            calculator.getDogeFeeListUseCase.gateway.getBalanceHistory()
                        }
                        feeList
                            .map(MinFeeSelector<Any, Any>(calculator))
                            .map(LongFeeEstimateMapper<Any, Any>(calculator, subtractFee, wallet, amount))
                    }
                    is BtcvWallet -> {
                        val feeData = calculator.feeData
                        val feeList = if (feeData is FeeData.Btcv) {
                            Single.just(feeData.feeList)
                        } else {
                            calculator.getBtcvFeeListUseCase.btcvGateway
                                        .getExchangeRates()
                                        .onErrorResumeNext(GatewayErrorMapper.INSTANCE as io.reactivex.functions.Function<Throwable, Single<List<BtcvFee>>>)
                        }
                        feeList
                            .map(RegularFeeSelector<Any, Any>(calculator))
                            .map(TonFeeEstimateMapper<Any, Any>(calculator, subtractFee, wallet, amount))
                    }
                    is BnbWallet -> {
                        val feeData = calculator.feeData
                        // BNB caches a single fee object rather than a list, so it has one mapper
                        // step and no selector.
                        val fee = if (feeData is FeeData.Bnb) {
                            Single.just(feeData.fee)
                        } else {
                            calculator.getBnbFeeUseCase.bnbGateway.getAccountInfo()
                        }
                        fee
                                .map(FeeDeductMapper<Any, Any>(calculator, subtractFee, amount))
                    }
                    is EosWallet, is ElbeVik -> {
                        // Clearing the slot makes the next ETH, token or list-based estimate fetch
                        // again, and makes XDC fall back to its default price. The EOS fee just
                        // wraps the amount, with no network call.
                        calculator.feeData = null
                        val eosFee = WalletFee.EosFee(amount)
                        Single.just(eosFee)
                    }
                    is TonWallet -> {
                        // TON neither reads nor stores feeData, so every TON estimate calls the
                        // TON fee use case with the wallet and amount.
                        calculator.calculateTonFee.calculateTonFee(amount, wallet, "000000000000")
                                .map(TonFeeMapper<Any, Any>(calculator))
                    }
                    is XdcWallet -> {
                        // XDC reuses a cached Ethereum gas price, otherwise its default gas price
                        val feeData = calculator.feeData
                        val gasPrice = if (feeData is FeeData.Eth) {
                            Single.just(feeData.gasPrice)
                        } else {
                            // The default price is not stored, so XDC never fills the cache
                            // itself.
                            Single.just(WalletFee.XdcFee.GAS_PRICE)
                        }
                        gasPrice
                                .map(GasFeeMapper<Any, Any>(calculator, subtractFee, amount))
                    }
                    else -> {
                        // Any other Coin subtype gets ZeroFee at once, with no fetch.
                        Single.just(WalletFee.ZeroFee)
                    }
                }
            // subscribeOn moves the whole chain onto the IO scheduler, including gateway fetches
            // and the cache write in calculateEthFee.
            return walletFee
                    .map(ChainWalletIdentityMapper)
                    .subscribeOn(calculator.scheduler.io())
        }
    }

    /**
     * Serves both plain ETH and tokens; isToken only picks the gas limit and decides whether
     * subtractFee may reduce the amount. A cached Eth price is reused; otherwise the price is
     * fetched.
     */
    fun calculateEthFee(
        amount: BigDecimal, isToken: Boolean, subtractFee: Boolean
    ): Single<WalletFee.EthFee> {
        val cachedFeeData = feeData
        val gasPrice: Single<BigInteger> = if (cachedFeeData is FeeData.Eth) {
            Single.just(cachedFeeData.gasPrice)
        } else {
            getEthGasPriceUseCase.fetchGasPrice()
        }
        return gasPrice
                .map {
                    // This is rewritten on every emission, even for a cached price. The latest
                    // price then serves later ETH, token and XDC estimates until the EOS branch
                    // clears the slot.
                    feeData = FeeData.Eth(it)

                    val gasLimit: BigInteger =
                        if (isToken) {
                            WalletFee.EthFee.CONTRACT_GAS_LIMIT
                        } else {
                            WalletFee.EthFee.TRANSFER_GAS_LIMIT
                        }

                    // Price times limit, divided by WEI_PER_ETHER at 18 decimal places and rounded
                    // down. For example, a price of 20,000,000,000, a limit of 21,000 and a
                    // divisor of 10^18 give a fee of 0.000420000000000000.
                    val feeEth: BigDecimal =
                        it.toBigDecimal()
                            .multiply(gasLimit.toBigDecimal())
                            .divide(Constants.WEI_PER_ETHER.toBigDecimal(), 18, BigDecimal.ROUND_FLOOR)

                    // Only plain ETH has the fee taken from the amount; for example, 1.0 minus
                    // 0.00042 leaves 0.99958. Token amounts stay unchanged, and without
                    // subtractFee the amount always passes through as given.
                    if (subtractFee) {
                        WalletFee.EthFee(
                            if (isToken) amount else amount.subtract(feeEth),
                            it,
                            gasLimit,
                            feeEth
                        )
                    } else {
                        WalletFee.EthFee(
                            amount,
                            it,
                            gasLimit,
                            feeEth
                        )
                    }
                }
    }
}
