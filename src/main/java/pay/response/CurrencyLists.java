package pay.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class CurrencyLists {

    @SerializedName("fiat_currencies") private final List<String> fiatCurrencies;
    @SerializedName("digital_currencies") private final List<String> digitalCurrencies;

    /**
     * Both fields are given the same EmptyList.INSTANCE instance, so they share one list object until either is
     * replaced.
     */
    public CurrencyLists() {
        List<String> lists = EmptyList.INSTANCE;
        j.e(lists, "fiatCurrencies");
        j.e(lists, "digitalCurrencies");
        this.fiatCurrencies = lists;
        this.digitalCurrencies = lists;
    }

    public final List<String> getDigitalCurrencies() { return this.digitalCurrencies; }
}
