/*
 * Two-step Rx action that turns a dapp's JSON transaction request into what the signing screen
 * shows. With kind 0 it parses the request held by the presenter's messageFlow and rewrites gas
 * price, gas limit and value as base-10 strings. It then derives the fee and total in ETH and USD
 * and, for listed game contracts, decodes the call data into a title, category and parameter list.
 * With kind 1 it only copies those presenter fields to the view. All state lives on the presenter,
 * so kind 0 must finish before kind 1; estimateGas chains them as action and completion callback.
 */
package app.dapp.sign

import app.analytics.parseHexLong
import app.model.tx.ChainConstants
import app.model.tx.TransactionParams
import com.google.gson.Gson
import io.reactivex.functions.Action
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Any kind other than 0 or 1 makes run do nothing.
 */
class PostPayloadAction(private val kind: Int, private val presenter: SignTransactionPresenter) : Action {

    /**
     * Drops an optional 0x, reads the rest as base 16 and returns base-10 text, e.g. "0x10" gives
     * "16"; null, "" or "0x" give "0", and a non-hex digit throws NumberFormatException, which
     * fails the action.
     */
    private fun parseHexBig(hex: String?): String = hex?.removePrefix("0x")?.takeIf { it.isNotEmpty() }?.let { BigInteger(it, 16).toString() } ?: "0"


