/*
 * Base for reports that carry a type, title, message, contact and optional debug info. Subclasses
 * set fields through the setters and extend buildData by starting from the object this class
 * returns.
 */
package com.quatadex.android.report;

import com.quatadex.android.common.DebugInfo;
import com.quatadex.android.device.ApiConstants;
import com.quatadex.android.util.JsonUtils;

import org.json.JSONObject;

public abstract class DescribedReport extends TimedReport
{
    protected ApiConstants.ReportKeys.ReportType type;
    protected String title;
    protected String message;
    protected String contact;
    private DebugInfo debugInfo = null;

    /**
     * The type must be non-null before buildData is called, because buildData calls toString on
     * it.
     */
    public DescribedReport(ApiConstants.ReportKeys.ReportType type) {
        this.type = type;
    }

    public ApiConstants.ReportKeys.ReportType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getContact() {
        return contact;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
    }

    @Override
    public JSONObject buildData() {
        // A new object is built on each call, so subclasses can add keys to it without affecting
        // later calls.
        JSONObject json = new JSONObject();

        JsonUtils.put(json, "type", type.toString());
        JsonUtils.put(json, "title", title);
        JsonUtils.put(json, "message", message);
        JsonUtils.put(json, "contact", contact);

        // The debug_info key appears only when debug info was set, while the other four values are
        // always passed to JsonUtils.put, even when they are null.
        if (debugInfo != null) {
            JsonUtils.put(json, "debug_info", debugInfo.toJson());
        }

        return json;
    }
}
