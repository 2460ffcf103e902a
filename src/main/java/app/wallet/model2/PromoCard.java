/*
 * Holds one promotional card's display data (texts, link, colours, logos, preview variants,
 * timestamps and ordering values) plus three view-state fields that can change after construction:
 * sortingOrder, isHidden and isSelected. Cards move between Android components as Parcelables.
 * writeToParcel emits the 22 fields in constructor parameter order, and PromoCardCreator reads
 * them back in that same order into the full constructor. A second constructor takes a bitmask
 * that swaps chosen arguments for defaults, and the no-argument constructor uses it to build an
 * all-default card. equals, hashCode and toString cover every field, the mutable ones included.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

/**
 * Promo card model.
 */
public final class PromoCard implements Parcelable {
    /**
     * Final fields are set once by the full constructor; only sortingOrder, isHidden and
     * isSelected can be reassigned afterwards.
     */
    public final String id;
    public final String buttonText;
    public final String buttonUrl;
    public final String color;
    public final String backgroundColor;
    /**
     * createdAt, sorting and updatedAt are plain ints, so each crosses the parcel with writeInt
     * and readInt and is added directly into hashCode; the mask constructor defaults each to 0.
     */
    public final int createdAt;
    public final String description;
    /**
     * Booleans such as disabled travel as an int, 1 for true and 0 for false, and any nonzero int
     * reads back as true.
     */
    public final boolean disabled;
    public final String footer;
    public final String logo;
    public final String previewFooter;
    public final String previewLogo;
    public final String previewTitle;
    public final int sorting;
    public final String title;
    public final int updatedAt;
    /**
     * buttonColor and buttonTextColor are the only String fields the mask constructor defaults to
     * null rather than an empty string or a colour code.
     */
    public final String buttonColor;
    public final String buttonTextColor;
    public final boolean blackText;
    /**
     * sortingOrder, isHidden and isSelected are mutable yet take part in equals and hashCode, so
     * changing one gives the card a different hash than it had before.
     */
    public int sortingOrder;
    public boolean isHidden;
    public boolean isSelected;

    /**
     * Parcelable factory that rebuilds a card by reading values in exactly the order writeToParcel
     * writes them; reading one field out of step would shift every later value into the wrong
     * argument.
     */
    public static final class PromoCardCreator implements Creator {
        @Override
        public PromoCard createFromParcel(Parcel in) {
            j.e(in, "in");
            // Java evaluates arguments left to right, so the reads run in parameter order. The
            // four ints read after buttonTextColor become blackText, isHidden, sortingOrder and
            // isSelected, with nonzero meaning true for the three booleans.
            return new PromoCard(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt(), in.readString(), in.readInt() != 0, in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readInt(), in.readString(), in.readInt(), in.readString(),
                    in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt(), in.readInt() != 0);
        }
        @Override
        public PromoCard[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract requires
            // for typed arrays.
            return new PromoCard[size];
        }
    }
    /**
     * CREATOR is the static field Android looks up by name to unparcel this type.
     */
    public static final Creator<PromoCard> CREATOR = new PromoCardCreator();

