/*
 * Holds shared, mutable form state for building reports: title, message, contact, source id and
 * file pairs, which callers set directly through the public fields. buildIssue and buildFeedback
 * copy this state into a new IssueReport. notifyListeners sends the resulting issue id once, and
 * reset clears the state and the listeners for the next report.
 */
package com.quatadex.android.report;

import com.quatadex.android.device.ApiConstants;
import com.quatadex.android.listener.ReportListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ReportManager
{
    /**
     * Equality and hash use only originalPath, so two pairs with the same original file but
     * different modified files count as equal.
     */
    public static class  FilePair {
        public String originalPath = "";
        public String modifiedPath = "";

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            FilePair compare = (FilePair)obj;
            return originalPath.equals(compare.originalPath);
        }

        @Override
        public int hashCode() {
            return originalPath.hashCode();
        }
    }

    public int sourceId;
    public String title = "";
    public String message = "";
    public String contact = "";
    public List<FilePair> filePairs = new ArrayList<FilePair>();

    Set<ReportListener> listeners;

    private static ReportManager instance;

    private ReportManager() {
        listeners = new HashSet<ReportListener>();
    }

    /**
     * Creates the single shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }

        return instance;
    }

    public void addListener(ReportListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ReportListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each listener receives the id once, then the set is emptied, so listeners must be added
     * again for the next report.
     */
    public void notifyListeners(String issueId) {
        Iterator<ReportListener> listIterator = listeners.iterator();
        while (listIterator.hasNext()) {
            listIterator.next().onReport(issueId);
        }

        listeners.clear();
    }

    public void addFilePair(FilePair pair) {
        filePairs.add(pair);
    }

    /**
     * Removes the first pair whose originalPath matches, whatever its modifiedPath is.
     */
    public boolean removeFilePair(FilePair pair) {
        return filePairs.remove(pair);
    }

    public IssueReport buildIssue(ApiConstants.ReportKeys.ReportType type) {
        IssueReport report = new IssueReport(type);
        report.setTitle(title);
        report.setMessage(message);
        report.setContact(contact);

        Iterator<FilePair> pairIterator = filePairs.iterator();
        while (pairIterator.hasNext()) {
            FilePair pair = pairIterator.next();
            // A null modifiedPath becomes a null modified file, not a File for that path.
            report.addFilePair(new File(pair.originalPath), pair.modifiedPath == null ? null : new File(pair.modifiedPath));
        }

        return report;
    }

    /**
     * Copies only the message and source id, not the title or contact. With withScreenshot, the
     * first pair's original path is attached, so filePairs must not be empty.
     */
    public IssueReport buildFeedback(boolean withScreenshot) {
        IssueReport feedback = new IssueReport(ApiConstants.ReportKeys.ReportType.FEEDBACK);
        feedback.setMessage(message);
        feedback.setSourceId(sourceId);

        if (withScreenshot) {
            feedback.addFilePair(new File(filePairs.get(0).originalPath), null);
        }

        return feedback;
    }

    public void reset() {
        title = "";
        message = "";
        contact = "";
        sourceId = 0;
        filePairs.clear();
        listeners.clear();
    }
}
