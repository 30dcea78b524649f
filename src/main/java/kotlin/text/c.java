/*
 * Returns radix unchanged when it lies within Character.MIN_RADIX..Character.MAX_RADIX (2..36) and
 * throws IllegalArgumentException otherwise.
 */
package kotlin.text;

import kotlin.internal.InlineOnly;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"kotlin/text/CharsKt__CharJVMKt", "kotlin/text/CharsKt__CharKt"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class c extends CharsKt__CharKt {
    private c() {
    }

    @InlineOnly
    public static int a(int radix) {
        return CharsKt__CharJVMKt.checkRadix(radix);
    }
}
