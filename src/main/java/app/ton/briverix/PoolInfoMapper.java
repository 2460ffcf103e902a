/*
 * Converts an Optional holding de-pool data into an Optional holding a PoolInfo, or into an
 * Optional carrying null when no data is present. Each of the ten rows pairs a localized title
 * from the factory's context with a value taken from the data. That value is shown as a
 * percentage, a filled unit template, an EVER amount or plain text.
 */
package app.ton.briverix;

import common.util.text.helpers.LayoutInflaterHelper;
import app.ton.briverix.PoolInfoFactory.PoolInfo;
import app.ton.briverix.PoolInfoFactory.PoolInfo.PoolInfoItem;
import app.wallet.model2.Optional;
import app.briverix.info.BriveRixInfo;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import r0.n.g;
import r0.s.c.j;

/**
 * Builds the formatted pool info from the loaded de-pool data; amounts come in units of 10^-9
 */
public final class PoolInfoMapper<T, V> implements o0.b.d0.j {
    public final PoolInfoFactory factory;

    public PoolInfoMapper(PoolInfoFactory poolInfoFactory) {
        this.factory = poolInfoFactory;
    }

    @Override
    public final Object apply(Object obj) {
        Optional result;
        Optional optional = (Optional) obj;
        j.e(optional, "it");
        BriveRixInfo it = (BriveRixInfo) optional.value;
        if (it != null) {
            // Dividing by 10^9 at scale 9 keeps every digit, so 1500000000 becomes 1.500000000;
            // CEILING only rounds when the raw value already has a fractional part.
            BigDecimal minStake = new BigDecimal(it.minStake).divide(BigDecimal.TEN.pow(9), 9, RoundingMode.CEILING);
            j.d(minStake, "minStake");
            // Array positions 0 to 9 fix the order of the rows in the list given to PoolInfo.
            PoolInfoItem[] poolInfoItemArr = new PoolInfoItem[10];
            String string = this.factory.context.getString(R.string.ton_briverix_info_estimated_annual_reward);
            j.d(string, "context.getString(R.stri…_estimated_annual_reward)");
            // The helper receives the raw reward and the " %" suffix; no scaling is applied here,
            // nor to the reward fee in the next row.
            String annualReward = LayoutInflaterHelper.appendAndBuild(new StringBuilder(), it.estimatedAnnualReward, " %");
            poolInfoItemArr[0] = new PoolInfoItem(string, annualReward, false);
            String string2 = this.factory.context.getString(R.string.ton_briverix_info_reward_fee);
            j.d(string2, "context.getString(R.stri…n_briverix_info_reward_fee)");
            String rewardFee = LayoutInflaterHelper.appendAndBuild(new StringBuilder(), it.validatorRewardFraction, " %");
            poolInfoItemArr[1] = new PoolInfoItem(string2, rewardFee, false);
            String string3 = this.factory.context.getString(R.string.ton_briverix_info_lockup_period);
            j.d(string3, "context.getString(R.stri…epool_info_lockup_period)");
            String string4 = this.factory.context.getString(R.string.ton_briverix_info_hours);
            j.d(string4, "context.getString(R.string.ton_briverix_info_hours)");
            // The lock time is passed as the only element of the argument array for the localized
            // hours template.
            poolInfoItemArr[2] = new PoolInfoItem(string3, LayoutInflaterHelper.format(new Object[]{it.lockTime}, 1, string4, "java.lang.String.format(this, *args)"), false);
            String string5 = this.factory.context.getString(R.string.ton_briverix_info_min_stake);
            j.d(string5, "context.getString(R.stri…on_briverix_info_min_stake)");
            BigDecimal bigDecimal = new BigDecimal(it.minStake).divide(BigDecimal.TEN.pow(9), 9, RoundingMode.CEILING);
            j.d(bigDecimal, "it.minStake\n            …LS, RoundingMode.CEILING)");
            // The 10^9 scaling with CEILING is applied again to the raw stake for this row, and
            // the formatted amount gets the " EVER" suffix.
            poolInfoItemArr[3] = new PoolInfoItem(string5, AppExtensionsKt.formatAmount(bigDecimal, 0, false, 0, 7) + " EVER", false);
            String string6 = this.factory.context.getString(R.string.ton_briverix_info_age);
            j.d(string6, "context.getString(R.string.ton_briverix_info_age)");
            String string7 = this.factory.context.getString(R.string.ton_briverix_info_rounds);
            j.d(string7, "context.getString(R.string.ton_briverix_info_rounds)");
            // startTime fills the rounds template, and the row is shown under the age title.
            poolInfoItemArr[4] = new PoolInfoItem(string6, LayoutInflaterHelper.format(new Object[]{it.startTime}, 1, string7, "java.lang.String.format(this, *args)"), false);
            String string8 = this.factory.context.getString(R.string.ton_briverix_info_members);
            j.d(string8, "context.getString(R.stri\u2026.ton_briverix_info_members)");
            // This row shows endTime as plain text through String.valueOf.
            poolInfoItemArr[5] = new PoolInfoItem(string8, String.valueOf(it.endTime), false);
            String string9 = this.factory.context.getString(R.string.ton_briverix_info_reinvest_reward);
            j.d(string9, "context.getString(R.stri…ool_info_reinvest_reward)");
            String string10 = this.factory.context.getString(R.string.ton_briverix_info_yes);
            j.d(string10, "context.getString(R.string.ton_briverix_info_yes)");
            // This row's value is always the localized yes string, whatever the data holds.
            poolInfoItemArr[6] = new PoolInfoItem(string9, string10, false);
            String string11 = this.factory.context.getString(R.string.ton_briverix_info_balance);
            j.d(string11, "context.getString(R.stri\u2026.ton_briverix_info_balance)");
            // Balance uses the same 10^9 scaling and CEILING rule, so 2500000000 becomes
            // 2.500000000 before it is formatted.
            BigDecimal bigDecimal2 = new BigDecimal(it.briveRixBalance).divide(BigDecimal.TEN.pow(9), 9, RoundingMode.CEILING);
            j.d(bigDecimal2, "it.briveRixBalance\n       \u2026LS, RoundingMode.CEILING)");
            poolInfoItemArr[7] = new PoolInfoItem(string11, AppExtensionsKt.formatAmount(bigDecimal2, 0, false, 0, 7) + " EVER", false);
            String string12 = this.factory.context.getString(R.string.ton_briverix_info_validator_address);
            j.d(string12, "context.getString(R.stri\u2026l_info_validator_address)");
            // Address rows pass their value through unchanged and are the only rows with
            // highlighted set to true.
            poolInfoItemArr[8] = new PoolInfoItem(string12, it.validatorWallet, true);
            String string13 = this.factory.context.getString(R.string.ton_briverix_info_pool_address);
            j.d(string13, "context.getString(R.stri\u2026depool_info_pool_address)");
            poolInfoItemArr[9] = new PoolInfoItem(string13, it.address, true);
            List u = g.u(poolInfoItemArr);
            // The pool name goes straight into PoolInfo rather than into a row.
            String str = it.poolName;
            PoolInfo poolInfo = new PoolInfo(minStake, u, str);
            result = new Optional<>(poolInfo);
        } else {
            // With no data there is nothing to format, so the Optional carries null instead of a
            // PoolInfo.
            result = new Optional<>(null, 1);
        }
        return result;
    }
}
