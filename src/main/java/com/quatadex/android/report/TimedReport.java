/*
 * Base for all reports: it records the creation time and wraps subclass data in an envelope
 * holding the category label, the timestamp and the data.
 */
package com.quatadex.android.report;

import com.quatadex.android.device.ApiConstants;
import com.quatadex.android.device.Clock;
import com.quatadex.android.util.JsonSerializable;
import com.quatadex.android.util.JsonUtils;

import org.json.JSONObject;

public abstract class TimedReport implements JsonSerializable
{
    private double timestamp;

    /**
     * The time is read once from Clock.now here, and setTimestamp can replace it later.
     */
    public TimedReport() {
        timestamp = Clock.now();
    }

    public abstract JSONObject buildData();

    public abstract ApiConstants.ReportKeys.AttachmentType getCategory();

    /**
     * IssueReport overrides this to return true, and other reports keep false.
     */
    public boolean isAttachable() {
        return false;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        JsonUtils.put(json, "group", getCategory().label);
        JsonUtils.put(json, "timestamp", timestamp);
        JsonUtils.put(json, "data", buildData());

        return json;
    }
}
