package pay.response;

import java.util.List;

import b.i.d.u.c;
import r0.n.i;
import r0.s.c.j;

public final class CurrencyLists {

    @c("fiat_currencies") private final List<String> fiatCurrencies;
    @c("digital_currencies") private final List<String> digitalCurrencies;

    /**
     * Both fields are given the same i.y instance, so they share one list object until either is
     * replaced.
     */
    public CurrencyLists() {
        List<String> lists = i.y;
        j.e(lists, "fiatCurrencies");
        j.e(lists, "digitalCurrencies");
        this.fiatCurrencies = lists;
        this.digitalCurrencies = lists;
    }

    public final List<String> getDigitalCurrencies() { return this.digitalCurrencies; }
}
