/*
 * A debug-typed report in the log category that adds a tag and a level to the base data.
 */
package com.quatadex.android.report;

import com.quatadex.android.device.ApiConstants;
import com.quatadex.android.util.JsonUtils;

import org.json.JSONObject;

public class LogReport extends DescribedReport
{
    private ApiConstants.ReportKeys.LogLevel level;
    private String tag;

    public LogReport() {
        super(ApiConstants.ReportKeys.ReportType.DEBUG);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public ApiConstants.ReportKeys.LogLevel getLevel() {
        return level;
    }

    @Override
    public ApiConstants.ReportKeys.AttachmentType getCategory() {
        return ApiConstants.ReportKeys.AttachmentType.LOG;
    }

    @Override
    public JSONObject buildData() {
        JSONObject json = super.buildData();

        JsonUtils.put(json, "tag", tag);
        // setLevel must be called first, because level starts out null and its value field is read
        // here.
        JsonUtils.put(json, "level", level.value);

        return json;
    }

    /**
     * Replaces the level with the one LogLevel.fromString resolves for levelName.
     */
    public void setLevel(String levelName) {
        level = ApiConstants.ReportKeys.LogLevel.fromString(levelName);
    }
}
