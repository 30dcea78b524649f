// Stand-in for an obfuscated kotlin-stdlib part; hands on to kotlin-stdlib.
package kotlin.text;

import java.util.List;

public class w {
    public static String P3(String s, int len, char c) { return StringsKt.padEnd(s, len, c); }
    public static List<String> N4(CharSequence s, char[] d, boolean ic, int lim, int i, Object o) { return StringsKt.split(s, d, (i & 2) == 0 && ic, (i & 4) != 0 ? 0 : lim); }
    public static boolean W2(CharSequence s, char c, boolean ic, int i, Object o) { return StringsKt.contains(s, c, (i & 2) == 0 && ic); }
    public static int m3(CharSequence s, char c, int from, boolean ic, int i, Object o) { return StringsKt.indexOf(s, c, (i & 2) != 0 ? 0 : from, (i & 4) == 0 && ic); }
    public static String u5(String s, String d, String m, int i, Object o) { return StringsKt.substringBefore(s, d, (i & 2) != 0 ? s : m); }
    public static String i5(String s, String d, String m, int i, Object o) { return StringsKt.substringAfter(s, d, (i & 2) != 0 ? s : m); }
    public static String l5(String s, char d, String m, int i, Object o) { return StringsKt.substringBefore(s, d, (i & 2) != 0 ? s : m); }
    public static String h5(String s, char d, String m, int i, Object o) { return StringsKt.substringAfter(s, d, (i & 2) != 0 ? s : m); }
    public static String j5(String s, char d, String m) { return StringsKt.substringAfterLast(s, d, m); }
}
