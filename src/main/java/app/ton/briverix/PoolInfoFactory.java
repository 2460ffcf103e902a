/*
 * Carries the Android Context and EverStore that PoolInfoMapper needs, and defines PoolInfo, the
 * result type holding a minimum stake, a pool name and a list of titled display rows.
 */
package app.ton.briverix;

import android.content.Context;

import app.ton.briverix.repository.EverStore;

import java.math.BigDecimal;
import java.util.List;

import r0.s.c.j;

public final class PoolInfoFactory {
    /**
     * PoolInfoMapper resolves every row title and unit template through this context.
     */
    public final Context context;
    public final EverStore tonGateway;

    /**
     * Formatted pool properties
     */
    public static final class PoolInfo {

        /**
         * Single info item
         */
        public static final class PoolInfoItem {
            public final String title;
            public final String value;
            /**
             * PoolInfoMapper sets this to true only for the validator address and pool address
             * rows.
             */
            public final boolean highlighted;

            public PoolInfoItem(String title, String value, boolean highlighted) {
                j.e(title, "title");
                j.e(value, "value");
                this.title = title;
                this.value = value;
                this.highlighted = highlighted;
            }
        }

        /**
         * Minimum stake already divided by 10^9, kept as a number next to its formatted row.
         */
        public final BigDecimal minStake;
        public final List<PoolInfoItem> poolInfoItems;
        public final String name;

        public PoolInfo(BigDecimal minStake, List<PoolInfoItem> poolInfoItems, String name) {
            j.e(minStake, "minStake");
            j.e(poolInfoItems, "poolInfoItems");
            j.e(name, "name");
            this.minStake = minStake;
            this.poolInfoItems = poolInfoItems;
            this.name = name;
        }
    }

    public PoolInfoFactory(EverStore tonGateway, Context context) {
        j.e(tonGateway, "tonGateway");
        j.e(context, "context");
        this.tonGateway = tonGateway;
        this.context = context;
    }
}
