package kotlin.text;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"kotlin/text/n", "kotlin/text/o", "kotlin/text/p", "kotlin/text/q", "kotlin/text/r", "kotlin/text/s", "kotlin/text/t", "kotlin/text/u", "kotlin/text/v", "kotlin/text/w", "kotlin/text/x", "kotlin/text/y"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class m extends y {
    private m() {
    }

    public static String u5(String replace, String oldValue, String newValue, int i, Object obj) {
        return w.u5(replace, oldValue, newValue, i, null);
    }

    @NotNull
    public static String P3(@NotNull String padEnd, int startIndex, char length) {
        return w.P3(padEnd, startIndex, length);
    }

    // The trailing obj argument is never forwarded; null goes in its place here and in W2, m3 and
    // h2.
    public static List N4(CharSequence receiver, char[] delimiters, boolean ignoreCase, int limit, int i, Object obj) {
        return w.N4(receiver, delimiters, ignoreCase, limit, i, null);
    }

    public static <T> void b(@NotNull Appendable appendable, T t, @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        n.b(appendable, t, transform);
    }

    public static String l5(String receiver, char oldChar, String newValue, int i, Object obj) {
        return w.l5(receiver, oldChar, newValue, i, null);
    }

    @NotNull
    public static String j5(@NotNull String replace, char oldChar, @NotNull String newValue) {
        return w.j5(replace, oldChar, newValue);
    }

    public static String i5(String receiver, String oldValue, String newValue, int i, Object obj) {
        return w.i5(receiver, oldValue, newValue, i, null);
    }

    public static String h5(String receiver, char oldChar, String newValue, int i, Object obj) {
        return w.h5(receiver, oldChar, newValue, i, null);
    }

    @NotNull
    public static String e2(@NotNull CharSequence repeat, int n) {
        return v.e2(repeat, n);
    }

    public static boolean W2(CharSequence receiver, char c, boolean ignoreCase, int i, Object obj) {
        return w.W2(receiver, c, ignoreCase, i, null);
    }

    public static int m3(CharSequence receiver, char c, int startIndex, boolean ignoreCase, int i, Object obj) {
        return w.m3(receiver, c, startIndex, ignoreCase, i, null);
    }

    public static String h2(String receiver, char oldChar, char c, boolean ignoreCase, int i, Object obj) {
        return v.h2(receiver, oldChar, c, ignoreCase, i, null);
    }
}
