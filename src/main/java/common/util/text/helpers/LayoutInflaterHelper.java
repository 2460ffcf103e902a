package common.util.text.helpers;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.ui.SchedulerProvider;
import io.reactivex.Single;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shared helpers that the data part's models, migrations and repositories call: hash steps and
 * string building for the models' hashCode and toString, SQL batches and cursor reads.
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

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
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

    public static String concat(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    /** The single, subscribed on the scheduler's io thread; message names the call. */
    public static <T> Single<T> subscribeOnIo(SchedulerProvider scheduler, Single<T> single, String message) {
        Single<T> result = single.subscribeOn(scheduler.io());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static <T> Single<T> ioSingle(SchedulerProvider scheduler, Single<T> single, String message) {
        return subscribeOnIo(scheduler, single, message);
    }

    public static <T> io.reactivex.Flowable<T> ioFlowable(SchedulerProvider scheduler, io.reactivex.Flowable<T> flowable, String message) {
        io.reactivex.Flowable<T> result = flowable.subscribeOn(scheduler.io());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static io.reactivex.Completable ioCompletable(SchedulerProvider scheduler, io.reactivex.Completable completable, String message) {
        io.reactivex.Completable result = completable.subscribeOn(scheduler.io());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /** The string in the named column of the cursor's row; message names the call for a null. */
    public static String getString(Cursor cursor, String column, String message) {
        String value = cursor.getString(cursor.getColumnIndex(column));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }
}
