/*
 * Checks the simple expression language end to end: each text is parsed and then evaluated as an
 * integer, boolean or string against a parameter map. The tests cover results, binding order,
 * longest operator match and error messages.
 */
package uk.cytevo.nbpcglibrary.simpleexpressionlanguage;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import org.junit.Test;

import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeBooleanResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeIntegerResult;
import uk.cytevo.nbpcglibrary.expressionparserandevaluate.parsetree.ParseTreeStringResult;

public class SimpleExpressionLanguageTest {

    private static final Map<String, String> NONE = Map.of();

    private static int integer(String text, Map<String, String> parameters) {
        return ParseTreeIntegerResult.evaluate(SimpleExpressionLanguage.parse(text), parameters);
    }

    private static boolean bool(String text, Map<String, String> parameters) {
        return ParseTreeBooleanResult.evaluate(SimpleExpressionLanguage.parse(text), parameters);
    }

    private static void assertError(Class<? extends RuntimeException> type, String part, String text) {
        try {
            // Parameter n is "x", so reading it as a number fails. fail throws AssertionError,
            // which is not a RuntimeException, so the catch does not swallow it.
            integer(text, Map.of("n", "x"));
            fail(text);
        } catch (RuntimeException ex) {
            assertEquals(text, type, ex.getClass());
            assertTrue(ex.getMessage(), ex.getMessage().contains(part));
        }
    }

    @Test
    public void evaluatesEachOperatorAndFunctionWithParameters() {
        String text = "if(left(name, 3) == \"abc\", count + 1, count % 4)";
        // left("abcdef", 3) is "abc", so the condition holds and count + 1 = 8. With "xyz" the
        // else branch gives 7 % 4 = 3, read here as text.
        assertEquals(8, integer(text, Map.of("name", "abcdef", "count", "7")));
        assertEquals("3", ParseTreeStringResult.evaluate(SimpleExpressionLanguage.parse(text),
                Map.of("name", "xyz", "count", "7")));
        Map<String, String> p = Map.of("a", "12", "b", "5", "s", "Text");
        assertEquals(7, integer("a - b", p));
        assertEquals(2, integer("a / b", p));
        assertTrue(bool("a > b | 0 > 1", p));
        // <= and == share a level, so this reads as (b <= 5) == "true".
        assertTrue(bool("b <= 5 == \"true\"", p));
        // All three are false: != ignores case, and left with 9 on the four-letter "Text" gives
        // the whole text.
        assertFalse(bool("s != \"TEXT\" | s !== \"Text\" | left(s, 9) !== s", p));
    }

    @Test
    public void bindsByLevelAndLeftToRight() {
        assertEquals(3, integer("10 - 4 - 3", NONE));
        // / binds tighter, so 2 + 2 = 4. On the next line, (20 / 4) % 2 = 1.
        assertEquals(4, integer("2 + 6 / 3", NONE));
        assertEquals(1, integer("20 / 4 % 2", NONE));
        assertEquals(9, integer("10 - (4 - 3)", NONE));
        assertTrue(bool("1 + 1 == 2 | 0 > 1", NONE));
    }

    @Test
    public void takesTheLongestOperator() {
        assertFalse(bool("\"a\" != \"A\"", NONE));
        // "!==" is read whole, not as "!=" followed by "=", and it compares case-sensitively.
        assertTrue(bool("\"a\" !== \"A\"", NONE));
    }

    @Test
    public void reportsErrors() {
        // After "1", spaces are skipped to pos 2, where no operator matches '#'.
        assertError(IllegalArgumentException.class, "'#' at position 2", "1 # 2");
        assertError(IllegalArgumentException.class, "Missing ) at position 6", "(1 + 2");
        assertError(IllegalArgumentException.class, "if takes 3 parameters, not 2, at position 0", "if(1, 2)");
        assertError(NumberFormatException.class, "\"x\"", "n + 1");
        assertError(ArithmeticException.class, "zero", "1 / (2 - 2)");
    }
}
