/*
 * An issue report that can carry file attachments and lists of original and modified key ids.
 * ReportManager builds instances from its collected form state. buildData adds to the base fields
 * an issue id, included only when files are attached, and a "keys" object that splits the ids by
 * whether they were modified.
 */
package com.quatadex.android.report;

import com.quatadex.android.attachment.FileAttachment;
import com.quatadex.android.device.ApiConstants;
import com.quatadex.android.device.IdGenerator;
import com.quatadex.android.util.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IssueReport extends DescribedReport
{
    private int sourceId = 0;

    private List filePairs;
    private JSONArray originalKeys;
    private JSONArray modifiedKeys;

    /**
     * Generated once per instance at construction, so getIssueId and buildData always give the
     * same id.
     */
    private String issueId = IdGenerator.newId();

    public IssueReport(ApiConstants.ReportKeys.ReportType type) {
        super(type);

        this.originalKeys = new JSONArray();
        this.modifiedKeys = new JSONArray();

        this.filePairs = new ArrayList();
    }

    @Override
    public JSONObject buildData() {
        JSONObject json = super.buildData();

        if (getFilePairCount() > 0) {
            JsonUtils.put(json, "issueid", this.issueId);
        }

        JSONObject keys = new JSONObject();
        JsonUtils.put(keys, "original", this.originalKeys);
        JsonUtils.put(keys, "modified", this.modifiedKeys);
        JsonUtils.put(json, "keys", keys);

        return json;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getIssueId() {
        return issueId;
    }

    public void addFilePair(File originalFile, File modifiedFile) {
        filePairs.add(new FileAttachment(originalFile, modifiedFile));
    }

    /**
     * Each call appends, so adding the same id twice stores it twice and hasKeyCount counts it
     * twice.
     */
    public void addKey(String keyId, boolean beenModified) {
        if (beenModified) {
            JsonUtils.put(this.modifiedKeys, keyId);
        } else {
            JsonUtils.put(this.originalKeys, keyId);
        }
    }

    public int getFilePairCount() {
        return filePairs.size();
    }

    /**
     * Read-only view, so changes must go through addFilePair.
     */
    public List getFilePairs() {
        return Collections.unmodifiableList(filePairs);
    }

    @Override
    public ApiConstants.ReportKeys.AttachmentType getCategory() {
        return ApiConstants.ReportKeys.AttachmentType.ISSUE;
    }

    @Override
    public boolean isAttachable() {
        return true;
    }

    /**
     * True only when original plus modified ids add up to count; for example, 2 original and 1
     * modified match a count of 3.
     */
    public boolean hasKeyCount(int count) {
        return this.originalKeys.length() + this.modifiedKeys.length() == count;
    }
}
