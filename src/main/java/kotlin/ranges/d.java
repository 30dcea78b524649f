package kotlin.ranges;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"kotlin/ranges/e", "kotlin/ranges/f"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class d extends f {
    // Private so the facade is never instantiated.
    private d() {
    }

    public static int B(int value, int minimumValue, int maximumValue) {
        return f.B(value, minimumValue, maximumValue);
    }

    @NotNull
    public static IntRange n1(int rangeTo, int start) {
        return f.n1(rangeTo, start);
    }

    public static int u(int receiver, int other) {
        return f.u(receiver, other);
    }

    @NotNull
    public static IntProgression W(int rangeTo, int start) {
        return f.W(rangeTo, start);
    }

    public static int n(int receiver, int other) {
        return f.n(receiver, other);
    }

    @NotNull
    public static IntProgression S0(@NotNull IntProgression until, int step) {
        return f.S0(until, step);
    }
}
