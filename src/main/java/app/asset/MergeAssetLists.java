/*
 * Joins two asset pages for the zip in fetchAssetPage, keeping the earlier page first so results
 * stay in offset order.
 */
package app.asset;

import java.util.List;

import r0.s.c.j;

public final class MergeAssetLists<T1, T2, R> implements io.reactivex.functions.BiFunction {
  public static final MergeAssetLists instance = new MergeAssetLists();

  @Override
  public final Object apply(Object t1, Object t2) {
    List oldAssets = (List) t1;
    List newAssets = (List) t2;
    j.e(oldAssets, "oldAssets");
    j.e(newAssets, "newAssets");
    // The first list is changed in place and returned, so it must accept addAll.
    kotlin.jvm.internal.TypeIntrinsics.asMutableList(oldAssets).addAll(newAssets);
    return oldAssets;
  }
}
