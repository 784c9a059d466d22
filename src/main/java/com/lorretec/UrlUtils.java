/*
 * String helpers for joining URL parts and for cutting the query and fragment off a URL.
 */
package com.lorretec;

public final class UrlUtils {

    /**
     * The address without any query or fragment.
     */
    public static String extractBase(String url) {
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }

    public static String buildUrl(String a, String b, String base) {
        // Only base and a are separated by a slash; a and b are joined directly.
        return base + "/" + a + b;
    }
}
