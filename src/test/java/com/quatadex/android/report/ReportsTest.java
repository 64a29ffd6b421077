/*
 * Checks the JSON that each report type produces, and the ReportManager singleton's issue,
 * feedback and listener behaviour, under Robolectric. Every report's toJson gives a group, a
 * timestamp and a data object. The manager test resets the shared singleton first, because its
 * title, message, file pairs and listeners persist between uses. It then builds reports from that
 * state and checks what a listener hears.
 */
package com.quatadex.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatadex.android.device.ApiConstants.ReportKeys.ReportType;
import com.quatadex.android.listener.ReportListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Test
    public void reportsGiveTheirGroupTimestampAndData() throws Exception {
        CrashReport crash = new CrashReport();
        crash.recordCrash(new RuntimeException(new IllegalStateException("boom")));
        JSONObject json = crash.toJson();
        assertEquals("ISSUE", json.getString("group"));
        // The timestamp is in seconds as a double, so the current milliseconds are divided by
        // 1000.0. The delta of 5 allows up to five seconds between building the report and this
        // check.
        assertEquals(System.currentTimeMillis() / 1000.0, json.getDouble("timestamp"), 5);
        assertEquals("CRASH", json.getJSONObject("data").getString("type"));
        // The message names the inner cause, not the wrapping RuntimeException, as its class name,
        // an arrow, then its message.
        assertEquals("java.lang.IllegalStateException -> boom", json.getJSONObject("data").getString("message"));

        LogReport log = new LogReport();
        log.setTag("net");
        log.setLevel("warning");
        JSONObject logData = log.toJson().getJSONObject("data");
        // Levels are upper-cased, so "warning" comes out as "WARNING".
        assertEquals("WARNING", logData.getString("level"));
        assertEquals("net", logData.getString("tag"));
        // A level outside the known set falls back to INFO rather than failing.
        log.setLevel("loud");
        assertEquals("INFO", log.toJson().getJSONObject("data").getString("level"));

        // A condition report's data is the parsed JSON string it was given, so its keys sit
        // directly under data.
        JSONObject condition = new ConditionReport("{\"battery\":\"low\"}").toJson();
        assertEquals("CONDITION", condition.getString("group"));
        assertEquals("low", condition.getJSONObject("data").getString("battery"));
    }

    @Test
    public void managerBuildsIssueAndFeedbackAndTellsEachListenerOnce() throws Exception {
        ReportManager manager = ReportManager.getInstance();
        // reset clears what earlier uses of the singleton left behind, so the file pair count
        // below starts from zero.
        manager.reset();
        manager.title = "Crash on start";
        manager.message = "It closes";
        ReportManager.FilePair pair = new ReportManager.FilePair();
        pair.originalPath = "/sdcard/shot.png";
        // A pair with no modified path still counts as one file pair.
        pair.modifiedPath = null;
        manager.addFilePair(pair);

        IssueReport issue = manager.buildIssue(ReportType.PROBLEM);
        assertEquals("Crash on start", issue.getTitle());
        assertEquals(1, issue.getFilePairCount());
        // Adding a key with true puts it in the modified array under keys and makes the key count
        // one.
        issue.addKey("k1", true);
        JSONObject data = issue.toJson().getJSONObject("data");
        assertEquals(issue.getIssueId(), data.getString("issueid"));
        assertEquals("k1", data.getJSONObject("keys").getJSONArray("modified").getString(0));
        assertTrue(issue.hasKeyCount(1));
        // A report constructed directly, not by the manager, has no issueid in its data.
        assertFalse(new IssueReport(ReportType.PROBLEM).toJson().getJSONObject("data").has("issueid"));

        // The boolean decides whether the manager's file pairs are attached: true carries the one
        // pair, false gives none.
        IssueReport feedback = manager.buildFeedback(true);
        assertEquals(ReportType.FEEDBACK, feedback.getType());
        assertEquals(1, feedback.getFilePairCount());
        assertEquals(0, manager.buildFeedback(false).getFilePairCount());

        final List<String> heard = new ArrayList<String>();
        manager.addListener(new ReportListener() {
            @Override
            public void onReport(String issueId) {
                heard.add(issueId);
            }
        });
        manager.notifyListeners(issue.getIssueId());
        // heard still holds only the first id after a second notification with a different id.
        manager.notifyListeners("again");
        assertEquals(1, heard.size());
        assertEquals(issue.getIssueId(), heard.get(0));
    }
}
