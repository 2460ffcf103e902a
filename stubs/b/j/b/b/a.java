package b.j.b.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the web3 provider library's request origin: the address of the page that sent a
 * request ({@code y}), passed on unchanged with the answer.
 */
public class a implements Parcelable {
    public final String y;

    public a(String url) {
        this.y = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in.readString());
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
}
