package common.util.text.helpers;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.ui.SchedulerProvider;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

/**
 * Shared helpers that the app's files call under the name LayoutInflaterHelper: hash steps and
 * string building for the models' hashCode and toString, SQL batches and cursor reads, row
 * inflation and child views of list holders, dialog windows and Retrofit services.
 */
public final class LayoutInflaterHelper {
    private LayoutInflaterHelper() {
    }

    /** One hash step: (hash + value) * multiplier. */
    public static int combineHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int combineIntHash(int value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int addIntHash(int value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int combineLongHash(long value, int hash, int multiplier) {
        return combineHash(Long.hashCode(value), hash, multiplier);
    }

    public static int addLongHash(long value, int hash, int multiplier) {
        return combineLongHash(value, hash, multiplier);
    }

    /** The null check of a Kotlin parameter, then a new list (R8 outlined the pair). */
    public static <T> java.util.ArrayList<T> checkParamAndNewList(Object param, String name) {
        r0.s.c.j.e(param, name);
        return new java.util.ArrayList<>();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    public static String endBuilder(StringBuilder sb, Object value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    /** Appends value and end, and returns the text. */
    public static String appendAndFinish(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String appendAndToString(StringBuilder sb, int value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String appendIntAndFinish(StringBuilder sb, int value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String appendIntAndBuild(StringBuilder sb, int value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String appendLongAndBuild(StringBuilder sb, long value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String finishWithInt(StringBuilder sb, int value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String finishWithString(StringBuilder sb, String value, String end) {
        return appendAndFinish(sb, value, end);
    }

    /** Appends value, then separator, then next. */
    public static void appendAll(StringBuilder sb, Object value, String separator, char next) {
        sb.append(value);
        sb.append(separator);
        sb.append(next);
    }

    /** Runs each statement in order. */
    public static void execAll(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) {
            database.execSQL(sql);
        }
    }

    public static void executeAll(SupportSQLiteDatabase database, String... statements) {
        execAll(database, statements);
    }

    public static void execStatements(SupportSQLiteDatabase database, String... statements) {
        execAll(database, statements);
    }

    /** Puts the column under its name, then starts the next set with the given capacity. */
    public static <K, V> HashSet putAndCreateSet(Map<K, V> map, K key, V value, int capacity) {
        map.put(key, value);
        return new HashSet(capacity);
    }

    /** Adds the item to the set, then starts the next set with the given capacity. */
    public static <T> HashSet addAndCreateSet(Set<T> set, T item, int capacity) {
        set.add(item);
        return new HashSet(capacity);
    }

    /** Null-checks the list (the message names it), then starts a new empty list for its items. */
    public static <T> ArrayList<T> newCheckedList(List<T> list, String name) {
        Intrinsics.checkNotNullParameter(list, name);
        return new ArrayList<>();
    }

    public static android.os.Bundle bundleOf(String key, String value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String concat(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    /** The single, subscribed on the scheduler's io thread; message names the call. */
    public static <T> Single<T> subscribeOnIo(SchedulerProvider scheduler, Single<T> single, String message) {
        Single<T> result = single.subscribeOn(scheduler.io());
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static <T> Single<T> singleOnIo(SchedulerProvider scheduler, Single<T> single, String message) {
        return subscribeOnIo(scheduler, single, message);
    }

    public static <T> Single<T> subscribeOnIoSingle(SchedulerProvider scheduler, Single<T> single, String message) {
        return subscribeOnIo(scheduler, single, message);
    }

    public static <T> io.reactivex.Flowable<T> flowableOnIo(SchedulerProvider scheduler, io.reactivex.Flowable<T> flowable, String message) {
        return ioFlowable(scheduler, flowable, message);
    }

    public static <T> io.reactivex.Flowable<T> subscribeOnIoFlowable(SchedulerProvider scheduler, io.reactivex.Flowable<T> flowable, String message) {
        return ioFlowable(scheduler, flowable, message);
    }

    /** The completable, subscribed on the scheduler's io thread; message names the call. */
    public static io.reactivex.Completable completableOnIo(SchedulerProvider scheduler, io.reactivex.Completable completable, String message) {
        io.reactivex.Completable result = completable.subscribeOn(scheduler.io());
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static io.reactivex.Completable subscribeOnIoCompletable(SchedulerProvider scheduler, io.reactivex.Completable completable, String message) {
        return completableOnIo(scheduler, completable, message);
    }

    /** The value once the completable is done. */
    /** Single.error of the callable's error, as R8 outlined it for the sell confirm step (the message names the call it stood for). */
    public static <T> Single<T> singleError(java.util.concurrent.Callable<? extends Throwable> error, String message) {
        return Single.error(error);
    }

    public static <T> Single<T> toSingle(java.util.concurrent.Callable<? extends Throwable> error, String message) {
        return Single.error(error);
    }

    public static <T> Single<T> completableToSingle(T value, io.reactivex.Completable completable) {
        return completable.toSingleDefault(value);
    }

    public static java.math.BigInteger toBigInteger(long value, String message) {
        return java.math.BigInteger.valueOf(value);
    }

    public static java.math.BigInteger bigIntegerOf(long value, String message) {
        return java.math.BigInteger.valueOf(value);
    }

    /** amount / base^power * rate: an amount in the coin's smallest units at a price. */
    public static java.math.BigDecimal divideByPowerAndMultiply(java.math.BigDecimal base, int power, java.math.BigDecimal amount, java.math.BigDecimal rate) {
        return amount.divide(base.pow(power)).multiply(rate);
    }

    public static <T> Single<T> ioSingle(SchedulerProvider scheduler, Single<T> single, String message) {
        return subscribeOnIo(scheduler, single, message);
    }

    public static <T> io.reactivex.Flowable<T> ioFlowable(SchedulerProvider scheduler, io.reactivex.Flowable<T> flowable, String message) {
        io.reactivex.Flowable<T> result = flowable.subscribeOn(scheduler.io());
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static io.reactivex.Completable ioCompletable(SchedulerProvider scheduler, io.reactivex.Completable completable, String message) {
        io.reactivex.Completable result = completable.subscribeOn(scheduler.io());
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /** The string in the named column of the cursor's row; message names the call for a null. */
    public static <T> io.reactivex.Flowable<T> applySchedulers(SchedulerProvider scheduler, io.reactivex.Flowable<T> flowable, String message) {
        return ioFlowable(scheduler, flowable, message);
    }

    public static io.reactivex.Completable applySchedulersCompletable(SchedulerProvider scheduler, io.reactivex.Completable completable, String message) {
        return ioCompletable(scheduler, completable, message);
    }

    public static String getString(Cursor cursor, String column, String message) {
        String value = cursor.getString(cursor.getColumnIndex(column));
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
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

    /**
     * Fills the dialog window's background with the given colour (0 leaves it transparent, so the
     * dialog's own layout shows its shape).
     */
    public static void applyWindowStyle(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
    /** The API service of the given interface, made by the module's Retrofit client. */
    public static <T> T createService(Object module, Retrofit retrofit, String retrofitName, Class<T> service, String message) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, retrofitName);
        T created = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(created, message);
        return created;
    }

    // --- send: the repositories' io subscriptions under the names their callers use

    public static io.reactivex.Completable subscribeCompletable(SchedulerProvider scheduler, io.reactivex.Completable completable, String message) {
        return ioCompletable(scheduler, completable, message);
    }

    public static <T> Single<T> subscribeSingle(SchedulerProvider scheduler, Single<T> single, String message) {
        return ioSingle(scheduler, single, message);
    }

    public static <T> io.reactivex.Flowable<T> subscribeObservable(SchedulerProvider scheduler, io.reactivex.Flowable<T> flowable, String message) {
        return ioFlowable(scheduler, flowable, message);
    }

    /** Throws the throwable unchecked, as Kotlin code does (the app's AppException is a Throwable, not an Exception). */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    /** The confirm screen's labels: sets the view's text from the template, then hands on the screen's view of nextId. */
    public static View setPlaceholderText(android.app.Activity activity, int templateId, Object[] args, android.widget.TextView view, int nextId) {
        view.setText(activity.getString(templateId, args));
        return activity.findViewById(nextId);
    }

    /** amount times price, as a fiat amount (the Kotlin default mask of formatFiat). */
    public static String multiplyFormatted(java.math.BigDecimal amount, java.math.BigDecimal price, String expression, int decimals, boolean groupDigits, int mask) {
        return app.analytics.AppExtensionsKt.formatFiat(amount.multiply(price), decimals, groupDigits, mask);
    }

    /** String.format with the first count arguments. */
    public static String format(Object[] args, int count, String format, String expression) {
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A bundle holding one string (an analytics event's parameter). */
    public static android.os.Bundle createBundle(String key, String value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String concat(Object first, String second) {
        return first + second;
    }

    /** A dialog's window sized to width by height; its layout attributes. */
    public static void applyWindowParams(Window window, android.view.WindowManager.LayoutParams params, android.view.WindowManager.LayoutParams sameParams, int flags, int softInputMode) {
        applyDialogWindow(window, params, sameParams, flags, softInputMode);
    }

    public static android.view.WindowManager.LayoutParams createLayoutParams(Window window, int width, int height, Window sameWindow, String name) {
        return layoutDialogWindow(window, width, height, sameWindow, name);
    }

    public static void applyLayoutParams(Window window, android.view.WindowManager.LayoutParams params, android.view.WindowManager.LayoutParams sameParams, int flags, int softInputMode) {
        applyDialogWindow(window, params, sameParams, flags, softInputMode);
    }

    public static android.view.WindowManager.LayoutParams layoutDialogWindow(Window window, int width, int height, Window sameWindow, String name) {
        window.setLayout(width, height);
        return window.getAttributes();
    }

    /** The attributes back on the dialog's window, with its soft input mode (16: resize for the keyboard). */
    public static void applyDialogWindow(Window window, android.view.WindowManager.LayoutParams params, android.view.WindowManager.LayoutParams sameParams, int flags, int softInputMode) {
        window.setAttributes(params);
        window.setSoftInputMode(softInputMode);
    }

    /** Finds the view by id under the root (both names go in the null-check messages) and sets its visibility. */
    public static void setViewVisibility(android.view.View root, String rootName, int id, String viewName, int visibility) {
        Intrinsics.checkNotNullExpressionValue(root, rootName);
        android.view.View view = root.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(view, viewName);
        view.setVisibility(visibility);
    }

    /** A USD value in the selected fiat (value x rate; the message names the product), formatted as formatDecimal does with its mask. */
    public static String formatFiatValue(java.math.BigDecimal value, java.math.BigDecimal rate, String expression, int decimals, boolean groupDigits, int mask) {
        java.math.BigDecimal fiat = value.multiply(rate);
        Intrinsics.checkNotNullExpressionValue(fiat, expression);
        return app.analytics.AppExtensionsKt.formatFiatAmount(fiat, decimals, groupDigits, mask);
    }
}
