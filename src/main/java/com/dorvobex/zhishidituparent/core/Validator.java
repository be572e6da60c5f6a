/*
 * Input checks for form fields: a character-block test for Chinese text and regex checks for phone
 * numbers, passwords, login names and numeric codes. Each regex must match the whole string. Only
 * isPhoneNumber guards against null or empty input; the others throw NullPointerException on null.
 */
package com.dorvobex.zhishidituparent.core;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {
    public static boolean isChinese(char c) {
        // Accepts more than ideographs: general punctuation, CJK punctuation and
        // halfwidth/fullwidth forms also count, so a fullwidth comma or fullwidth letter returns
        // true while ASCII letters return false. A single char is checked, so surrogate halves of
        // characters outside the BMP return false.
        if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * 验证电话号码
     *
     * @param mobile 手机号码
     * @return boolean 验证通过返回 true, 否则返回false
     */
    public static boolean isPhoneNumber(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // "[1]" :代表第1位为数字 1, "[23456789]" :代表第二位可以为 3,4,5,6,7,8,9,2
        // "\\d{9}" : 代表后面可以是0～9的数字,"\\d" : 0～9的数字； "{9}" :表示前面的"\\d"可以出现9次
        String rem = "[1][23456789]\\d{9}";
        // String.matches anchors the whole input, so the number must be exactly 11 digits: 1, then
        // 2 to 9, then nine more. A country-code prefix or spaces make it fail.
        return mobile.matches(rem);
    }

    /**
     * 检验密码长度
     *
     * @param password
     * @return boolean 验证通过返回 true, 否则返回false
     */
    public static boolean isValidPassword(String password) {
        // Only ASCII letters and digits, 6 to 14 long: abc123 passes, while abc12 (five chars) and
        // abc 123 (a space) fail.
        String pattern = "^([a-zA-Z0-9]){6,14}$";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(password);
        return m.matches();
    }

    /**
     * 检验账号 长度
     *
     * @param loginName
     * @return boolean 验证通过返回 true, 否则返回false
     */
    public static boolean isValidLoginName(String loginName) {
        // Same rule as isValidPassword, kept in a separate string, so changing one pattern leaves
        // the other as it is.
        String pattern = "^([a-zA-Z0-9]){6,14}$";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(loginName);
        return m.matches();
    }

    public static boolean isValidNumericCode(String loginName) {
        // Digits only, 6 to 14 long: 123456 passes and 12345a fails.
        String pattern = "^([0-9]){6,14}$";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(loginName);
        return m.matches();
    }

    /**
     * 验证是否为10位数字
     *
     * @param code
     * @return
     */
    public static boolean isValidTenDigitCode(String code) {
        // {10,10} means exactly ten digits, so nine or eleven fail.
        String pattern = "^([0-9]){10,10}$";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(code);
        return m.matches();
    }
}
