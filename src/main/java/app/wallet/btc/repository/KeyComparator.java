/*
 * Orders fee responses by fee per byte, delegating the null-aware integer comparison to
 * AppExtensionsKt.compareNullsFirst.
 */
package app.wallet.btc.repository;

import app.analytics.AppExtensionsKt;
import app.model.dto.BtcFeesResponseModel;

import java.util.Comparator;

public final class KeyComparator<T> implements Comparator<T>
{
    @Override
    public final int compare(T t1, T t2)
    {
        // Both casts throw ClassCastException if an element is not a BtcFeesResponseModel.
        Integer fee1 = ((BtcFeesResponseModel) t1).getFeePerByte();
        Integer fee2 = ((BtcFeesResponseModel) t2).getFeePerByte();
        return AppExtensionsKt.compareNullsFirst(fee1, fee2);
    }
}
