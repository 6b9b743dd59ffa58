/*
 * Pairs each style with a date-format pattern read through getPattern. HH_MM_SS_MERGE has no
 * separators, so 09:05:07 becomes 090507.
 */
package com.syvetor.basis.utils.date;

/**
 * Date patterns for DateUtils2.format.
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    HH_MM_SS_MERGE("HHmmss");

    private final String pattern;

    DateStyle(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
