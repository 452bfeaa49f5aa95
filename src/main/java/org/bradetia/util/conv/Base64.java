package org.bradetia.util.conv;

/**
 * Conversion between byte arrays and Base64 text (RFC 4648), handed on to java.util.Base64.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Encodes the first len bytes of the array.
     *
     * @param alternate whether to use the URL and file name safe alphabet ('-' and '_' for '+' and '/')
     */
    public static String byteArrayToBase64String(byte[] a, int len, boolean alternate) {
        byte[] bytes = len == a.length ? a : java.util.Arrays.copyOf(a, len);
        return (alternate ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder()).encodeToString(bytes);
    }

    /**
     * Decodes Base64 text; line breaks in it are skipped.
     *
     * @throws IllegalArgumentException if the text is not Base64
     */
    public static byte[] base64StringToByteArray(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
