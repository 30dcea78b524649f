// Stand-in for an obfuscated kotlin-stdlib part; hands on to kotlin-stdlib.
package kotlin.text;

public class v {
    public static String e2(CharSequence s, int n) { return StringsKt.repeat(s, n); }
    public static String h2(String s, char a, char b, boolean ic, int i, Object o) { return StringsKt.replace(s, a, b, (i & 4) == 0 && ic); }
}
