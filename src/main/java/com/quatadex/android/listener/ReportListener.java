package com.quatadex.android.listener;

/**
 * Told once when a report has been handed on, with the id of its issue.
 */
public interface ReportListener {
    void onReport(String issueId);
}
