package app.wallet.api.response;

import b.i.d.u.c;

public final class ChangellyKycResponse {

    @c("status")
    private final String status = null;

    /**
     * Starts as null, so check getData before calling getChangellyKycAccepted.
     */
    @c("data")
    private final ChangellyKycData data = null;

    @c("timestamp")
    private final Long timestamp = null;

    @c("error")
    private final String error = null;

    public ChangellyKycData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public static final class ChangellyKycData {
        @c("changellyKYCAccepted")
        private final boolean changellyKycAccepted;

        /**
         * Built this way the flag reads false.
         */
        public ChangellyKycData() {
            this.changellyKycAccepted = false;
        }

        public boolean getChangellyKycAccepted() {
            return changellyKycAccepted;
        }
    }
}
