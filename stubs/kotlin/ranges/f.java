// Stand-in for an obfuscated kotlin-stdlib part; hands on to kotlin-stdlib.
package kotlin.ranges;

public class f {
    public static int B(int v, int min, int max) { return RangesKt.coerceIn(v, min, max); }
    public static IntRange n1(int a, int b) { return RangesKt.until(a, b); }
    public static int u(int a, int b) { return RangesKt.coerceAtLeast(a, b); }
    public static IntProgression W(int a, int b) { return RangesKt.downTo(a, b); }
    public static int n(int a, int b) { return RangesKt.coerceAtMost(a, b); }
    public static IntProgression S0(IntProgression p, int step) { return RangesKt.step(p, step); }
}
