package kotlin.sequences;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import net.valsabex.push.BuilderInference;
import net.valsabex.push.Continuation;
import net.valsabex.push.Function0;
import net.valsabex.push.Function1;
import net.valsabex.push.Function2;
import net.valsabex.push.LowPriorityInOverloadResolution;
import net.valsabex.push.NotNull;
import net.valsabex.push.Nullable;
import net.valsabex.push.Sequence;
import net.valsabex.push.SequenceScope;
import net.valsabex.push.SinceKotlin;
import net.valsabex.push.Unit;

@Metadata(bv = {1, 0, 3}, d1 = {"kotlin/sequences/h", "kotlin/sequences/i", "kotlin/sequences/j", "kotlin/sequences/k", "kotlin/sequences/l"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class g extends l {
    // Private so the facade is never instantiated.
    private g() {
    }

    @NotNull
    public static <T> Sequence<T> q(@NotNull Function0<? extends T> seedFunction, @NotNull Function1<? super T, ? extends T> nextFunction) {
        return j.q(seedFunction, nextFunction);
    }

    @LowPriorityInOverloadResolution
    @NotNull
    public static <T> Sequence<T> o(@Nullable T seed, @NotNull Function1<? super T, ? extends T> nextFunction) {
        return j.o(seed, nextFunction);
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    public static <T> Iterator<T> d(@BuilderInference @NotNull Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Forwards to h, while the other sequence builders here come from j.
        return h.d(block);
    }

    @NotNull
    public static <T> Sequence<T> i(@NotNull Sequence<? extends T> shuffled) {
        return j.i(shuffled);
    }

    @NotNull
    public static <T> Sequence<T> j() {
        return j.j();
    }

    @NotNull
    public static <T> Iterable<T> G(@NotNull Sequence<? extends T> asIterable) {
        return l.G(asIterable);
    }

    @NotNull
    public static <T> List<T> V2(@NotNull Sequence<? extends T> toList) {
        return l.V2(toList);
    }

    @NotNull
    public static <T, R> Sequence<R> b1(@NotNull Sequence<? extends T> map, @NotNull Function1<? super T, ? extends R> transform) {
        return l.b1(map, transform);
    }

    @NotNull
    public static <T> HashSet<T> U2(@NotNull Sequence<? extends T> toHashSet) {
        return l.U2(toHashSet);
    }

    public static <T> int Z(@NotNull Sequence<? extends T> count) {
        return l.Z(count);
    }

    // Only receiver, separator, limit and i reach l.V0. Prefix, postfix, truncated, transform and
    // obj are dropped and null goes in their place, so values given for them have no effect.
    public static String V0(Sequence receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int i, Object obj) throws IOException {
        return l.V0(receiver, separator, null, null, limit, null, null, i, null);
    }

    public static <T> T W0(@NotNull Sequence<? extends T> firstOrNull) {
        return l.W0(firstOrNull);
    }
}
