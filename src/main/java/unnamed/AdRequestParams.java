/*
 * Holds one ad request's parameters as public fields with plain setters, so writing a field
 * directly or through its setter has the same effect. Only activity, key and container have
 * getters; the other fields are read directly. Nothing is checked, and unset fields keep Java
 * defaults.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * Parameters of an ad request: the ad component's init parameters (context, startup helper, log switches, request id),
 * the host's component request (activity, key, container) and the position fields an ad request reports with its events.
 */
public class AdRequestParams {
    public Context context;
    public StartupHelper startupHelper;
    public boolean checkAutoStart;
    public LogSwitches logSwitches;
    public String requestId;
    public boolean extraFlag;

    /**
     * Marked transient, like container, so serializers that honour the modifier skip the Activity
     * and its view; of these three fields, only key is written.
     */
    public transient Activity activity;
    public String key;
    public transient ViewGroup container;

    public String slotId;
    public String adSlotId;
    public String stgId;
    public String stgName;
    public String token;
    /**
     * The setter stores the caller's object itself, so later changes to that JSONObject show up
     * here.
     */
    public JSONObject payload;
    public String cpAdPosId;
    public String vAdPosId;
    public String vadPosName;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String label4;
    public String posIndex;
    public String owner2;
    public String subject;
    public String source;
    public String address;
    public String moduleName;
    /**
     * Stays 0.0 until set, as limit stays 0.
     */
    public double ecpmLimit;
    public String sessionToken;
    public int limit;

    /**
     * Each setter only assigns its own field and never touches another.
     */
    public void setActivity(Activity activity) { this.activity = activity; }
    public void setKey(String key) { this.key = key; }
    public void setContainer(ViewGroup container) { this.container = container; }
    public Activity getActivity() { return activity; }
    public String getKey() { return key; }
    public ViewGroup getContainer() { return container; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public void setAdSlotId(String adSlotId) { this.adSlotId = adSlotId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public void setToken(String token) { this.token = token; }
    public void setPayload(JSONObject payload) { this.payload = payload; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public void setLabel4(String label4) { this.label4 = label4; }
    public void setPosIndex(String posIndex) { this.posIndex = posIndex; }
    public void setOwner2(String owner2) { this.owner2 = owner2; }
    public void setSubject(String subject) { this.subject = subject; }
    public void setSource(String source) { this.source = source; }
    public void setAddress(String address) { this.address = address; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public void setEcpmLimit(double ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public void setSessionToken(String sessionToken) { this.sessionToken = sessionToken; }
    public void setLimit(int limit) { this.limit = limit; }
}
