/*
 * Buffers IP change items, which ReportManager uploads under the key ipChange.
 */
package com.netease.nrtc.reporter.ipchange;

import com.netease.nrtc.reporter.event.ReportEvent;

public class IpChangeEvent extends ReportEvent {
    @Override
    public String eventName() {
        return "ipChange";
    }
}
