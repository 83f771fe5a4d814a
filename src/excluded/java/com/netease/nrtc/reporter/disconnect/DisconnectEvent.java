/*
 * Buffers disconnect items, which ReportManager uploads under the key disconnect.
 */
package com.netease.nrtc.reporter.disconnect;

import com.netease.nrtc.reporter.event.ReportEvent;

public class DisconnectEvent extends ReportEvent {
    @Override
    public String eventName() {
        return "disconnect";
    }
}
