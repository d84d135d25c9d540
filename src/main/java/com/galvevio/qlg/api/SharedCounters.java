package com.galvevio.qlg.api;

/**
 * Process-wide mutable statics; cartBadgeLocation holds the cart badge's position on screen and starts as two zeros.
 */
public class SharedCounters {
    public static int primary = 0;
    public static int secondary = 0;
    public static int[] cartBadgeLocation = new int[2];
}
