/*
 * Wraps a JSON condition tree, parsed once at construction, as a timed report in the condition
 * category whose data is the parsed object itself.
 */
package com.quatadex.android.report;

import com.quatadex.android.device.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionReport extends TimedReport
{
    private JSONObject condition;

    /**
     * Null or unparseable input fails at once with IllegalArgumentException, so every instance
     * holds a parsed object.
     */
    public ConditionReport(String conditionJson) {
        if (conditionJson == null) {
            throw new IllegalArgumentException("Condition tree must not be null");
        }

        try {
            condition = new JSONObject(conditionJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Condition tree is not valid JSON", e);
        }
    }

    @Override
    public JSONObject buildData() {
        return condition;
    }

    @Override
    public ApiConstants.ReportKeys.AttachmentType getCategory() {
        return ApiConstants.ReportKeys.AttachmentType.CONDITION;
    }
}
