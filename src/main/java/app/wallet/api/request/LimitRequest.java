/*
 * Body for postLimit: a wallet id plus a Limits object whose send, buy and withdraw parts each
 * wrap one daily BigDecimal amount. The Limits constructor reads a bit mask to decide what it
 * keeps. Under Gson's default settings, parts left null are omitted from the JSON.
 */
package app.wallet.api.request;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import r0.s.c.j;

public final class LimitRequest {
    @SerializedName("wallet_id")
    private final String walletId;

    @SerializedName("limits")
    private final Limits limits;

    public LimitRequest(String walletId, Limits limits) {
        j.e(walletId, "userId");
        j.e(limits, "limits");
        this.walletId = walletId;
        this.limits = limits;
    }

    public static final class Limits {

        @SerializedName("send")
        private final SendLimit send;

        @SerializedName("buy")
        private final BuyLimit buy;

        @SerializedName("withdraw")
        private final WithdrawLimit withdraw;

        // bit 1 of defaults drops the send limit; buy and withdraw limits are always sent as null
        public Limits(SendLimit send, BuyLimit buy, WithdrawLimit withdraw, int defaults) {
            // For example, defaults 7 or 1 has the low bit set, so send becomes null. Defaults 0
            // or 6 keeps the SendLimit that was passed in.
            SendLimit sendLimit = (defaults & 1) != 0 ? null : send;
            int buyDefault = defaults & 2;
            int withdrawDefault = defaults & 4;
            this.send = sendLimit;
            this.buy = null;
            this.withdraw = null;
        }

        /**
         * Passes 7, with all three bits set, so every part ends up null. Under Gson's default
         * settings, limits then serializes as an empty object.
         */
        public Limits() {
            this(null, null, null, 7);
        }

        public static final class BuyLimit {
            @SerializedName("daily")
            private BigDecimal daily;
        }

        public static final class WithdrawLimit {
            @SerializedName("daily")
            private BigDecimal daily;
        }

        /**
         * Wraps one daily cap, which is required at construction. Gson writes it under daily using
         * the BigDecimal's own digits.
         */
        public static final class SendLimit {
            @SerializedName("daily")
            private final BigDecimal daily;

            public SendLimit(BigDecimal daily) {
                j.e(daily, "daily");
                this.daily = daily;
            }
        }
    }
}
