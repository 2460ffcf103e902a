package app.wallet.api.request2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Log query including an additional topic filter.
 */
public final class TopicLogQuery extends LogQuery {
    /**
     * This adds topic2 to the inherited filters. Gson also writes superclass fields into the same
     * body.
     */
    @SerializedName("topic2")

    private String topic2 = "";

    public final void setTopic2(String topic2) {
        Intrinsics.checkNotNullParameter(topic2, "<set-?>");
        this.topic2 = topic2;
    }

    // read back by the ETH token store's Kotlin property syntax
    public final String getTopic2() {
        return this.topic2;
    }
}
