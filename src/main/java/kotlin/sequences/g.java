/*
 * Static methods that forward to Kotlin standard library sequence functions. They build sequences
 * from a seed and a next function or from a suspending builder block, shuffle and map them, and
 * collect them into lists, hash sets, counts, strings or a first element. Every method passes its
 * arguments straight through except V0, which first replaces the arguments flagged by its bit mask
 * with their defaults and then joins the elements.
 */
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

@Metadata(bv = {1, 0, 3}, d1 = {"kotlin/sequences/SequencesKt__SequenceBuilderKt", "kotlin/sequences/SequencesKt__SequencesJVMKt", "kotlin/sequences/SequencesKt__SequencesKt", "kotlin/sequences/SequencesKt___SequencesJvmKt", "kotlin/sequences/SequencesKt___SequencesKt"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class g extends SequencesKt___SequencesKt {
    private g() {
    }

    @NotNull
    public static <T> Sequence<T> q(@NotNull Function0<? extends T> seedFunction, @NotNull Function1<? super T, ? extends T> nextFunction) {
        return SequencesKt__SequencesKt.generateSequence(seedFunction, nextFunction);
    }

    @LowPriorityInOverloadResolution
    @NotNull
    public static <T> Sequence<T> o(@Nullable T seed, @NotNull Function1<? super T, ? extends T> nextFunction) {
        return SequencesKt__SequencesKt.generateSequence(seed, nextFunction);
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    public static <T> Iterator<T> d(@BuilderInference @NotNull Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return SequencesKt__SequenceBuilderKt.iterator(block);
    }

    @NotNull
    public static <T> Sequence<T> i(@NotNull Sequence<? extends T> receiver) {
        return SequencesKt__SequencesKt.shuffled(receiver);
    }

    @NotNull
    public static <T> Sequence<T> j() {
        return SequencesKt__SequencesKt.emptySequence();
    }

    @NotNull
    public static <T> Iterable<T> G(@NotNull Sequence<? extends T> receiver) {
        return SequencesKt___SequencesKt.asIterable(receiver);
    }

    @NotNull
    public static <T> List<T> V2(@NotNull Sequence<? extends T> receiver) {
        return SequencesKt___SequencesKt.toList(receiver);
    }

    @NotNull
    public static <T, R> Sequence<R> b1(@NotNull Sequence<? extends T> receiver, @NotNull Function1<? super T, ? extends R> transform) {
        return SequencesKt___SequencesKt.map(receiver, transform);
    }

    @NotNull
    public static <T> HashSet<T> U2(@NotNull Sequence<? extends T> receiver) {
        return SequencesKt___SequencesKt.toHashSet(receiver);
    }

    public static <T> int Z(@NotNull Sequence<? extends T> receiver) {
        // The whole sequence is iterated to count it.
        return SequencesKt___SequencesKt.count(receiver);
    }

    // Kotlin's default-argument bridge: each set bit of mask (1 for separator, 2 for prefix, ...)
    // puts that argument's default in place of the given one. obj is unused.
    public static String V0(Sequence receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object obj) throws IOException {
        return SequencesKt___SequencesKt.joinToString(receiver, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    public static <T> T W0(@NotNull Sequence<? extends T> receiver) {
        // Returns null both for an empty sequence and for a sequence whose first element is null,
        // so a null result alone cannot tell these apart.
        return SequencesKt___SequencesKt.firstOrNull(receiver);
    }
}
