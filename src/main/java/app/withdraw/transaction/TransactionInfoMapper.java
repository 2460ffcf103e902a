/*
 * Builds the WithdrawTransactionInfo used by the withdrawal screens from a sell transaction, the
 * wallet it was sent from and the fees worked out for it.
 */
package app.withdraw.transaction;

import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellOrderInfo;
import app.wallet.sell2.SellTransaction;

import java.math.BigDecimal;

import r0.s.c.j;

public final class TransactionInfoMapper {

    public static final TransactionInfoMapper INSTANCE = new TransactionInfoMapper();

    public final WithdrawTransactionInfo toTransactionInfo(SellTransaction from, Coin wallet, BigDecimal fee,
                                                           BigDecimal feeInFiat, SellOrderInfo.FeeData feeData) {
        j.e(from, "from");
        j.e(wallet, "wallet");
        j.e(fee, "fee");
        j.e(feeInFiat, "feeInFiat");
        j.e(feeData, "feeData");
        // Fields are copied from the sell transaction in constructor order. The fiat fee goes into
        // the nested SelectedFiat, and the per-byte fee, gas price and gas limit come from
        // feeData. A null selectedFiat on the transaction throws a NullPointerException here.
        return new WithdrawTransactionInfo(
                from.id, from.mode, from.paymentId, from.digitalCurrency, from.digitalAmount, from.fiatCurrency,
                from.fiatAmount, fee, from.refundAddress, from.status, from.statusTimestamp, from.createdAt,
                from.payAddress, from.digitalAmountPaid, from.transaction, from.digitalAmountRefund,
                wallet,
                new WithdrawTransactionInfo.SelectedFiat(from.selectedFiat.digitalAmount, from.selectedFiat.fiatAmount,
                        feeInFiat, from.selectedFiat.fiatName),
                feeData.feePerByte, feeData.gasPrice, feeData.gasLimit
        );
    }

}
