/*
 * Static one-line helpers that concatenate strings, numbers, chars and objects into new or
 * caller-supplied StringBuilders, read JSONObject values into MutableLiveData or AppContext, and
 * run Kotlin Intrinsics null checks before building objects. They share no state; methods taking a
 * StringBuilder mutate it in place, and several return its whole content.
 */
package app.text;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.welvefen.ddstudy.AppContext;
import com.welvefen.nim.cache.ContactInfo;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Shared string-building, logging and argument-check helpers.
 */
public class TextHelper {

    /**
     * Java string concatenation turns any null argument into the text "null" instead of throwing.
     */
    public static String join4(String a, String b, String c, String d) {
        return a + b + c + d;
    }
    /**
     * Throws if action is null, with reg as the expression text in the message, then returns the
     * value under res3; optString yields an empty string for a missing key.
     */
    public static String optCheckedString(String action, String reg, JSONObject json, String res3, String res4) {
        Intrinsics.checkNotNullExpressionValue(action, reg);
        String file = json.optString(res3);
        Intrinsics.checkNotNullExpressionValue(file, res4);
        return file;
    }
    public static String concatWithType(String action, Type reg) {
        return action + reg;
    }
    /**
     * Appends to the caller's builder, so the change outlives the call, and returns its entire
     * content: a builder holding "L" with 3 and ':' returns "L3:".
     */
    public static String appendIntChar(StringBuilder builder, int level, char tag) {
        builder.append(level);
        builder.append(tag);
        return builder.toString();
    }
    public static String appendIntString(StringBuilder builder, int level, String msg) {
        builder.append(level);
        builder.append(msg);
        return builder.toString();
    }
    public static String appendLongString(StringBuilder builder, long idx, String msg) {
        builder.append(idx);
        builder.append(msg);
        return builder.toString();
    }
    public static String appendStringChar(StringBuilder builder, String msg, char tag) {
        builder.append(msg);
        builder.append(tag);
        return builder.toString();
    }
    public static String appendStringTwoChars(StringBuilder builder, String msg, char tag, char sep) {
        builder.append(msg);
        builder.append(tag);
        builder.append(sep);
        return builder.toString();
    }
    public static String appendTwo(StringBuilder builder, String res1, String res2) {
        builder.append(res1);
        builder.append(res2);
        return builder.toString();
    }
    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
    /**
     * Reads res1 with optString, then runs two null checks on the same value, naming it reg as an
     * expression and result as a parameter; either throws only on null.
     */
    public static String optStringValidated(JSONObject json, String res1, String reg, String result) {
        String file = json.optString(res1);
        Intrinsics.checkNotNullExpressionValue(file, reg);
        Intrinsics.checkNotNullParameter(file, result);
        return file;
    }
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String msg) {
        builder.append(parser.getPositionDescription());
        builder.append(msg);
        return builder.toString();
    }
    /**
     * capacity only sizes the initial buffer; appending more grows it, so a wrong value costs
     * speed, not content.
     */
    public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }
    public static StringBuilder newBuilderOf(String base) {
        return new StringBuilder().append(base);
    }
    /**
     * new StringBuilder(base) throws NullPointerException on a null base, whereas
     * newBuilderStringIntString appends "null"; otherwise ("id", 7, ";") gives "id7;" in both.
     */
    public static StringBuilder builderStringIntString(String base, int mid, String tail) {
        return new StringBuilder(base).append(mid).append(tail);
    }
    public static StringBuilder newBuilderStringIntString(String base, int mid, String tail) {
        return new StringBuilder().append(base).append(mid).append(tail);
    }
    public static StringBuilder newBuilderMixedFive(String str0, int int1, String str2, int int3, String str4) {
        return new StringBuilder().append(str0).append(int1).append(str2).append(int3).append(str4);
    }
    /**
     * String.valueOf maps a null str to "null", so lengthPlus(null, 2) returns 4 + 2 = 6 instead
     * of throwing.
     */
    public static int lengthPlus(String str, int num) {
        return String.valueOf(str).length() + num;
    }
    /**
     * Throws on a null base, as does each method here that hands base to the StringBuilder
     * constructor.
     */
    public static StringBuilder builderTwo(String base, String suffix) {
        return new StringBuilder(base).append(suffix);
    }
    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
    public static StringBuilder builderThree(String base, String mid, String suffix) {
        return new StringBuilder(base).append(mid).append(suffix);
    }
    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
    public static StringBuilder newBuilderFive(String str0, String str1, String str2, String str3, String str4) {
        return new StringBuilder().append(str0).append(str1).append(str2).append(str3).append(str4);
    }
    /**
     * Fails if reg_token is null, naming it reg_part; the Date is then made from timestamp alone,
     * read as milliseconds since the epoch.
     */
    public static Date newDate(String reg_token, String reg_part, long timestamp) {
        Intrinsics.checkNotNullParameter(reg_token, reg_part);
        return new Date(timestamp);
    }
    /**
     * Null-checks app and args under the names key and reason, then returns a new empty raw
     * HashMap that no argument fills.
     */
    public static HashMap newHashMapChecked(Application app, String key, Object[] args, String reason) {
        Intrinsics.checkNotNullParameter(app, key);
        Intrinsics.checkNotNullParameter(args, reason);
        return new HashMap();
    }
    /**
     * Posts the string under deltaKey before returning the array under arrayKey, which is null if
     * missing or not an array; setValue must run on the main thread.
     */
    public static JSONArray optJsonArrayWithCallback(JSONObject source, String deltaKey, MutableLiveData liveData, String arrayKey) {
        liveData.setValue(source.optString(deltaKey));
        return source.optJSONArray(arrayKey);
    }
    public static void dipToPixelCallback(Context context, double padding, MutableLiveData liveData) {
        liveData.setValue(support.binding.BindingAdapters.dp2px(context, padding));
    }
    /**
     * Saves the string under key into the given context's preferences as mapKey, then returns the
     * AppContext singleton from getInstance, not the argument.
     */
    public static AppContext putStringIntoContext(JSONObject source, String key, AppContext context, String mapKey) {
        context.savePreference(mapKey, source.optString(key));
        return AppContext.getInstance();
    }
    /**
     * Int arithmetic wraps on overflow and a null value throws; "a".hashCode() is 97, so
     * hashMix("a", 3, 2) = (97 + 3) * 2 = 200.
     */
    public static int hashMix(String value, int unused, int divisor) {
        return (value.hashCode() + unused) * divisor;
    }
    /**
     * Each check throws if its first argument is null, using the second as the parameter name;
     * only extra, identity and level reach the ContactInfo constructor.
     */
    public static ContactInfo newContactInfo(String name, String sign, String location, String desc, String title, String time, Object[] items, String data, String extra, String identity, String level) {
        Intrinsics.checkNotNullParameter(name, sign);
        Intrinsics.checkNotNullParameter(location, desc);
        Intrinsics.checkNotNullParameter(title, time);
        Intrinsics.checkNotNullParameter(items, data);
        return new ContactInfo(extra, identity, level);
    }
    /**
     * suffix is the log tag and tag + value the message, so ("count=", 3, "X") logs "count=3"
     * under tag "X".
     */
    public static void logDebugIntString(String tag, int value, String suffix) {
        Log.d(suffix, tag + value);
    }
    /**
     * offset counts back from the end, 1 meaning the last element: size 5 and offset 2 read index
     * 3; offset 0 or above the size throws.
     */
    public static Object listGetFromEnd(ObservableArrayList list, int offset) {
        return list.get(list.size() - offset);
    }
    public static String buildIntStringInt(int capacity, String center, int suffix) {
        return new StringBuilder(capacity).append(center).append(suffix).toString();
    }
    public static void appendIntStringIntString(StringBuilder sb, int start, String content, int end, String colon) {
        sb.append(start);
        sb.append(content);
        sb.append(end);
        sb.append(colon);
    }
    public static String buildIntStringTwo(int capacity, String content, String msg, String typ) {
        return new StringBuilder(capacity).append(content).append(msg).append(typ).toString();
    }
    public static void appendIntThreeStrings(StringBuilder buffer, int ports, String script, String host, String ip) {
        buffer.append(ports);
        buffer.append(script);
        buffer.append(host);
        buffer.append(ip);
    }
    /**
     * Appends a leading space, then the view, adapter, layout manager and context with labels; a
     * missing adapter or layout manager prints as "null".
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(" ").append(view).append(", adapter:").append(view.getAdapter()).append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return sb.toString();
    }
    public static void logFragment(StringBuilder sb, Fragment fragment, String arg) {
        sb.append(fragment);
        Log.d(arg, sb.toString());
    }
    public static String appendClassName(Class cls, StringBuilder sb) {
        sb.append(cls.getName());
        return sb.toString();
    }
    public static void appendStringCharString(StringBuilder sb, String content, char separator, String id) {
        sb.append(content);
        sb.append(separator);
        sb.append(id);
    }
    /**
     * Linear remap: shifts a by b, scales, then offsets, e.g. (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffsetFloat(float a, float b, float factor, float offset) {
        return (a - b) * factor + offset;
    }
    /**
     * Writes the simple name twice around lowerBound, so String.class with "<" and ">" yields
     * "String<String>".
     */
    public static String appendSimpleNames(Class cls, StringBuilder sb, String lowerBound, String upperBound) {
        sb.append(cls.getSimpleName());
        sb.append(lowerBound);
        sb.append(cls.getSimpleName());
        sb.append(upperBound);
        return sb.toString();
    }
    public static void appendThreeStrings(StringBuilder sb, String cat, String scheme, String target) {
        sb.append(cat);
        sb.append(scheme);
        sb.append(target);
    }
    public static String concatStringInt(String domain, int port) {
        return domain + port;
    }
    public static void appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }
    public static String buildStringIntString(String base, int mid, String suffix) {
        return new StringBuilder(base).append(mid).append(suffix).toString();
    }
    /**
     * Evaluated left to right from a String, so the int is appended as text, not added: ("a", 1,
     * "b") gives "a1b".
     */
    public static String concatStringIntString(String bootstrapPort, int expectSlots, String s) {
        return bootstrapPort + expectSlots + s;
    }
    /**
     * Parses the whole builder as HTML, not only the appended value, and posts the styled text to
     * liveData.
     */
    public static void appendHtmlToCallback(JSONObject source, String key, StringBuilder sb, String suffix, MutableLiveData liveData) {
        sb.append((Object) source.optString(key));
        sb.append(suffix);
        liveData.setValue(Html.fromHtml(sb.toString()));
    }
    public static String concatStringIntStringInt(String bootstrapPort, int expectSlots, String s, int port) {
        return bootstrapPort + expectSlots + s + port;
    }
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
    public static String concatStringLong(String domain, long port) {
        return domain + port;
    }
    /**
     * After both null checks, the string under referenceKey is trimmed of surrounding whitespace
     * and compared to frame with null-aware equality, so "  ok " matches "ok".
     */
    public static boolean checkJsonStringMatches(JSONObject source, String key, Object[] items, String candidateKey, String referenceKey, String needle, String frame) {
        Intrinsics.checkNotNullParameter(source, key);
        Intrinsics.checkNotNullParameter(items, candidateKey);
        String obj = source.optString(referenceKey);
        Intrinsics.checkNotNullExpressionValue(obj, needle);
        return Intrinsics.areEqual(kotlin.text.StringsKt.trim(obj).toString(), frame);
    }
    public static String concatUri(String prefix, Uri suffix) {
        return prefix + suffix;
    }
    /**
     * targetValue is boxed to Integer and compared with equals, so only an Integer of that value
     * matches; a Long 5 does not.
     */
    public static boolean checkObjectEquals(Object[] items, String compareKey, int targetValue, Object actual) {
        Intrinsics.checkNotNullParameter(items, compareKey);
        return Intrinsics.areEqual(actual, targetValue);
    }
    public static String concatFragment(String base, Fragment fragment, String suffix) {
        return base + fragment + suffix;
    }
    /**
     * optInt returns 0 when intKey is missing or not a number, so 0 cannot be told apart from
     * absence.
     */
    public static int optIntWithCallback(JSONObject source, String deltaKey, MutableLiveData liveData, String intKey) {
        liveData.setValue(source.optString(deltaKey));
        return source.optInt(intKey);
    }
    public static String concatObject(String tag, Object component) {
        return tag + component;
    }
    /**
     * e.g. 3 * 4 + 5 + 6 = 23; the product wraps on long overflow.
     */
    public static long mulAddLong(long n0, long n1, long n2, long n3) {
        return n0 * n1 + n2 + n3;
    }
    public static String concatTwo(String text1, String text2) {
        return text1 + text2;
    }
    public static int scaleIntOffset(int value, int base, int factor, int offset) {
        return (value - base) * factor + offset;
    }
    public static String builderJoinThree(String base, String mid, String suffix) {
        return new StringBuilder(base).append(mid).append(suffix).toString();
    }
    public static String concatThree(String x1, String y1, String z1) {
        return x1 + y1 + z1;
    }
}
