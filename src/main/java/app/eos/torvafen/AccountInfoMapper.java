/*
 * Turns an account resources response into an EosAccountResources display model and returns it
 * already wrapped in a SingleJust, so it can serve as a flatMap step. CPU, net and RAM figures are
 * each divided by 1000, rounded up to two decimals and suffixed with " ms" or " Kb". Percentages
 * are computed from those rounded figures. Staked weights and the liquid balance are parsed from
 * strings after passing through onlyDigits, and are suffixed with " EOS". The single INSTANCE
 * holds no state.
 */
package app.eos.torvafen;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.analytics.AppExtensionsKt;
import app.eos.model2.EosAccountResources;
import chain.rpc.response.AccountResources;

public final class AccountInfoMapper<T, R> implements o0.b.d0.j {
    public static final AccountInfoMapper INSTANCE = new AccountInfoMapper<>();

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        AccountResources accountResources = (AccountResources) obj;
        // Ceiling rounding means any nonzero raw value shows at least 0.01. For example, max 12345
        // gives 12.345, rounded up to 12.35, and max 1 gives 0.01. stripTrailingZeros then drops
        // padding, so 3200 gives 3.2 rather than 3.20.
        BigDecimal cpuTotal = new BigDecimal(accountResources.getCpuLimit().getMax()).divide(new BigDecimal(1000), 2, RoundingMode.CEILING).stripTrailingZeros();
        BigDecimal cpuUsed = new BigDecimal(accountResources.getCpuLimit().getUsed()).divide(new BigDecimal(1000), 2, RoundingMode.CEILING).stripTrailingZeros();
        BigDecimal cpuAvailable = new BigDecimal(accountResources.getCpuLimit().getAvailable()).divide(new BigDecimal(1000), 2, RoundingMode.CEILING).stripTrailingZeros();
        // Percentages stay zero when the total is zero
        BigDecimal cpuUsedPercent = BigDecimal.ZERO;
        try {
            // The value is scaled by 100 before dividing by the total. For example, used 3.2 and
            // total 12.35 give 320 / 12.35 = 25.92. Only a zero total makes the divisor zero and throws.
            cpuUsedPercent = cpuUsed.multiply(new BigDecimal(100)).divide(cpuTotal, 2, RoundingMode.CEILING);
        } catch (ArithmeticException ignored) {
        }
        // Uses the same formula as the used percent, applied to the rounded available value from
        // the response, so the used and available percents need not add up to exactly 100.
        BigDecimal cpuAvailablePercent = BigDecimal.ZERO;
        try {
            cpuAvailablePercent = cpuAvailable.multiply(new BigDecimal(100)).divide(cpuTotal, 2, RoundingMode.CEILING);
        } catch (ArithmeticException ignored) {
        }
        // Net figures follow the CPU steps exactly; only the unit text appended later differs.
        BigDecimal netTotal = new BigDecimal(accountResources.getNetLimit().getMax()).divide(new BigDecimal(1000), 2, RoundingMode.CEILING).stripTrailingZeros();
        BigDecimal netUsed = new BigDecimal(accountResources.getNetLimit().getUsed()).divide(new BigDecimal(1000), 2, RoundingMode.CEILING).stripTrailingZeros();
        BigDecimal netAvailable = new BigDecimal(accountResources.getNetLimit().getAvailable()).divide(new BigDecimal(1000), 2, RoundingMode.CEILING).stripTrailingZeros();
        BigDecimal netUsedPercent = BigDecimal.ZERO;
        try {
            netUsedPercent = netUsed.multiply(new BigDecimal(100)).divide(netTotal, 2, RoundingMode.CEILING);
        } catch (ArithmeticException ignored) {
        }
        BigDecimal netAvailablePercent = BigDecimal.ZERO;
        try {
            netAvailablePercent = netAvailable.multiply(new BigDecimal(100)).divide(netTotal, 2, RoundingMode.CEILING);
        } catch (ArithmeticException ignored) {
        }
        BigDecimal ramTotal = new BigDecimal(accountResources.getRamQuota()).divide(new BigDecimal(1000), 2, RoundingMode.CEILING).stripTrailingZeros();
        BigDecimal ramUsed = new BigDecimal(accountResources.getRamUsage()).divide(new BigDecimal(1000), 2, RoundingMode.CEILING).stripTrailingZeros();
        // Available RAM is derived here as quota minus usage, both already rounded, rather than
        // read from the response. For example, quota 5000 and usage 1234 give 5 minus 1.24 = 3.76.
        BigDecimal ramDifference = ramTotal.subtract(ramUsed);
        BigDecimal ramAvailable = ramDifference.stripTrailingZeros();
        BigDecimal ramUsedPercent = BigDecimal.ZERO;
        try {
            ramUsedPercent = ramUsed.multiply(new BigDecimal(100)).divide(ramTotal, 2, RoundingMode.CEILING);
        } catch (ArithmeticException ignored) {
        }
        BigDecimal ramAvailablePercent = BigDecimal.ZERO;
        try {
            ramAvailablePercent = ramAvailable.multiply(new BigDecimal(100)).divide(ramTotal, 2, RoundingMode.CEILING);
        } catch (ArithmeticException ignored) {
        }
        // Total CPU weight is parsed from the string returned by onlyDigits, and new BigDecimal
        // throws NumberFormatException if that string is not a valid decimal.
        String cpuWeightDigits = AppExtensionsKt.onlyDigits(accountResources.getTotalResources().getCpuWeight());
        BigDecimal cpuWeight = new BigDecimal(cpuWeightDigits);
        AccountResources.SelfDelegatedBandwidth selfDelegatedBandwidth = accountResources.getSelfDelegatedBandwidth();
        String selfCpuWeight;
        BigDecimal cpuSelfWeight = BigDecimal.ZERO;
        // The self-delegated weight counts as zero when the bandwidth object or its CPU weight is
        // null, so the delegated-by-others figure then equals the full weight.
        if (selfDelegatedBandwidth != null && (selfCpuWeight = selfDelegatedBandwidth.getCpuWeight()) != null) {
            cpuSelfWeight = new BigDecimal(AppExtensionsKt.onlyDigits(selfCpuWeight));
        }
        // setScale(4) with no rounding mode throws ArithmeticException when the difference has
        // more than four decimal places. Otherwise the string keeps only the decimals it needs, so
        // 10.5 minus 2 gives "8.5".
        String cpuDelegatedByOthers = cpuWeight.subtract(cpuSelfWeight).setScale(4).stripTrailingZeros().toPlainString();
        String netWeightDigits = AppExtensionsKt.onlyDigits(accountResources.getTotalResources().getNetWeight());
        BigDecimal netWeight = new BigDecimal(netWeightDigits);
        AccountResources.SelfDelegatedBandwidth selfDelegatedBandwidth2 = accountResources.getSelfDelegatedBandwidth();
        String selfNetWeight;
        BigDecimal netSelfWeight = BigDecimal.ZERO;
        if (selfDelegatedBandwidth2 != null && (selfNetWeight = selfDelegatedBandwidth2.getNetWeight()) != null) {
            netSelfWeight = new BigDecimal(AppExtensionsKt.onlyDigits(selfNetWeight));
        }
        String netDelegatedByOthers = netWeight.subtract(netSelfWeight).setScale(4).stripTrailingZeros().toPlainString();
        AccountResources.SelfDelegatedBandwidth selfDelegatedBandwidth3 = accountResources.getSelfDelegatedBandwidth();
        String selfCpuStake;
        Object cpuSelfStake;
        // When present, the parsed BigDecimal itself is later concatenated through
        // BigDecimal.toString, while the fallback is the string "0". Both end up in text as a
        // number followed by " EOS".
        if (selfDelegatedBandwidth3 != null && (selfCpuStake = selfDelegatedBandwidth3.getCpuWeight()) != null) {
            cpuSelfStake = new BigDecimal(AppExtensionsKt.onlyDigits(selfCpuStake));
        } else {
            cpuSelfStake = BigDecimal.ZERO.setScale(4).stripTrailingZeros().toPlainString();
        }
        AccountResources.SelfDelegatedBandwidth selfDelegatedBandwidth4 = accountResources.getSelfDelegatedBandwidth();
        String selfNetStake;
        Object netSelfStake;
        if (selfDelegatedBandwidth4 != null && (selfNetStake = selfDelegatedBandwidth4.getNetWeight()) != null) {
            netSelfStake = new BigDecimal(AppExtensionsKt.onlyDigits(selfNetStake));
        } else {
            netSelfStake = BigDecimal.ZERO.setScale(4).stripTrailingZeros().toPlainString();
        }
        String cpuWeightDigits2 = AppExtensionsKt.onlyDigits(accountResources.getTotalResources().getCpuWeight());
        // Total weights are parsed a second time for display and formatted the same way as the
        // delegated amounts.
        String cpuWeightText = new BigDecimal(cpuWeightDigits2).setScale(4).stripTrailingZeros().toPlainString();
        String netWeightDigits2 = AppExtensionsKt.onlyDigits(accountResources.getTotalResources().getNetWeight());
        String netWeightText = new BigDecimal(netWeightDigits2).setScale(4).stripTrailingZeros().toPlainString();
        String coreLiquidBalance = accountResources.getCoreLiquidBalance();
        BigDecimal liquidBalance;
        // The numeric balance falls back to zero, and the text balance below falls back to "0
        // EOS", when the response has no liquid balance.
        if (coreLiquidBalance != null) {
            liquidBalance = new BigDecimal(AppExtensionsKt.onlyDigits(coreLiquidBalance));
        } else {
            liquidBalance = BigDecimal.ZERO;
        }
        String coreLiquidBalance2 = accountResources.getCoreLiquidBalance();
        if (coreLiquidBalance2 == null) {
            coreLiquidBalance2 = "0 EOS";
        }
        // Each percent is truncated by intValue, so 25.92 is shown as 25.
        return new io.reactivex.internal.operators.single.SingleJust<>(new EosAccountResources(coreLiquidBalance2, liquidBalance, cpuTotal.toPlainString() + " ms", cpuUsed.toPlainString() + " ms", cpuAvailable.toPlainString() + " ms", cpuUsedPercent.intValue(), cpuAvailablePercent.intValue(), cpuWeightText + " EOS", cpuDelegatedByOthers + " EOS", cpuSelfStake + " EOS", netTotal.toPlainString() + " Kb", netUsed.toPlainString() + " Kb", netAvailable.toPlainString() + " Kb", netUsedPercent.intValue(), netAvailablePercent.intValue(), netWeightText + " EOS", netDelegatedByOthers + " EOS", netSelfStake + " EOS", ramTotal.toPlainString() + " Kb", ramUsed.toPlainString() + " Kb", ramAvailable.toPlainString() + " Kb", ramUsedPercent.intValue(), ramAvailablePercent.intValue()));
    }
}
