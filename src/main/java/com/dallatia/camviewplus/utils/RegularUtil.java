/*
 * Checks digit-only strings without leading zeros against numeric ranges; each pattern must match
 * the whole input through RegexUtils.isMatch.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.RegexUtils;

public class RegularUtil {


    /**
     * 是否为整数数组开头必须排除0开头
     */
    public static boolean isNumber(CharSequence s){
       // There is no upper bound: "0" and "120" pass, while "05" and "-1" fail.
       return RegexUtils.isMatch("[0-9]|[1-9]\\d+", s);
    }

    /**
     * 是否为0-100；默认包含0
     */
    public static boolean isZeroTo100(CharSequence s){
        return RegexUtils.isMatch("[0-9]|([1-9][0-9])|100", s);
    }

    /**
     * 是否为0-255；默认包含0
     */
    public static boolean isZeroTo255(CharSequence s){
        // The branches cover 0-9, 10-99, 100-199, 200-249 and 250-255, so "256" fails.
        return RegexUtils.isMatch("[0-9]|([1-9][0-9])|([1][0-9][0-9])|([2][0-4][0-9])|([2][5][0-5])", s);
    }


    /**
     * 是否为0-999；默认包含0
     */
    public static boolean isZeroTo999(CharSequence s){
        return RegexUtils.isMatch("[0-9]|([1-9][0-9]{1,2})", s);
    }

    /**
     * 是否为0-9999；默认包含0
     */
    public static boolean isZeroTo9999(CharSequence s){
        return RegexUtils.isMatch("[0-9]|([1-9][0-9]{1,3})", s);
    }

    /**
     * 是否为0-9
     */
    public static boolean isZeroTo9(CharSequence s){
        return RegexUtils.isMatch("[0-9]", s);
    }

}
