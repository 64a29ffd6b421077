/*
 * Turns a Throwable into a crash-typed report filed under the issue category.
 */
package com.quatadex.android.report;

import com.quatadex.android.device.ApiConstants;

public class CrashReport extends DescribedReport
{
    public CrashReport() {
        super(ApiConstants.ReportKeys.ReportType.CRASH);
    }

    /**
     * Only one cause level is unwrapped: a RuntimeException wrapping an IOException is recorded as
     * the IOException's class name, " -> ", then its message.
     */
    public void recordCrash(Throwable exception) {
        if (exception.getCause() != null) {
            exception = exception.getCause();
        }

        setMessage(exception.getClass().getName() + " -> " + exception.getMessage());
    }

    @Override
    public ApiConstants.ReportKeys.AttachmentType getCategory() {
        return ApiConstants.ReportKeys.AttachmentType.ISSUE;
    }
}
