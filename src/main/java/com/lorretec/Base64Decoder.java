package com.lorretec;

import java.util.Arrays;

/**
 * Decoding tables for base64Decode: each alphabet byte maps to its value 0..63, '=' to -2, and
 * every other byte to -1, which is skipped.
 */
public final class Base64Decoder {
    public static final int[] STANDARD_DECODE = table('+', '/');
    public static final int[] URL_SAFE_DECODE = table('-', '_');

    private static int[] table(char value62, char value63) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789" + value62 + value63;
        int[] table = new int[256];
        Arrays.fill(table, -1);
        for (int i = 0; i < alphabet.length(); i++) {
            // Every alphabet char is below 128, so indexing the 256-entry table by char is safe.
            table[alphabet.charAt(i)] = i;
        }
        // Padding gets its own value, so the decoder can tell it apart from skipped bytes.
        table['='] = -2;
        return table;
    }
}
