// Stand-in for an obfuscated kotlin-stdlib part; hands on to kotlin-stdlib.
package kotlin.sequences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class j {
    public static <T> Sequence<T> q(Function0<? extends T> s, Function1<? super T, ? extends T> f) { return SequencesKt.generateSequence(s, f); }
    public static <T> Sequence<T> o(T s, Function1<? super T, ? extends T> f) { return SequencesKt.generateSequence(s, f); }
    public static <T> Sequence<T> i(Sequence<? extends T> s) { return SequencesKt.shuffled(s); }
    public static <T> Sequence<T> j() { return SequencesKt.emptySequence(); }
}
