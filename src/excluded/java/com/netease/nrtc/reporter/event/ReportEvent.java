/*
 * Base for an event type that buffers report items and turns them into a JSON array, one object
 * per item in insertion order.
 */
package com.netease.nrtc.reporter.event;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class ReportEvent {

    /**
     * Has no lock of its own. ReportManager makes every call that touches this list inside its own
     * synchronized blocks.
     */
    private ArrayList<ReportItem> items = new ArrayList<>();

    public void addItem(ReportItem item) {
        items.add(item);
    }

    public JSONArray toJsonArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (ReportItem item : items) {
            jsonArray.put(item.toJson());
        }
        return jsonArray;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    public void clearItems() {
        items.clear();
    }

    // key under which this event's items are put into the report
    public abstract String eventName();

}
