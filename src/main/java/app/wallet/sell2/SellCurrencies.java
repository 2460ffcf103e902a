/*
 * Holds a pair of currency lists, fiat entries identified by a shortName and digital entries with
 * a shortName plus an optional Asset, and carries them through Android Parcels. Each type writes
 * its own fields in writeToParcel, and its nested Creator reads them back in exactly that order,
 * so the outer class delegates element by element to the nested types and their CREATOR fields.
 * equals, hashCode and toString work field by field. The no-argument constructor yields an
 * instance with both lists empty.
 */
package app.wallet.sell2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.wallet.model2.Asset;
import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class SellCurrencies implements Parcelable {
   
   /**
    * Both lists are kept by reference, so later changes to a mutable list passed in show through
    * this instance and through its hashCode.
    */
   public SellCurrencies(List<FiatCurrency> fiatCurrencies, List<DigitalCurrency> digitalCurrencies) {
      j.e(fiatCurrencies, "fiatCurrencies");
      j.e(digitalCurrencies, "digitalCurrencies");
      this.fiatCurrencies = fiatCurrencies;
      this.digitalCurrencies = digitalCurrencies;
   }
   
   /**
    * Default instance backed by Kotlin's shared EmptyList for both fields; an empty List hashes to
    * 1, so hashCode here is 1*31+1 = 32.
    */
   public SellCurrencies() {
      this(EmptyList.INSTANCE, EmptyList.INSTANCE);
   }
   
   public final List<FiatCurrency> fiatCurrencies;
   public final List<DigitalCurrency> digitalCurrencies;
   
   /**
    * Android finds this static CREATOR field to rebuild instances; SellCurrenciesCreator must read
    * fields in the same order that writeToParcel writes them.
    */
   public static final Creator<SellCurrencies> CREATOR = new SellCurrenciesCreator();
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   @SuppressWarnings("all")
   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (other instanceof SellCurrencies) {
         SellCurrencies that = (SellCurrencies) other;
         if (j.a(this.fiatCurrencies, that.fiatCurrencies)
            && j.a(this.digitalCurrencies, that.digitalCurrencies)) return true;
      }
      return false;
   }
   
   /**
    * Computes fiat*31 + digital, with a null list counted as 0; for example, a fiat hash of 7 and
    * a digital hash of 1 give 7*31+1 = 218.
    */
   @Override public int hashCode() {
      int result = this.fiatCurrencies != null ? this.fiatCurrencies.hashCode() : 0;
      result = result * 31 + (this.digitalCurrencies != null ? this.digitalCurrencies.hashCode() : 0);
      return result;
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SellCurrencies(fiatCurrencies=");
      sb.append(this.fiatCurrencies);
      sb.append(", digitalCurrencies=");
      sb.append(this.digitalCurrencies);
      sb.append(")");
      return sb.toString();
   }
   
   /**
    * Layout is fiat count, each fiat item, digital count, then each digital item. The caller's
    * flags are not passed on, and elements are written with 0. Two fiat items and no digital items
    * write int 2, two shortName strings, then int 0.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      j.e(parcel, "parcel");
      Collection<FiatCurrency> fiatList = this.fiatCurrencies;
      parcel.writeInt(fiatList.size());
      for (FiatCurrency currency : fiatList) {
         currency.writeToParcel(parcel, 0);
      }
      
      Collection<DigitalCurrency> digitalList = this.digitalCurrencies;
      parcel.writeInt(digitalList.size());
      for (DigitalCurrency currency : digitalList) {
         currency.writeToParcel(parcel, 0);
      }
   }
   
   /**
    * shortName is final but asset is a public non-final field, so reassigning asset after
    * construction changes equals and hashCode.
    */
   public static final class DigitalCurrency implements Parcelable {
      
      public DigitalCurrency(String shortName, Asset asset) {
         j.e(shortName, "shortName");
         this.shortName = shortName;
         this.asset = asset;
      }
      
      public final String shortName;
      public Asset asset;
      
      public static final Creator<DigitalCurrency> CREATOR = new DigitalCurrencyCreator();
      
      @Override
      public int describeContents() {
         return 0;
      }
      
      @SuppressWarnings("all")
      @Override public boolean equals(Object other) {
         if (this == other) return true;
         if (other instanceof DigitalCurrency) {
            DigitalCurrency that = (DigitalCurrency) other;
            if (j.a(this.shortName, that.shortName)
               && j.a(this.asset, that.asset)) return true;
         }
         return false;
      }
      
      @Override public int hashCode() {
         int result = this.shortName != null ? this.shortName.hashCode() : 0;
         result = result * 31 + (this.asset != null ? this.asset.hashCode() : 0);
         return result;
      }
      
      @Override
      public String toString() {
         StringBuilder sb = new StringBuilder();
         sb.append("DigitalCurrency(shortName=");
         sb.append(this.shortName);
         sb.append(", asset=");
         sb.append(this.asset);
         sb.append(")");
         return sb.toString();
      }
      
      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         j.e(parcel, "parcel");
         parcel.writeString(this.shortName);
         Asset asset = this.asset;
         if (asset != null) {
            parcel.writeInt(1);
            asset.writeToParcel(parcel, 0);
         } else {
            parcel.writeInt(0);
         }
      }
      
      public static final class DigitalCurrencyCreator implements Creator {
         @Override
         public final DigitalCurrency createFromParcel(Parcel in) {
            j.e(in, "in");
            // Arguments are evaluated left to right, so shortName is read before the presence
            // flag, and any nonzero flag counts as present.
            return new DigitalCurrency(in.readString(), in.readInt() != 0 ? Asset.CREATOR.createFromParcel(in) : null);
         }
         
         @Override
         public final DigitalCurrency[] newArray(int size) {
            return new DigitalCurrency[size];
         }
      }
   }
   
   /**
    * Identified only by shortName, which makes up its entire parcel form and its whole hash.
    */
   public static final class FiatCurrency implements Parcelable {
      
      public FiatCurrency(String shortName) {
         j.e(shortName, "shortName");
         this.shortName = shortName;
      }
      
      public final String shortName;
      
      public static final Creator<FiatCurrency> CREATOR = new FiatCurrencyCreator();
      
      @Override
      public int describeContents() {
         return 0;
      }
      
      @SuppressWarnings("all")
      @Override public boolean equals(Object other) {
         if (this == other) return true;
         if (other instanceof FiatCurrency) {
            FiatCurrency that = (FiatCurrency) other;
            if (j.a(this.shortName, that.shortName)) return true;
         }
         return false;
      }
      
      @Override public int hashCode() {
         return this.shortName != null ? this.shortName.hashCode() : 0;
      }
      
      @Override
      public String toString() {
         StringBuilder sb = new StringBuilder();
         sb.append("FiatCurrency(shortName=");
         sb.append(this.shortName);
         sb.append(")");
         return sb.toString();
      }
      
      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         j.e(parcel, "parcel");
         parcel.writeString(this.shortName);
      }
      
      public static final class FiatCurrencyCreator implements Creator {
         @Override
         public final FiatCurrency createFromParcel(Parcel in) {
            j.e(in, "in");
            return new FiatCurrency(in.readString());
         }
         
         @Override
         public final FiatCurrency[] newArray(int size) {
            return new FiatCurrency[size];
         }
      }
   }
   
   public static final class SellCurrenciesCreator implements Creator {
      @Override
      public final SellCurrencies createFromParcel(Parcel in) {
         j.e(in, "in");
         int fiatCount = in.readInt();
         ArrayList<FiatCurrency> fiatCurrencies = new ArrayList<>(fiatCount);
         // Counts down to zero, reading one FiatCurrency per step into a list presized to the
         // count; a count of 0 yields an empty list.
         for (; fiatCount != 0; fiatCount--) {
            fiatCurrencies.add(FiatCurrency.CREATOR.createFromParcel(in));
         }
         
         // This is read only after every fiat item has been consumed, because the digital count
         // follows them in the stream.
         int digitalCount = in.readInt();
         ArrayList<DigitalCurrency> digitalCurrencies = new ArrayList<>(digitalCount);
         for (; digitalCount != 0; digitalCount--) {
            digitalCurrencies.add(DigitalCurrency.CREATOR.createFromParcel(in));
         }
         
         return new SellCurrencies(fiatCurrencies, digitalCurrencies);
      }
      
      @Override
      public final SellCurrencies[] newArray(int size) {
         return new SellCurrencies[size];
      }
   }
}
