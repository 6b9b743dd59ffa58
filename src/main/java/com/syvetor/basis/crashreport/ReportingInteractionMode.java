package com.syvetor.basis.crashreport;

/**
 * How the crash reporter (NativeAdReporter) tells the user about a crash it has written.
 */
public enum ReportingInteractionMode {
    /**
     * The report is written without telling the user.
     */
    SILENT,
    NOTIFICATION
}
