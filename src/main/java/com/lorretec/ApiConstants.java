/*
 * Integer codes; ServerType.ALISTWEB is the type the tests expect on every stored server.
 */
package com.lorretec;

public final class ApiConstants {

    public static final class ServerType {
        public static final int ALISTWEB = 1;
    }
}
