package kotlin.text;

import kotlin.internal.InlineOnly;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"kotlin/text/d", "kotlin/text/e"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class c extends e {
    private c() {
    }

    @InlineOnly
    public static int a(int receiver) {
        return d.a(receiver);
    }
}