    override fun run() {
        when (kind) {
            0 -> {
                // fromJson returns null for null or empty input, and then presenter.payload keeps
                // its earlier value; malformed JSON throws, and the error reaches the subscriber's
                // error consumer.
                Gson().fromJson(
                    presenter.messageFlow.y,
                    TransactionParams::class.java
                )?.let { payload ->
                    presenter.payload = payload.apply {
                        // A supplied price is converted from hex. Otherwise the fetched price is
                        // written in base 10; a failed fetch fails the estimate (the sheet shows
                        // its sign error) instead of giving a zero price.
                        gasPrice = if (payload.gasPrice.isNotEmpty()) {
                            parseHexLong(gasPrice).toString()
                        } else {
                            // blockingGet waits for the fetch on whichever thread runs this
                            // action.
                            presenter.getEthGasPriceUseCase.fetchGasPrice().blockingGet().toString(10)
                        }
                        // gasLimit is preferred over gas, and both are hex; e.g. gas "0x5208" with
                        // no gasLimit gives "21000", and with neither the limit is 300000.
                        gasLimit = when {
                            !payload.gasLimit.isNullOrEmpty() -> parseHexLong(payload.gasLimit).toString()
                            !payload.gas.isNullOrEmpty() -> parseHexLong(payload.gas).toString()
                            else -> "300000"
                        }
                        // Value becomes base-10 wei text, so the BigDecimal and BigInteger parsing
                        // later on sees decimal digits.
                        value = parseHexBig(payload.value)
                    }
                }
                // Reads presenter.payload rather than the parse result, so after a null parse an
                // earlier payload is reused; if there is none, every presenter field keeps its
                // default. Without a stored ETH rate, ethRate is 1.0 and each USD figure equals
                // its ETH figure.
                presenter.payload?.let { payload1 ->
                    presenter.contractAddress = payload1.to
                    val ethRate = presenter.coinRates().rates["ETH"]?.price?.toDouble() ?: 1.0
                    // Fee in wei is price times limit, both base-10 strings by now; e.g.
                    // 20000000000 × 21000 = 420000000000000.
                    val gasFeeEthBigDecimal =
                        BigDecimal(payload1.gasPrice).multiply(BigDecimal(payload1.gasLimit))
                    // divide(BigDecimal) throws ArithmeticException unless the quotient is exact;
                    // the result is then truncated to 8 places, e.g. 420000000000000 wei is
                    // 0.00042 ETH at 10^18 wei per ether.
                    presenter.gasFeeEth =
                        gasFeeEthBigDecimal.divide(BigDecimal(ChainConstants.WEI_PER_ETHER)).setScale(
                            8,
                            RoundingMode.DOWN
                        ).toDouble()
                    // Multiplies in Double, then truncates to 6 places: 0.00042 ETH at a rate of
                    // 2000 gives 0.84.
                    presenter.gasFeeUsd =
                        (presenter.gasFeeEth * ethRate).toBigDecimal().setScale(
                            6,
                            RoundingMode.DOWN
                        ).toDouble()
                    // The sent value uses the same wei-to-ETH division and 8-place truncation as
                    // the fee.
                    val ethSendValue = if (payload1.value.isEmpty()) {
                        0.0
                    } else {
                        BigDecimal(payload1.value).divide(
                            BigDecimal(ChainConstants.WEI_PER_ETHER)
                        ).setScale(8, RoundingMode.DOWN).toDouble()
                    }
                    // The shown total is value plus fee, and its USD form is truncated to 6 places
                    // like the fee.
                    presenter.amountEth = ethSendValue + presenter.gasFeeEth
                    presenter.amountUsd = (presenter.amountEth * ethRate).toBigDecimal().setScale(
                        6,
                        RoundingMode.DOWN
                    ).toDouble()
                    // Matching is exact string equality against the enum's lowercase addresses, so
                    // a mixed-case to address finds nothing and no call data is decoded.
                    val addressType =
                        SignTransactionPresenter.ContractAddress.values()
                            .find { it.address == presenter.contractAddress }


                    // Only the CryptoKitties core and sales auction and the three BlockchainCuties
                    // contracts are decoded; other listed or unknown addresses leave title,
                    // category and parameters as they were.
                    when (addressType) {
                        SignTransactionPresenter.ContractAddress.CryptoKittiesCore, SignTransactionPresenter.ContractAddress.CryptoKittiesSalesAuction -> {
                            // Drops the first two characters; data shorter than two characters
                            // throws StringIndexOutOfBoundsException.
                            val data = payload1.data.substring(2)// no 0x
                            val breedParser = BreedMethodParser(data)
                            // Title is the method label, a space, then an id read as a base-16
                            // Long from toHex of one parameter: parameter 0 for buy, sale, siring
                            // and remove, parameter 1 for breed and give-birth. E.g. toHex giving
                            // "1f4" for BuyKitty reads "Purchase kitty 500"; an unmatched method
                            // reads "Unknown action " with a trailing space, and a number past
                            // Long range throws NumberFormatException.
                            presenter.actionTitle =
                                "${when (breedParser.methodId) {
                                    BreedMethodParser.BreedMethod.BuyKitty.hex -> "Purchase kitty"
                                    BreedMethodParser.BreedMethod.RemoveAuction.hex -> "Cancel auction"
                                    BreedMethodParser.BreedMethod.BreedingWithAuto.hex -> "Breed kitty"
                                    BreedMethodParser.BreedMethod.GiveBirth.hex -> "Gift kitty"
                                    BreedMethodParser.BreedMethod.CreateSiringAuction.hex -> "Siring auction"
                                    BreedMethodParser.BreedMethod.CreateSaleAuction.hex -> "Sale auction"
                                    else -> "Unknown action"
                                }} ${BreedMethodParser.BreedMethod.values()
                                    .find { it.hex == breedParser.methodId }
                                    ?.let {
                                        when (it) {
                                            BreedMethodParser.BreedMethod.BuyKitty, BreedMethodParser.BreedMethod.CreateSaleAuction, BreedMethodParser.BreedMethod.CreateSiringAuction, BreedMethodParser.BreedMethod.RemoveAuction ->
                                                breedParser.toHex(breedParser.payload.parameters[0]).toLong(
                                                    16
                                                )
                                                    .toString()
                                            BreedMethodParser.BreedMethod.BreedingWithAuto, BreedMethodParser.BreedMethod.GiveBirth ->
                                                breedParser.toHex(breedParser.payload.parameters[1]).toLong(16)
                                                    .toString()
                                            else -> ""
                                        }
                                    } ?: ""}"
                            // Category is the matched method's hex id, or empty when the id is
                            // unknown.
                            presenter.actionCategory = BreedMethodParser.BreedMethod.values()
                                .find { it.hex == breedParser.methodId }
                                ?.let { it.hex } ?: ""
                            // Keeps every decoded parameter, in order, as its toHex text.
                            presenter.dataParams =
                                breedParser.payload.parameters.map { breedParser.toHex(it) }
                                    .toCollection(
                                        arrayListOf()
                                    )
                        }
                        // Same pattern with SaleMethodParser: BidOnAuction, BidOnSiringAuction,
                        // AuctionSiring and CancelAuction take the id from parameter 0, while
                        // Breed and GiveBirth take it from parameter 1.
                        SignTransactionPresenter.ContractAddress.BlockchainCutiesCore, SignTransactionPresenter.ContractAddress.BlockchainCutiesBreedingAuction, SignTransactionPresenter.ContractAddress.BlockchainCutiesBidContract -> {
                            val data = payload1.data.substring(2)
                            val saleParser = SaleMethodParser(data)
                            presenter.actionTitle =
                                "${when (saleParser.methodId) {
                                    SaleMethodParser.SaleMethod.BidOnAuction.hex -> "Purchase cutie"
                                    SaleMethodParser.SaleMethod.Breed.hex -> "Breed cutie"
                                    SaleMethodParser.SaleMethod.GiveBirth.hex -> "Gift cutie"
                                    SaleMethodParser.SaleMethod.BidOnSiringAuction.hex -> "Sale auction"
                                    SaleMethodParser.SaleMethod.AuctionSiring.hex -> "Breed auction"
                                    SaleMethodParser.SaleMethod.CancelAuction.hex -> "Cancel auction"
                                    else -> "Unknown action"
                                }} ${SaleMethodParser.SaleMethod.values()
                                    .find { it.hex == saleParser.methodId }
                                    ?.let {
                                        when (it) {
                                            SaleMethodParser.SaleMethod.BidOnAuction -> saleParser.toHex(
                                                saleParser.payload.parameters[0]
                                            )
                                                .toLong(16).toString()
                                            SaleMethodParser.SaleMethod.Breed, SaleMethodParser.SaleMethod.GiveBirth -> saleParser.toHex(
                                                saleParser.payload.parameters[1]
                                            )
                                                .toLong(16).toString()
                                            SaleMethodParser.SaleMethod.BidOnSiringAuction, SaleMethodParser.SaleMethod.AuctionSiring, SaleMethodParser.SaleMethod.CancelAuction -> saleParser.toHex(
                                                saleParser.payload.parameters[0]
                                            )
                                                .toLong(16).toString()
                                            else -> ""
                                        }
                                    } ?: ""}"
                            presenter.actionCategory = SaleMethodParser.SaleMethod.values()
                                .find { it.hex == saleParser.methodId }
                                ?.let { it.hex } ?: ""
                            presenter.dataParams =
                                saleParser.payload.parameters.map { saleParser.toHex(it) }.toCollection(
                                    arrayListOf()
                                )
                        }
                        else -> {}
                    }
                }


            }
            // Runs as the completion callback after kind 0, so it only displays fields already
            // set; hideLoading comes after every show call.
            1 -> {
                presenter.view.apply {
                    showAddress(presenter.contractAddress)
                    showValue(presenter.amountEth, presenter.amountUsd)
                    showFee(presenter.gasFeeEth, presenter.gasFeeUsd)
                    showData(presenter.actionTitle)
                    showSignTransactionMessage()
                    hideLoading()
                }

            }
        }
    }

}
