/*
 * Carries the list of addresses that is sent as the JSON body of a history request, under the key
 * addresses.
 */
package app.btc.api.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class HistoryRequest {
    @SerializedName("addresses")
    private final List<String> addresses;

    public HistoryRequest(List<String> list) {
        j.e(list, "addresses");
        this.addresses = list;
    }
}
