package com.dallatia.camviewplus.customwidget.edittext.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only digits in, and refuses an edit whose resulting number is above the given maximum.
 * For example, with a maximum of 100, "10" becomes "100" but not "101".
 */
public class NumberFilter implements InputFilter {

    private final long mMax;

    public NumberFilter(long max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                return "";
            }
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(result) <= mMax ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
