/*
 * Validates identifier strings: null, or anything outside the pattern, throws
 * IllegalArgumentException; otherwise the value comes back unchanged.
 */
package com.talrodex.bigmoncraft.api;

public final class Identifiers {
    private Identifiers() {}

    public static String require(String value, String field) {
        // One lowercase letter or digit, then up to 95 of [a-z0-9_.:/-], giving 1 to 96
        // characters; "src.a" passes, while "Src" and "_a" fail.
        if (value == null || !value.matches("[a-z0-9][a-z0-9_.:/-]{0,95}")) {
            throw new IllegalArgumentException("Invalid " + field + ": " + value);
        }
        return value;
    }
}
