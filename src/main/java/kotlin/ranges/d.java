/*
 * Static methods that forward int clamping, range and progression operations to the Kotlin
 * standard library's range functions, passing every argument through unchanged.
 */
package kotlin.ranges;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"kotlin/ranges/RangesKt__RangesKt", "kotlin/ranges/RangesKt___RangesKt"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class d extends RangesKt___RangesKt {
    private d() {
    }

    // Clamps value into the closed range, so B(15, 0, 10) returns 10 and B(-3, 0, 10) returns 0;
    // coerceIn throws IllegalArgumentException when minimumValue exceeds maximumValue.
    public static int B(int value, int minimumValue, int maximumValue) {
        return RangesKt___RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    @NotNull
    public static IntRange n1(int receiver, int to) {
        return RangesKt___RangesKt.until(receiver, to);
    }

    public static int u(int receiver, int minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast(receiver, minimumValue);
    }

    @NotNull
    public static IntProgression W(int receiver, int to) {
        return RangesKt___RangesKt.downTo(receiver, to);
    }

    public static int n(int receiver, int maximumValue) {
        return RangesKt___RangesKt.coerceAtMost(receiver, maximumValue);
    }

    @NotNull
    public static IntProgression S0(@NotNull IntProgression receiver, int step) {
        return RangesKt___RangesKt.step(receiver, step);
    }
}
