package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * View helpers that list holders call: inflating a row into its parent, and finding or showing a
 * child of an item view by id. The name and expression arguments only label a failed null check.
 */
public final class LayoutInflaterHelper {
    private LayoutInflaterHelper() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    public static View findChildView(View itemView, String name, int id, String expression) {
        Intrinsics.checkNotNullExpressionValue(itemView, name);
        View child = itemView.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(child, expression);
        return child;
    }

    public static void setChildVisibility(View itemView, String name, int id, String expression, int visibility) {
        findChildView(itemView, name, id, expression).setVisibility(visibility);
    }
}
