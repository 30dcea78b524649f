/*
 * Static methods that forward to Kotlin standard library string functions. They cut a string
 * before or after a delimiter, pad, repeat and split strings, search for and replace characters,
 * and append an element to an Appendable. Eight of the eleven methods take a trailing mask and obj
 * and resolve defaults from the mask before forwarding; the rest pass their arguments through
 * unchanged.
 */
package kotlin.text;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"kotlin/text/StringsKt__AppendableKt", "kotlin/text/StringsKt__IndentKt", "kotlin/text/StringsKt__RegexExtensionsJVMKt", "kotlin/text/StringsKt__RegexExtensionsKt", "kotlin/text/StringsKt__StringBuilderJVMKt", "kotlin/text/StringsKt__StringBuilderKt", "kotlin/text/StringsKt__StringNumberConversionsJVMKt", "kotlin/text/StringsKt__StringNumberConversionsKt", "kotlin/text/StringsKt__StringsJVMKt", "kotlin/text/StringsKt__StringsKt", "kotlin/text/StringsKt___StringsJvmKt", "kotlin/text/StringsKt___StringsKt"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class m extends StringsKt___StringsKt {
    private m() {
    }

    // Bit 2 makes the receiver itself the result when the delimiter is absent; for example, "a.b"
    // with "." gives "a", while "abc" with "." and bit 2 set gives "abc". Bit 1 changes nothing,
    // because delimiter has no default here.
    public static String u5(String receiver, String delimiter, String missingDelimiterValue, int mask, Object obj) {
        return StringsKt__StringsKt.substringBefore(receiver, delimiter, (mask & 2) != 0 ? receiver : missingDelimiterValue);
    }

    @NotNull
    public static String P3(@NotNull String receiver, int length, char padChar) {
        return StringsKt__StringsKt.padEnd(receiver, length, padChar);
    }

    // Methods ending in (int mask, Object obj) are Kotlin's default-argument bridges: each set bit
    // of mask (1 for the first argument after the receiver, 2 for the second, ...) puts that
    // argument's default in place of the given one. obj is unused.
    public static List N4(CharSequence receiver, char[] delimiters, boolean ignoreCase, int limit, int mask, Object obj) {
        return StringsKt__StringsKt.split(receiver, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    // A non-null transform decides the appended text; otherwise a CharSequence or Char element is
    // appended directly and any other element is appended through toString.
    public static <T> void b(@NotNull Appendable appendable, T element, @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        StringsKt__AppendableKt.appendElement(appendable, element, transform);
    }

    // Same rule as u5 with a single-char delimiter: "a.b" with '.' gives "a".
    public static String l5(String receiver, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        return StringsKt__StringsKt.substringBefore(receiver, delimiter, (mask & 2) != 0 ? receiver : missingDelimiterValue);
    }

    @NotNull
    public static String j5(@NotNull String receiver, char delimiter, @NotNull String missingDelimiterValue) {
        return StringsKt__StringsKt.substringAfterLast(receiver, delimiter, missingDelimiterValue);
    }

    // Cuts after the first occurrence: "a.b.c" with "." gives "b.c".
    public static String i5(String receiver, String delimiter, String missingDelimiterValue, int mask, Object obj) {
        return StringsKt__StringsKt.substringAfter(receiver, delimiter, (mask & 2) != 0 ? receiver : missingDelimiterValue);
    }

    public static String h5(String receiver, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        // Char form of i5: "a.b.c" with '.' gives "b.c", and with bit 2 set a missing delimiter
        // returns the receiver.
        return StringsKt__StringsKt.substringAfter(receiver, delimiter, (mask & 2) != 0 ? receiver : missingDelimiterValue);
    }

    @NotNull
    public static String e2(@NotNull CharSequence receiver, int n) {
        return StringsKt__StringsJVMKt.repeat(receiver, n);
    }

    public static boolean W2(CharSequence receiver, char c, boolean ignoreCase, int mask, Object obj) {
        // With bit 2 set the search is case-sensitive, because ignoreCase defaults to false.
        return StringsKt__StringsKt.contains(receiver, c, (mask & 2) == 0 && ignoreCase);
    }

    public static int m3(CharSequence receiver, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
        // Bit 2 starts the search at index 0 and bit 4 forces a case-sensitive search; the result
        // is -1 when the char is not found.
        return StringsKt__StringsKt.indexOf(receiver, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static String h2(String receiver, char oldChar, char newChar, boolean ignoreCase, int mask, Object obj) {
        // Bits 1 and 2 are ignored because the chars have no defaults; bit 4 forces case-sensitive
        // matching, whereas ignoreCase true also replaces 'a' when oldChar is 'A'.
        return StringsKt__StringsJVMKt.replace(receiver, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }
}
