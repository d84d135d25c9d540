/*
 * Formats the current time in the default time zone as digits ordered year, month, day, hour,
 * minute, second.
 */
package com.galvevio.qlg.api;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampUtils {

    public static String currentTimestamp() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return sDateFormat.format(new Date());
    }
}
