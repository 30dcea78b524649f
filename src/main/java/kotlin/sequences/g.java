package kotlin.sequences;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import kotlin.BuilderInference;
import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.internal.LowPriorityInOverloadResolution;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

    public static String V0(Sequence receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int i, Object obj) throws IOException {
        return l.V0(receiver, separator, prefix, postfix, limit, truncated, transform, i, null);
    }

    public static <T> T W0(@NotNull Sequence<? extends T> firstOrNull) {
        return l.W0(firstOrNull);
    }
}