    public PromoCard (String id, String buttonText, String buttonUrl,
            String color, String backgroundColor, int createdAt,
            String description, boolean disabled, String footer,
            String logo, String previewFooter, String previewLogo,
            String previewTitle, int sorting, String title, int updatedAt,
            String buttonColor, String buttonTextColor, boolean blackText,
            boolean isHidden, int sortingOrder, boolean isSelected) {
        // Twelve String parameters go through j.e with their own names before any field is set;
        // buttonColor and buttonTextColor do not.
        j.e(id, "id");
        j.e(buttonText, "buttonText");
        j.e(buttonUrl, "buttonUrl");
        j.e(color, "color");
        j.e(backgroundColor, "backgroundColor");
        j.e(description, "description");
        j.e(footer, "footer");
        j.e(logo, "logo");
        j.e(previewFooter, "previewFooter");
        j.e(previewLogo, "previewLogo");
        j.e(previewTitle, "previewTitle");
        j.e(title, "title");

        this.id = id;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.createdAt = createdAt;
        this.description = description;
        this.disabled = disabled;
        this.footer = footer;
        this.logo = logo;
        this.previewFooter = previewFooter;
        this.previewLogo = previewLogo;
        this.previewTitle = previewTitle;
        this.sorting = sorting;
        this.title = title;
        this.updatedAt = updatedAt;
        this.buttonColor = buttonColor;
        this.buttonTextColor = buttonTextColor;
        this.blackText = blackText;
        // Assignments follow the constructor parameter order, in which isHidden precedes
        // sortingOrder even though the field declarations list sortingOrder first; the parcel also
        // uses the parameter order.
        this.isHidden = isHidden;
        this.sortingOrder = sortingOrder;
        this.isSelected = isSelected;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public PromoCard (String id, String buttonText, String buttonUrl,
            String color, String backgroundColor, int createdAt,
            String description, boolean disabled, String footer,
            String logo, String previewFooter, String previewLogo,
            String previewTitle, int sorting, String title, int updatedAt,
            String buttonColor, String buttonTextColor, boolean blackText,
            boolean isHidden, int sortingOrder, boolean isSelected, int i) {
        // Bit 1 << k of i tests the k-th parameter counting from 0, so id is bit 1 and isSelected
        // is bit 2097152. Defaults are an empty string for most text, "#548AD5" for color and
        // backgroundColor, null for buttonColor and buttonTextColor, 0 for ints, false for
        // booleans and 3 for sortingOrder. For example, i = 24 (8 + 16) keeps every argument
        // except color and backgroundColor.
        this(
                (i & 1) != 0 ? "" : id,
                (i & 2) != 0 ? "" : buttonText,
                (i & 4) != 0 ? "" : buttonUrl,
                (i & 8) != 0 ? "#548AD5" : color,
                (i & 16) != 0 ? "#548AD5" : backgroundColor,
                (i & 32) != 0 ? 0 : createdAt,
                (i & 64) != 0 ? "" : description,
                (i & 128) != 0 ? false : disabled,
                (i & 256) != 0 ? "" : footer,
                (i & 512) != 0 ? "" : logo,
                (i & 1024) != 0 ? "" : previewFooter,
                (i & 2048) != 0 ? "" : previewLogo,
                (i & 4096) != 0 ? "" : previewTitle,
                (i & 8192) != 0 ? 0 : sorting,
                (i & 16384) != 0 ? "" : title,
                (i & 32768) != 0 ? 0 : updatedAt,
                (i & 65536) != 0 ? null : buttonColor,
                (i & 131072) != 0 ? null : buttonTextColor,
                (i & 262144) != 0 ? false : blackText,
                (i & 524288) != 0 ? false : isHidden,
                (i & 1048576) != 0 ? 3 : sortingOrder,
                (i & 2097152) != 0 ? false : isSelected
        );
    }

    /**
     * 4194303 is 2^22 - 1, which sets all 22 mask bits. Every null, 0 or false passed here is
     * therefore replaced: strings become empty, both colours become "#548AD5", button colours stay
     * null and sortingOrder becomes 3.
     */
    public PromoCard() {
        this(null, null, null, null, null, 0, null, false,
                null, null, null, null, null, 0, null,
                0, null, null, false, false,
                0, false, 4194303);
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special-content flag is reported.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes in constructor parameter order, with booleans as 1 or 0; a null buttonColor or
     * buttonTextColor passes through writeString and comes back as null from readString. Any field
     * added here must be read at the same position in PromoCardCreator.
     */
    @Override public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.buttonUrl);
        parcel.writeString(this.color);
        parcel.writeString(this.backgroundColor);
        parcel.writeInt(this.createdAt);
        parcel.writeString(this.description);
        parcel.writeInt(this.disabled ? 1 : 0);
        parcel.writeString(this.footer);
        parcel.writeString(this.logo);
        parcel.writeString(this.previewFooter);
        parcel.writeString(this.previewLogo);
        parcel.writeString(this.previewTitle);
        parcel.writeInt(this.sorting);
        parcel.writeString(this.title);
        parcel.writeInt(this.updatedAt);
        parcel.writeString(this.buttonColor);
        parcel.writeString(this.buttonTextColor);
        parcel.writeInt(this.blackText ? 1 : 0);
        parcel.writeInt(this.isHidden ? 1 : 0);
        parcel.writeInt(this.sortingOrder);
        parcel.writeInt(this.isSelected ? 1 : 0);
    }

