/*
 * String helpers.
 */
package com.fenvonia.extra.util;

import java.util.Arrays;

public class StringUtil {

    /** The characters of a multiple-choice answer in order, "CA" becoming "AC". */
    public static String sortString(String s) {
        char[] chars = s.toCharArray();
        // The sort goes by char code, so all capitals come before lower-case letters.
        Arrays.sort(chars);
        return new String(chars);
    }
}
