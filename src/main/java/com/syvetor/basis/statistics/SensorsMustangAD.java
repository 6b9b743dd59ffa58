/*
 * Sends three ad analytics events through SensorsAnalyticsHelper, one per public method, from one
 * shared instance reached via Companion.getInstance. Each public method passes its own decoded
 * event name to track. track builds a JSON property object from the component's ad info (key,
 * position id, source name, ecpm) and an optional position.
 */
package com.syvetor.basis.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdComponent;
import unnamed.HistoryItem;
import unnamed.SensorsAnalyticsHelper;
import unnamed.StringDecoder;

/**
 * Sensors events of a component ad (ComponentLoader, when a page's ad closes): the close, the impression and the
 * position, each carrying the facts of the filled ad.
 */
public class SensorsMustangAD {
    private static final SensorsMustangAD INSTANCE = new SensorsMustangAD();

    public static final class Companion {
        private Companion() {
        }

        public static SensorsMustangAD getInstance() {
            return INSTANCE;
        }
    }

    public void trackAdClose(AdComponent component) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), component, null);
    }

    public void trackAdImpression(AdComponent component) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), component, null);
    }

    public void trackAdPosition(AdComponent component, String position) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), component, position);
    }

    /**
     * A null component, or one without ad info, still sends the event, only without the ad
     * properties. The position is added only when it is non-null, so the close and impression
     * events never carry it.
     */
    private void track(String event, AdComponent component, String position) {
        JSONObject properties = new JSONObject();
        try {
            HistoryItem info = component != null ? component.getAdInfo() : null;
            if (info != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdKey());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdPositionId());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getSourceName());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getEcpm());
            }
            if (position != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            }
        } catch (JSONException e) {
        }
        // This line is reached even after a JSONException, which is swallowed. The event then goes
        // out with whatever properties were put before the failure.
        SensorsAnalyticsHelper.trackEvent(event, properties);
    }
}