    /**
     * The same reference is equal at once; otherwise the other object must be a PromoCard and all
     * 22 fields must match, strings through j.a and ints and booleans with ==.
     */
    @Override public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PromoCard) {
                PromoCard promoCard =  (PromoCard) other;
                return j.a(this.id, promoCard.id) && j.a(this.buttonText, promoCard.buttonText) && j
                        .a(this.buttonUrl, promoCard.buttonUrl) && j.a(this.color, promoCard.color) && j
                        .a(this.backgroundColor, promoCard.backgroundColor)
                        && this.createdAt == promoCard.createdAt
                        && j.a(this.description, promoCard.description)
                        && this.disabled == promoCard.disabled && j.a(this.footer, promoCard.footer)
                        && j.a(this.logo, promoCard.logo)
                        && j.a(this.previewFooter, promoCard.previewFooter)
                        && j.a(this.previewLogo, promoCard.previewLogo) && j
                        .a(this.previewTitle, promoCard.previewTitle) && this.sorting == promoCard.sorting && j
                        .a(this.title, promoCard.title)
                        && this.updatedAt == promoCard.updatedAt
                        && j.a(this.buttonColor, promoCard.buttonColor)
                        && j.a(this.buttonTextColor, promoCard.buttonTextColor)
                        && this.blackText == promoCard.blackText && this.isHidden == promoCard.isHidden
                        && this.sortingOrder == promoCard.sortingOrder && this.isSelected == promoCard.isSelected;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in equals order as result = (result + h) * 31, where null strings add 0 and
     * booleans add 1 or 0; int overflow wraps. Because isSelected is added last without a
     * multiply, two cards differing only in isSelected get hashes exactly 1 apart.
     */
    @Override public int hashCode() {
        String idValue = this.id;
        int result = (idValue != null?idValue.hashCode():0)*31;
        String value = this.buttonText;
        result = (result + (value != null?value.hashCode():0))*31;
        value = this.buttonUrl;
        result = (result + (value != null?value.hashCode():0))*31;
        value = this.color;
        result = (result + (value != null?value.hashCode():0))*31;
        value = this.backgroundColor;
        result = (result + (value != null?value.hashCode():0))*31;
        result = (result + this.createdAt)*31;
        value = this.description;
        result = (result + (value != null?value.hashCode():0))*31;
        result = (result + (this.disabled ? 1 : 0))*31;
        value = this.footer;
        result = (result + (value != null?value.hashCode():0))*31;
        value = this.logo;
        result = (result + (value != null?value.hashCode():0))*31;
        value = this.previewFooter;
        result = (result + (value != null?value.hashCode():0))*31;
        value = this.previewLogo;
        result = (result + (value != null?value.hashCode():0))*31;
        value = this.previewTitle;
        result = (result + (value != null?value.hashCode():0))*31;
        result = (result + this.sorting)*31;
        value = this.title;
        result = (result + (value != null?value.hashCode():0))*31;
        result = (result + this.updatedAt)*31;
        value = this.buttonColor;
        result = (result + (value != null?value.hashCode():0))*31;
        value = this.buttonTextColor;
        result = (result + (value != null?value.hashCode():0))*31;
        result = (result + (this.blackText ? 1 : 0))*31;
        result = (result + (this.isHidden ? 1 : 0))*31;
        result = (result + this.sortingOrder)*31;
        return result + (this.isSelected ? 1 : 0);
    }

    /**
     * Prints every field by name in constructor order; string concatenation renders null fields as
     * "null".
     */
    @Override public String toString() {
        return "PromoCard(id="+this.id+", buttonText="+this.buttonText+", buttonUrl="+this.buttonUrl+", color="+this.color+", backgroundColor="+this.backgroundColor+", createdAt="+this.createdAt+", description="+this.description+", disabled="+this.disabled+", footer="+this.footer+", logo="+this.logo+", previewFooter="+this.previewFooter+", previewLogo="+this.previewLogo+", previewTitle="+this.previewTitle+", sorting="+this.sorting+", title="+this.title+", updatedAt="+this.updatedAt+", buttonColor="+this.buttonColor+", buttonTextColor="+this.buttonTextColor+", blackText="+this.blackText+", isHidden="+this.isHidden+", sortingOrder="+this.sortingOrder+", isSelected="+this.isSelected+")";
    }
}
