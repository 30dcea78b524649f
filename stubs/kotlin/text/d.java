// Stand-in for an obfuscated kotlin-stdlib part; hands on to kotlin-stdlib.
package kotlin.text;

public class d {
    public static int a(int radix) { return CharsKt.checkRadix(radix); }
}
