/*
 * Carries two Limit records, one in the digitalLimit role and one in the fiatLimit role, each a
 * name with BigDecimal min and max, and moves them through Android Parcels. writeToParcel
 * delegates to each Limit in turn, and SellLimitsCreator reads two Limits back in the same order.
 * Limit stores its bounds through Java serialization. equals, hashCode and toString follow the
 * fields.
 */
package app.wallet.sell2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SellLimits implements Parcelable {
   
   public SellLimits(Limit digitalLimit, Limit fiatLimit) {
      j.e(digitalLimit, "digitalLimit");
      j.e(fiatLimit, "fiatLimit");
      this.digitalLimit = digitalLimit;
      this.fiatLimit = fiatLimit;
   }
   
   public final Limit digitalLimit;
   public final Limit fiatLimit;
   
   public static final Creator<SellLimits> CREATOR = new SellLimitsCreator();
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   @SuppressWarnings("all")
   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (other instanceof SellLimits) {
         SellLimits that = (SellLimits) other;
         if (j.a(this.digitalLimit, that.digitalLimit)
            && j.a(this.fiatLimit, that.fiatLimit)) return true;
      }
      return false;
   }
   
   /**
    * Computes digital*31 + fiat, so swapping the two limits normally changes the hash, in keeping
    * with their separate roles.
    */
   @Override public int hashCode() {
      int result = this.digitalLimit != null ? this.digitalLimit.hashCode() : 0;
      result = result * 31 + (this.fiatLimit != null ? this.fiatLimit.hashCode() : 0);
      return result;
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SellLimits(digitalLimit=");
      sb.append(this.digitalLimit);
      sb.append(", fiatLimit=");
      sb.append(this.fiatLimit);
      sb.append(")");
      return sb.toString();
   }
   
   /**
    * Digital limit first and fiat limit second; SellLimitsCreator depends on this order.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      j.e(parcel, "parcel");
      this.digitalLimit.writeToParcel(parcel, 0);
      this.fiatLimit.writeToParcel(parcel, 0);
   }
   
   public static final class Limit implements Parcelable {
      
      /**
       * min is not compared with max here, so callers are responsible for keeping the bounds in
       * order.
       */
      public Limit(String name, BigDecimal min, BigDecimal max) {
         j.e(name, "name");
         j.e(min, "min");
         j.e(max, "max");
         this.name = name;
         this.min = min;
         this.max = max;
      }
      
      public final String name;
      public final BigDecimal min;
      public final BigDecimal max;
      
      public static final Creator<Limit> CREATOR = new LimitCreator();
      
      @Override
      public int describeContents() {
         return 0;
      }
      
      @SuppressWarnings("all")
      @Override public boolean equals(Object other) {
         if (this == other) return true;
         if (other instanceof Limit) {
            Limit that = (Limit) other;
            if (j.a(this.name, that.name)
               && j.a(this.min, that.min)
               && j.a(this.max, that.max)) return true;
         }
         return false;
      }
      
      /**
       * BigDecimal hashes depend on scale as well as value, so a min of 1.0 and a min of 1.00 add
       * different amounts to the result.
       */
      @Override public int hashCode() {
         int result = this.name != null ? this.name.hashCode() : 0;
         result = result * 31 + (this.min != null ? this.min.hashCode() : 0);
         result = result * 31 + (this.max != null ? this.max.hashCode() : 0);
         return result;
      }
      
      @Override
      public String toString() {
         StringBuilder sb = new StringBuilder();
         sb.append("Limit(name=");
         sb.append(this.name);
         sb.append(", min=");
         sb.append(this.min);
         sb.append(", max=");
         sb.append(this.max);
         sb.append(")");
         return sb.toString();
      }
      
      /**
       * Writes name as a string, then min and max as Serializable objects; LimitCreator reads them
       * back with readSerializable and casts them to BigDecimal.
       */
      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         j.e(parcel, "parcel");
         parcel.writeString(this.name);
         parcel.writeSerializable(this.min);
         parcel.writeSerializable(this.max);
      }
      
      public static final class LimitCreator implements Creator {
         @Override
         public final Limit createFromParcel(Parcel in) {
            j.e(in, "in");
            return new Limit(in.readString(), (BigDecimal) in.readSerializable(), (BigDecimal) in.readSerializable());
         }
         
         @Override
         public final Limit[] newArray(int size) {
            return new Limit[size];
         }
      }
   }
   
   public static final class SellLimitsCreator implements Creator {
      @Override
      public final SellLimits createFromParcel(Parcel in) {
         j.e(in, "in");
         Creator<Limit> creator = Limit.CREATOR;
         // Constructor arguments are evaluated left to right, so the first Limit read becomes
         // digitalLimit and the second becomes fiatLimit, matching writeToParcel.
         return new SellLimits(creator.createFromParcel(in), creator.createFromParcel(in));
      }
      
      @Override
      public final SellLimits[] newArray(int size) {
         return new SellLimits[size];
      }
   }
}
