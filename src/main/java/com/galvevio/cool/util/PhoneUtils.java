package com.galvevio.cool.util;

import java.util.regex.Pattern;

/**
 * Checks that a text is an 11-digit mobile number.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return MOBILE.matcher(phone).matches();
    }
}
