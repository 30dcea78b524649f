// Stand-in for an obfuscated kotlin-stdlib part; hands on to kotlin-stdlib.
package kotlin.text;

import kotlin.jvm.functions.Function1;

public class n {
    public static <T> void b(Appendable a, T t, Function1<? super T, ? extends CharSequence> f) { StringsKt.appendElement(a, t, f); }
}
