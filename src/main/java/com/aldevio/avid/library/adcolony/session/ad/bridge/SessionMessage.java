/*
 * Mutable holder for an event waiting to reach JavaScript: an int type, the event name and
 * optional JSON data. BridgeSession creates it with TYPE_EVENT and replays only the name and the
 * data.
 */
package com.aldevio.avid.library.adcolony.session.ad.bridge;

import org.json.JSONObject;

/**
 * Holds JS messages before the web view is ready
 */
public class SessionMessage {
    private int type;

    private String eventName;
    private JSONObject data;

    public SessionMessage(){}

    public SessionMessage(int type, String eventName, JSONObject data){
        this.type = type;
        this.eventName = eventName;
        this.data = data;
    }

    /**
     * Leaves data null, which BridgeSession sends as an event without data.
     */
    public SessionMessage(int type, String eventName){
        this(type, eventName, null);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
