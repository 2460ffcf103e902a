package b.j.b.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the web3 provider library's request message (not served by a registry): what a
 * page asked for ({@code y}), the page's request id ({@code z}) that the answer goes back to, and
 * the page it came from ({@code A}). Screens receive it as the "message" parcelable.
 */
public class a<T> implements Parcelable {
    public final T y;
    public final long z;
    public final b.j.b.b.a A;

    public a(T value, long id, b.j.b.b.a page) {
        this.y = value;
        this.z = id;
        this.A = page;
    }

    @SuppressWarnings("unchecked")
    protected a(Parcel in) {
        this.y = (T) in.readValue(a.class.getClassLoader());
        this.z = in.readLong();
        this.A = in.readParcelable(b.j.b.b.a.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(y);
        dest.writeLong(z);
        dest.writeParcelable(A, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in);
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
}
