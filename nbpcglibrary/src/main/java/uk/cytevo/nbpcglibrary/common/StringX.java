package uk.cytevo.nbpcglibrary.common;

/**
 * String helpers.
 */
public class StringX {

    /**
     * @param s the string
     * @param width the width to fill
     * @param pad the padding character
     * @return s with pad added on the left up to width
     */
    public static String padLeft(String s, int width, char pad) {
        return String.valueOf(pad).repeat(Math.max(0, width - s.length())) + s;
    }

    /**
     * As padLeft, but a string that is not an integer is left as it is.
     */
    public static String padLeftIfInt(String s, int width, char pad) {
        return s.matches("-?\\d+") ? padLeft(s, width, pad) : s;
    }

    private StringX() {
    }
}
