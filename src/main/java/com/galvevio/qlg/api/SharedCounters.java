package com.galvevio.qlg.api;

/**
 * Process-wide mutable statics; values starts as two zeros.
 */
public class SharedCounters {
    public static int primary = 0;
    public static int secondary = 0;
    public static int[] values = new int[2];
}
