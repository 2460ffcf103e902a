/*
 * Converts stored Ethereum wallet, token and transaction records into display models and adds fiat
 * figures to them. Each fiat price is the fiat currency's USD rate times a coin's USD price. A
 * missing CoinRate or a null price counts as zero, so no mapping stops for lack of a quote. The
 * two token mappers search the supplied rate list themselves, while the ETH transaction and wallet
 * mappers take one CoinRate that is already chosen and may be null. Raw amounts stay BigInteger
 * and only the derived fiat values are BigDecimal.
 */
package app.ethereum.wallet.repository;

import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.EthTransaction;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import r0.s.c.j;

public final class WalletMappersKt {
    /**
     * Builds an EthToken from a stored token. Its rate is found by short name in usdPrices, and
     * its alias comes from the wallet that has the same account index as the token.
     */
    public static final EthToken toTokenWallet(app.wallet.eth.storage.EthToken ethTokenInfo, List<app.wallet.eth.storage.EthWallet> ethWallets, FiatCurrency fiatCurrency, List<CoinRate> usdPrices) {
        j.e(ethTokenInfo, "from");
        j.e(ethWallets, "ethWallets");
        j.e(fiatCurrency, "fiat");
        j.e(usdPrices, "usdPrices");
        String shortName = ethTokenInfo.getShortName();
        String walletAlias = "";
        Iterator<CoinRate> rateIterator = usdPrices.iterator();
        Object next;
        // Scans for the first CoinRate for which the check of its short name against the token's
        // short name passes. When the list runs out, next is set to null, and that later makes
        // both the price and the 24h change zero.
        while (true) {
            if (!rateIterator.hasNext()) {
                next = null;
                break;
            }
            next = rateIterator.next();
            if (j.a(((CoinRate) next).getShortName(), shortName)) {
                break;
            }
        }
        CoinRate coinRate = (CoinRate) next;
        BigDecimal price = coinRate == null ? null : coinRate.getPrice();
        // Fiat price per whole token: usdRate 0.9 and price 2 give 1.8. With no rate the result is
        // 0, because ZERO is substituted before the multiply.
        BigDecimal fiatPrice = fiatCurrency.getUsdRate().multiply(price == null ? BigDecimal.ZERO : price);
        Iterator<app.wallet.eth.storage.EthWallet> it = ethWallets.iterator();
        Object walletMatch = null;
        // Takes the first wallet with an equal account index. Later duplicates are ignored, and
        // with no match walletMatch stays null.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object candidate = it.next();
            if (((app.wallet.eth.storage.EthWallet) candidate).getAccountIndex() == ethTokenInfo.getAccountIndex()) {
                walletMatch = candidate;
                break;
            }
        }
        app.wallet.eth.storage.EthWallet ethWalletInfo = (app.wallet.eth.storage.EthWallet) walletMatch;
        String alias;
        // The alias stays the empty string when no wallet matched or the matched wallet's alias is
        // null, so EthToken never gets a null alias from here.
        if (ethWalletInfo != null && (alias = ethWalletInfo.getAlias()) != null) {
            walletAlias = alias;
        }
        String contractAddress = ethTokenInfo.getContractAddress();
        int accountIndex = ethTokenInfo.getAccountIndex();
        String name = ethTokenInfo.getName();
        String tokenShortName = ethTokenInfo.getShortName();
        String fiatShortName = fiatCurrency.getShortName();
        BigInteger balance = ethTokenInfo.getBalance();
        // The 24h change falls back to zero under the same missing-rate rule as the price.
        BigDecimal change24h = coinRate == null ? null : coinRate.getChange24h();
        if (change24h == null) {
            change24h = BigDecimal.ZERO;
        }
        int colorIndex = ethTokenInfo.getColorIndex();
        return new EthToken(contractAddress, accountIndex, name, tokenShortName, fiatShortName, walletAlias, balance, fiatPrice, change24h, colorIndex, ethTokenInfo.getDecimals(), ethTokenInfo.getSorting(), ethTokenInfo.getItemSorting(), ethTokenInfo.getLastSyncTime());
    }

    /**
     * Builds an EthTokenTransaction. The transferred amount is priced with the token's own rate
     * and the fee with the ETH rate, and both rates are looked up by short name in usdPrices.
     */
    public static final EthTokenTransaction toTokenTransaction(app.wallet.eth.storage.EthTokenTransaction ethTokenTransactionEntity, FiatCurrency fiatCurrency, List<CoinRate> usdPrices) {
        j.e(ethTokenTransactionEntity, "from");
        j.e(fiatCurrency, "fiat");
        j.e(usdPrices, "usdPrices");
        String coinName = ethTokenTransactionEntity.getCoinName();
        Iterator<CoinRate> rateIterator = usdPrices.iterator();
        Object next;
        while (true) {
            if (!rateIterator.hasNext()) {
                next = null;
                break;
            }
            next = rateIterator.next();
            if (j.a(((CoinRate) next).getShortName(), coinName)) {
                break;
            }
        }
        CoinRate coinRate = (CoinRate) next;
        // A second pass over the same list looks for the rate named ETH, because the fee below is
        // priced with ETH and not with the token.
        Iterator<CoinRate> it = usdPrices.iterator();
        Object ethMatch = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object candidate = it.next();
            if (j.a(((CoinRate) candidate).getShortName(), "ETH")) {
                ethMatch = candidate;
                break;
            }
        }
        CoinRate ethRate = (CoinRate) ethMatch;
        BigDecimal price = coinRate == null ? null : coinRate.getPrice();
        // Converts the raw value to whole tokens and multiplies by the fiat price: value 1500000
        // with 6 decimals is 1.5, and with usdRate 0.9 and price 2 this gives 2.7. Dividing by a
        // power of ten always terminates, so divide without a rounding mode does not throw here. A
        // negative decimals count would make pow throw.
        BigDecimal fiatValue = (fiatCurrency.getUsdRate().multiply(price == null ? BigDecimal.ZERO : price)).multiply(new BigDecimal(ethTokenTransactionEntity.getValue()).divide(BigDecimal.TEN.pow(ethTokenTransactionEntity.getDecimals())));
        BigDecimal ethPrice = ethRate == null ? null : ethRate.getPrice();
        BigDecimal ethFiatPrice = fiatCurrency.getUsdRate().multiply(ethPrice == null ? BigDecimal.ZERO : ethPrice);
        // The fee goes to the helper with ten, 18 and the ETH fiat price, not with the token's
        // decimals or price. That ETH fiat price is zero when no ETH rate was found, even if the
        // token itself has a price.
        BigDecimal feeFiat = common.util.text.helpers.LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 18, new BigDecimal(ethTokenTransactionEntity.getFee()), ethFiatPrice);
        String transactionHash = ethTokenTransactionEntity.getTransactionHash();
        int accountIndex = ethTokenTransactionEntity.getAccountIndex();
        String contractAddress = ethTokenTransactionEntity.getContractAddress();
        BigInteger value = ethTokenTransactionEntity.getValue();
        int decimals = ethTokenTransactionEntity.getDecimals();
        String entityCoinName = ethTokenTransactionEntity.getCoinName();
        String shortName = fiatCurrency.getShortName();
        j.d(fiatValue, "fiatValue");
        j.d(feeFiat, "feeFiat");
        return new EthTokenTransaction(transactionHash, accountIndex, contractAddress, value, decimals, entityCoinName, shortName, fiatValue, ethTokenTransactionEntity.getDate(), ethTokenTransactionEntity.getAddressFrom(), ethTokenTransactionEntity.getAddressTo(), ethTokenTransactionEntity.getFee(), feeFiat, ethTokenTransactionEntity.getConfirmations(), ethTokenTransactionEntity.isSend(), ethTokenTransactionEntity.getColorIndex());
    }

    /**
     * Builds an EthTransaction from an optional coinRate, and a null coinRate gives a zero fiat
     * price. Value and fee both go through the same helper with ten, 18 and that one fiat price,
     * and the coin name is fixed to ETH.
     */
    public static final EthTransaction toEthTransaction(app.wallet.eth.storage.EthTransaction ethTransactionEntity, FiatCurrency fiatCurrency, CoinRate coinRate) {
        j.e(ethTransactionEntity, "from");
        j.e(fiatCurrency, "fiat");
        BigDecimal price = coinRate == null ? null : coinRate.getPrice();
        BigDecimal fiatPrice = fiatCurrency.getUsdRate().multiply(price == null ? BigDecimal.ZERO : price);
        BigDecimal fiatValue = common.util.text.helpers.LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 18, new BigDecimal(ethTransactionEntity.getValue()), fiatPrice);
        BigDecimal feeFiat = common.util.text.helpers.LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 18, new BigDecimal(ethTransactionEntity.getFee()), fiatPrice);
        String transactionHash = ethTransactionEntity.getTransactionHash();
        int accountIndex = ethTransactionEntity.getAccountIndex();
        BigInteger value = ethTransactionEntity.getValue();
        String input = ethTransactionEntity.getInput();
        String shortName = fiatCurrency.getShortName();
        j.d(fiatValue, "fiatValue");
        j.d(feeFiat, "feeFiat");
        return new EthTransaction(transactionHash, accountIndex, value, input, "ETH", shortName, fiatValue, ethTransactionEntity.getDate(), ethTransactionEntity.getAddressFrom(), ethTransactionEntity.getAddressTo(), ethTransactionEntity.getFee(), feeFiat, ethTransactionEntity.getConfirmations(), ethTransactionEntity.isSend(), ethTransactionEntity.getColorIndex());
    }

    /**
     * Builds an EthWallet whose fiat price and 24h change come from an optional CoinRate. Both
     * become zero when the rate or its field is null, and every other field is copied from the
     * stored wallet.
     */
    public static final EthWallet toWalletItem(app.wallet.eth.storage.EthWallet ethWalletInfo, FiatCurrency fiatCurrency, CoinRate coinRate) {
        j.e(ethWalletInfo, "from");
        j.e(fiatCurrency, "fiat");
        String name = ethWalletInfo.getName();
        String shortName = ethWalletInfo.getShortName();
        String fiatShortName = fiatCurrency.getShortName();
        boolean isHidden = ethWalletInfo.isHidden();
        BigDecimal price = coinRate == null ? null : coinRate.getPrice();
        BigDecimal fiatPrice = fiatCurrency.getUsdRate().multiply(price == null ? BigDecimal.ZERO : price);
        j.d(fiatPrice, "fiat.usdRate.multiply(us\u2026price ?: BigDecimal.ZERO)");
        BigDecimal change24h = coinRate == null ? null : coinRate.getChange24h();
        if (change24h == null) {
            change24h = BigDecimal.ZERO;
        }
        j.d(change24h, "usdPrice?.change24h ?: BigDecimal.ZERO");
        return new EthWallet(name, shortName, fiatShortName, isHidden, fiatPrice, change24h, ethWalletInfo.getColorIndex(), ethWalletInfo.getDecimals(), ethWalletInfo.getSorting(), ethWalletInfo.getItemSorting(), ethWalletInfo.getLastSyncTime(), ethWalletInfo.getBlockHeight(), ethWalletInfo.getBalance(), ethWalletInfo.getAddress(), ethWalletInfo.getAccountIndex(), ethWalletInfo.getAlias());
    }
}
