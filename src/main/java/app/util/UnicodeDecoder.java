package app.util;

public class UnicodeDecoder {

    // Turns the first space-separated token of "\\uXXXX" escapes into characters.
    public static String unescapeUnicode(String unicodeEscapedString) {
        // Only the part before the first space is decoded; the rest is dropped.
        String arr[] = unicodeEscapedString.split(" ");
        String arr1[] = arr[0].replace("\\","").split("u");

        String result = "";
        // Index 0 holds any text before the first 'u' and is skipped. A non-hex part throws
        // NumberFormatException.
        for (int i = 1; i < arr1.length; i++) {

            int hexVal = Integer.parseInt(arr1[i], 16);
            result += (char) hexVal;
        }
        return result;
    }

}
