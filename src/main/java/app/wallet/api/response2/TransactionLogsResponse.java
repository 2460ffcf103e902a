/*
 * Adds a list of event logs to the base status and message. result is an empty list when the JSON
 * omits it.
 */
package app.wallet.api.response2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

/**
 * Response containing a list of event logs.
 */
public final class TransactionLogsResponse extends BaseResponse {
    @SerializedName("result")

    private final List<EventLog> result = EmptyList.INSTANCE;

    public final List<EventLog> getResult() {
        return this.result;
    }
}
