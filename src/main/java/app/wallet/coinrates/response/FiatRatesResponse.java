/*
 * Models the fiat rates reply as a status plus a list of FiatRate entries, each pairing a code and
 * a currency with a double rate. Both classes define value equality: equals, hashCode and toString
 * read the same fields, and string fields are compared null-safely. Two replies with equal status
 * and equal lists in the same order therefore compare equal.
 */
package app.wallet.coinrates.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FiatRatesResponse {
  @Expose
  @SerializedName("status")
  private String status;

  @Expose
  @SerializedName("data")
  private List<FiatRate> data;

  public final List<FiatRate> getData() {
    return this.data;
  }

  @Override
  public boolean equals(final Object p0) {
    if (this != p0) {
      if (p0 instanceof FiatRatesResponse) {
        final FiatRatesResponse fiatRatesResponse = (FiatRatesResponse) p0;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
        // lists are compared element by element, in order.
        if (Intrinsics.areEqual(this.status, fiatRatesResponse.status) && Intrinsics.areEqual(this.data, fiatRatesResponse.data)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    final String status = this.status;
    int hashCode = 0;
    int hashCode2;
    if (status != null) {
      hashCode2 = status.hashCode();
    } else {
      hashCode2 = 0;
    }
    final List<FiatRate> data = this.data;
    if (data != null) {
      hashCode = data.hashCode();
    }
    // Null fields count as 0, so the result is statusHash * 31 + dataHash; for example, a null
    // status with a null list gives 0.
    return hashCode2 * 31 + hashCode;
  }

  @Override
  public String toString() {
    // The text begins with the literal FiatCurrenciesResponse, not the class name, which matters
    // when searching logs.
    final StringBuilder builder = new StringBuilder("FiatCurrenciesResponse(status=");
    builder.append(this.status);
    builder.append(", data=");
    builder.append(this.data);
    builder.append(")");
    return builder.toString();
  }

  public static final class FiatRate {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("rate")
    private double rate;

    public final String getCode() {
      return this.code;
    }

    public final String getCurrency() {
      return this.currency;
    }

    public final double getRate() {
      return this.rate;
    }

    @Override
    public boolean equals(final Object p0) {
      if (this != p0) {
        if (p0 instanceof FiatRate) {
          final FiatRate fiatRate = (FiatRate) p0;
          // Unlike ==, Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, and
          // this matches the Double.hashCode used below.
          if (Intrinsics.areEqual(this.code, fiatRate.code) && Intrinsics.areEqual(this.currency, fiatRate.currency) && Double.compare(this.rate, fiatRate.rate) == 0) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      final String s = this.code;
      int hashCode = 0;
      int hashCode2;
      if (s != null) {
        hashCode2 = s.hashCode();
      } else {
        hashCode2 = 0;
      }
      final String currency = this.currency;
      if (currency != null) {
        hashCode = currency.hashCode();
      }
      // Combines the fields as (codeHash * 31 + currencyHash) * 31 + rateHash, in the same order
      // that equals checks them.
      return Double.hashCode(this.rate) + (hashCode2 * 31 + hashCode) * 31;
    }

    @Override
    public String toString() {
      final StringBuilder builder = new StringBuilder("FiatRate(code=");
      builder.append(this.code);
      builder.append(", currency=");
      builder.append(this.currency);
      builder.append(", rate=");
      builder.append(this.rate);
      builder.append(")");
      return builder.toString();
    }
  }
}
