/*
 * Single regex helper for spotting Chinese text.
 */
package com.belvenor.sdk.utils;

import java.util.regex.Pattern;

public class OtherUtil {

    /**
     * isChinese uses find, so one match anywhere is enough: "a张" is true and "abc" false.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * Whether the text holds Chinese characters; null holds none.
     */
    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }
}
