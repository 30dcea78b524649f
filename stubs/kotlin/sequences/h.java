// Stand-in for an obfuscated kotlin-stdlib part; hands on to kotlin-stdlib.
package kotlin.sequences;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class h {
    public static <T> Iterator<T> d(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> b) { return SequencesKt.iterator(b); }
}
