// Stand-in for an obfuscated kotlin-stdlib part; hands on to kotlin-stdlib.
package kotlin.sequences;

import java.util.HashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class l {
    public static <T> Iterable<T> G(Sequence<? extends T> s) { return SequencesKt.asIterable(s); }
    public static <T> List<T> V2(Sequence<? extends T> s) { return SequencesKt.toList(s); }
    public static <T, R> Sequence<R> b1(Sequence<? extends T> s, Function1<? super T, ? extends R> f) { return SequencesKt.map(s, f); }
    public static <T> HashSet<T> U2(Sequence<? extends T> s) { return SequencesKt.toHashSet(s); }
    public static <T> int Z(Sequence<? extends T> s) { return SequencesKt.count(s); }
    public static <T> T W0(Sequence<? extends T> s) { return SequencesKt.firstOrNull(s); }
    public static <T> String V0(Sequence<? extends T> s, CharSequence sep, CharSequence pre, CharSequence post, int lim, CharSequence tr, Function1<? super T, ? extends CharSequence> f, int i, Object o) throws java.io.IOException {
        return SequencesKt.joinToString(s, (i & 1) != 0 ? ", " : sep, (i & 2) != 0 ? "" : pre, (i & 4) != 0 ? "" : post,
                (i & 8) != 0 ? -1 : lim, (i & 16) != 0 ? "..." : tr, (i & 32) != 0 ? null : f);
    }
}
