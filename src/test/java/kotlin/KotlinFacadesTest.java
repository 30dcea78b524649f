/*
 * Calls static functions of kotlin.ranges.d, kotlin.sequences.g, kotlin.text.c and kotlin.text.m
 * from Java and asserts fixed outputs for fixed inputs, so any change in their results shows up
 * here. The test methods group the calls as ranges, sequences, joinToString and text.
 */
package kotlin;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.d;
import kotlin.sequences.Sequence;
import kotlin.sequences.g;
import kotlin.text.c;
import kotlin.text.m;
import org.junit.Test;

public class KotlinFacadesTest {
    @Test
    public void ranges() {
        assertEquals(3, d.B(5, 0, 3));
        // r is expected to run from 0 to 3, so the argument 4 is not among its values.
        IntRange r = d.n1(0, 4);
        assertEquals(0, r.getFirst());
        assertEquals(3, r.getLast());
        // The expected progression goes from 10 down to 1 with step -3, so its values are 10, 7,
        // 4, 1.
        IntProgression p = d.S0(d.W(10, 1), 3);
        assertEquals(10, p.getFirst());
        assertEquals(1, p.getLast());
        assertEquals(-3, p.getStep());
        assertEquals(5, d.u(2, 5));
        assertEquals(2, d.n(7, 2));
    }

    @Test
    public void sequences() {
        // Built from a supplier that gives 1 and a step lambda that returns null after 4; the
        // expected lists show generation stopping at that null. s is reused, so every call below
        // expects the same four elements.
        Sequence<Integer> s = g.q(() -> 1, x -> x < 4 ? x + 1 : null);
        assertEquals(Arrays.asList(1, 2, 3, 4), g.V2(s));
        assertEquals(Arrays.asList(5, 6), g.V2(g.o(5, x -> x < 6 ? x + 1 : null)));
        // Expects each element of s doubled: 1 to 4 become 2, 4, 6, 8.
        assertEquals(Arrays.asList(2, 4, 6, 8), g.V2(g.b1(s, x -> x * 2)));
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), g.U2(s));
        // Four elements give the expected 4; next, the first element 1 is expected, and null from
        // g.W0 on g.j().
        assertEquals(4, g.Z(s));
        assertEquals(Integer.valueOf(1), g.W0(s));
        assertNull(g.W0(g.j()));
        // The lambda gets a scope and a continuation and yields the iterator of 1, 2, 3;
        // asSequence lets g.V2 collect the result.
        Iterator<Integer> it = g.d((scope, cont) -> scope.yieldAll(Arrays.asList(1, 2, 3).iterator(), cont));
        assertEquals(Arrays.asList(1, 2, 3), g.V2(kotlin.sequences.SequencesKt.asSequence(it)));
    }

    @Test
    public void joinToString() throws Exception {
        Sequence<Integer> s = g.o(1, x -> x < 5 ? x + 1 : null);
        // All four calls use the same five-element sequence 1 to 5. The expected strings show the
        // first three string arguments placed between and around the elements.
        assertEquals("<1; 2; 3; 4; 5>", g.V0(s, "; ", "<", ">", -1, "...", null, 0, null));
        // With 2 and "~", only the first two elements are expected, followed by "~".
        assertEquals("[1-2-~]", g.V0(s, "-", "[", "]", 2, "~", null, 0, null));
        assertEquals("#1|#2|#3|#4|#5", g.V0(s, "|", null, null, -1, null, x -> "#" + x, 2 | 4 | 16, null));
        // Null strings here still expect ", " between elements and nothing around them.
        assertEquals("1, 2, 3, 4, 5", g.V0(s, null, null, null, 0, null, null, 63, null));
    }

    @Test
    public void text() throws Exception {
        assertEquals(16, c.a(16));
        // 16 is expected back unchanged, while 1 and 37 must each throw IllegalArgumentException;
        // fail() catches a call that returned.
        for (int bad : new int[] {1, 37}) {
            try { c.a(bad); fail(); } catch (IllegalArgumentException expected) { }
        }
        assertEquals("ab..", m.P3("ab", 4, '.'));
        assertEquals(Arrays.asList("a", "b", "c"), m.N4("a,b;c", new char[] {',', ';'}, false, 0, 0, null));
        assertEquals(Arrays.asList("a", "b;c"), m.N4("a,b;c", new char[] {',', ';'}, false, 2, 0, null));
        assertEquals("xyxyxy", m.e2("xy", 3));
        // Each pair of calls below differs only in the second-to-last int argument, and the
        // expected result changes with it.
        assertEquals("x-x", m.h2("xAx", 'a', '-', true, 0, null));
        assertEquals("xAx", m.h2("xAx", 'a', '-', true, 4, null));
        assertTrue(m.W2("Hello", 'E', true, 0, null));
        assertFalse(m.W2("Hello", 'E', true, 2, null));
        assertEquals(3, m.m3("hello", 'l', 3, false, 0, null));
        assertEquals(2, m.m3("hello", 'l', 3, false, 2, null));
        assertEquals("key", m.u5("key=val", "=", "none", 0, null));
        assertEquals("none", m.u5("keyval", "=", "none", 0, null));
        assertEquals("keyval", m.u5("keyval", "=", "none", 2, null));
        assertEquals("val", m.i5("key=val", "=", "none", 0, null));
        assertEquals("none", m.i5("keyval", "=", "none", 0, null));
        assertEquals("keyval", m.i5("keyval", "=", "none", 2, null));
        assertEquals("a", m.l5("a:b", ':', "none", 0, null));
        assertEquals("none", m.l5("abc", ':', "none", 0, null));
        assertEquals("abc", m.l5("abc", ':', "none", 2, null));
        assertEquals("b:c", m.h5("a:b:c", ':', "none", 0, null));
        assertEquals("none", m.h5("abc", ':', "none", 0, null));
        assertEquals("abc", m.h5("abc", ':', "none", 2, null));
        assertEquals("c", m.j5("a:b:c", ':', "none"));
        StringBuilder sb = new StringBuilder();
        // Appending 7 with a null third argument is expected to give "7".
        m.b(sb, 7, null);
        assertEquals("7", sb.toString());
    }
}
