package app.fee.btc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A fee picked on one screen reaches the next through a Parcel, under the host's own Parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BtcFeeParcelTest {

    @Test
    public void feeSurvivesParcelInFieldOrder() {
        Parcel parcel = Parcel.obtain();
        new BtcFee(25, 2).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Object read = BtcFee.CREATOR.createFromParcel(parcel);

        assertEquals(new BtcFee(25, 2), read);
        parcel.recycle();
    }
}
