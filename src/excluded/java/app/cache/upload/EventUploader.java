/*
 * Builds and sends one batch of analytics events as a Task. run() may first look up and store an
 * upload server address for the "preins" type. It then reuses or renews the shared session record
 * and gathers device identifiers, mcc/mnc, package and channel into a common block. The events are
 * wrapped in a JSON envelope whose payload is compressed and encrypted with the session id and a
 * random key. The whole envelope is compressed again and handed to the shared Sender, and the
 * result goes to an EventTask submitted last. Several lookups are cached on ConfigManager's
 * configInfo, so later uploads skip the system calls.
 */
package app.cache.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.hianalytics.f.g.f_2;

import app.analytics.core.cache.event.Event;
import app.analytics.core.cache.event.EventHeader;
import app.analytics.core.cache.record.SessionRecord;
import app.analytics.core.codec.Encoder;
import app.analytics.core.config.ConfigEntry;
import app.analytics.core.config.ConfigGroup;
import app.analytics.core.config.ConfigManager;
import app.analytics.core.config.IdentifierConfig;
import app.analytics.core.context.AppContext;
import app.analytics.core.task.Task;
import app.analytics.core.util.CommonUtils;
import app.analytics.core.util.QueryResult;
import app.common.api.config.ConfigFacade;

public class EventUploader implements Task {

    /**
     * Events to send. run() copies them into an array before building JSON, and a null or empty
     * list makes run() return without sending or submitting an EventTask.
     */
    public List<Event> events;

    /**
     * Selects the config entries, the header tag and the channel lookup (only oper, maint,
     * diffprivacy and preins). It also decides whether the server address lookup can run (preins
     * only).
     */
    public String eventType;

    /**
     * Key for the config lookups for this event type; it is also written into the header and
     * passed to the sender, the request id and the EventTask.
     */
    public String appId;

    public String appVersion;

    /**
     * Goes into the header and is passed to the sender and the EventTask; the constructor
     * overwrites this empty default with whatever it is given, null included.
     */
    public String extraInfo = "";

    public Context context;

    /**
     * Taken from Sender.getInstance() in the constructor, so every uploader sends through the same
     * Sender.
     */
    public Sender sender;

    public EventUploader(Context context, List<Event> events, String eventType, String appId, String appVersion, String extraInfo) {
        this.context = context;
        this.events = events;
        this.eventType = eventType;
        this.sender = Sender.getInstance();
        this.appId = appId;
        this.appVersion = appVersion;
        this.extraInfo = extraInfo;
    }

    /**
     * Steps run in a fixed order. The server address is settled before sending, the session id
     * exists before it is used as the encryption input, and EventTask is submitted last with the
     * send result. Only an empty event list ends run() early.
     */
    @Override
    public void run() {
        //1.前置上传逻辑：获取服务器地址
        if ("preins".equals(this.eventType)) {
            // 获取前置事件上传地址
            if (TextUtils.isEmpty(ConfigFacade.getServerUrl())) {
                // Reached only when no server URL is set yet; getPreInsUploadUrl also returns at
                // once unless configInfo.needServerUrl is true.
                getPreInsUploadUrl(context);
            }
        }
        //2.创建事件Header
        // The new session id.
        String sessionId = "";

        // The new session hash.
        String sessionHash = "";

        // Load cached SessionRecord instance to local variable.
        final SessionRecord sessionRecord = SessionRecordHolder.getInstance().sessionRecord;

        // If cached SessionRecord has been created.
        if (sessionRecord.createTime != 0) {
            // The current time.
            final long curTime = System.currentTimeMillis();

            // If from last session creation has passed 12 hours.
            if (curTime - sessionRecord.createTime > 12 * 60 * 60 * 1000) {
                // Generate new SessionId.
                sessionId = CommonUtils.newSessionId();

                // Generate new session hash.
                sessionHash = f_2.a(sessionId);

                // Renew create time.
                sessionRecord.createTime = curTime;

                // Renew SessionId.
                sessionRecord.sessionId = sessionId;

                // Renew session hash.
                sessionRecord.sessionHash = sessionHash;
            } else {
                // Just use sessionId and hashed value in cache.
                sessionId = sessionRecord.sessionId;
                // Reached when the record is at most 12 hours (43,200,000 ms) old. For example, a
                // createTime 11 hours ago keeps the cached id and hash, while 13 hours ago would
                // have taken the branch above. The record is mutated in place on the shared
                // holder, so a renewal is seen by later uploads.
                sessionHash = sessionRecord.sessionHash;
            }
        } else {
            // The current time.
            final long curTime = System.currentTimeMillis();

            // Generate new SessionId.
            sessionId = CommonUtils.newSessionId();

            // Generate new session hash.
            sessionHash = f_2.a(sessionId);

            // Renew create time.
            sessionRecord.createTime = curTime;

            // Renew SessionId.
            sessionRecord.sessionId = sessionId;

            // Renew session hash.
            sessionRecord.sessionHash = sessionHash;
        }

        // The header carries only the session hash; the raw session id stays local and is used
        // below as the encryption input.
        final EventHeader eventHeader = new EventHeader();
        // 1.sessionHash
        eventHeader.sessionHash = sessionHash;
        // 2.serviceId
        eventHeader.serviceId = ConfigFacade.getServiceId();
        // 3.appId
        eventHeader.appId = this.appId;
        // 4.extraInfo
        eventHeader.extraInfo = this.extraInfo;
        // 5.eventTag
        eventHeader.eventTag = new StringBuffer("hmshi").append(this.eventType).append("qrt").toString();

        // uuid, 用于获取密钥
        ConfigEntry configEntry = ConfigFacade.getConfigEntry(this.appId, this.eventType);
        // uuid is included unless a config entry exists with uuidEnabled false; with no entry at
        // all it is included.
        String uuid = (configEntry != null ? configEntry.uuidEnabled : true)
                ? ConfigManager.getInstance().configInfo.uuid : "";
        try {
            // RequestCallback is built around this header. A NoSuchAlgorithmException or
            // UnsatisfiedLinkError from the key fetch is swallowed, and the upload continues.
            CommonUtils.fetchKey(eventHeader.serviceId, uuid, new RequestCallback(eventHeader));
        } catch (NoSuchAlgorithmException | UnsatisfiedLinkError ignored) {

        }

        // 6.androidId
        Context appContext = AppContext.getInstance().context;
        String androidId = "";
        IdentifierConfig identifierConfig = ConfigFacade.getIdentifierConfig(this.appId, this.eventType);
        // Priority: an explicit androidId in the identifier config wins. Otherwise, when
        // useAndroidId is set, the cached or Settings.Secure value is used. In every other case
        // androidId stays empty.
        if (!TextUtils.isEmpty(identifierConfig != null ? identifierConfig.androidId : "")) {
            IdentifierConfig currentConfig = ConfigFacade.getIdentifierConfig(this.appId, this.eventType);
            androidId = currentConfig != null ? currentConfig.androidId : "";
        } else {
            IdentifierConfig currentConfig = ConfigFacade.getIdentifierConfig(this.appId, this.eventType);
            boolean useAndroidId = currentConfig != null && currentConfig.useAndroidId;
            if (useAndroidId) {
                // The Settings.Secure lookup runs only while the cached value is empty. Without an
                // app context an empty string is cached, so a later upload tries again.
                if (TextUtils.isEmpty(ConfigManager.getInstance().configInfo.androidId)) {
                    String aid = "";
                    if (appContext != null) {
                        aid = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                    }
                    ConfigManager.getInstance().configInfo.androidId = aid;
                }
                androidId = ConfigManager.getInstance().configInfo.androidId;
            }
        }

        String imei = "";
        String udid = "";
        String sn = "";
        // Acquire imei/udid/sn all at once.
        AppContext appContextHolder = AppContext.getInstance();
        // The resolver returns one typed result, so at most one of sn, imei and udid is filled per
        // upload and the other two stay empty.
        QueryResult queryResult = new AppContext.Resolver(this.appId, this.eventType).resolve(appContextHolder.context);
        switch (queryResult.type) {
            case SN:
                // Write sn.
                sn = queryResult.value;
                break;
            case IMEI:
                // Write imei.
                imei = queryResult.value;
                break;
            case UDID:
                // Write udid.
                udid = queryResult.value;
                break;
            default:
                break;
        }
        // androidId, uuid, imei and udid are turned into empty strings when null or empty, so each
        // is written as a string field below.
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        }
        // uuid is worked out again with the same rule as before the key fetch.
        configEntry = ConfigFacade.getConfigEntry(this.appId, this.eventType);
        uuid = (configEntry != null ? configEntry.uuidEnabled : true)
                ? ConfigManager.getInstance().configInfo.uuid : "";
        if (TextUtils.isEmpty(uuid)) {
            uuid = "";
        }
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        ConfigFacade.getConfigEntry(this.appId, this.eventType);
        ConfigFacade.getConfigEntry(this.appId, this.eventType);
        if (udid == null) {
            udid = "";
        }

        // emui version
        String emuiVersion = ConfigManager.getInstance().configInfo.emuiVersion;

        //_mcc/_mnc
        AppContext phoneContextHolder = AppContext.getInstance();
        // mcc/mnc are collected only when the app's config group has an entry for this event type
        // with mccMncEnabled; a missing group or entry gives empty values.
        ConfigGroup configGroup = ConfigManager.getInstance().getConfigGroup(this.appId);
        ConfigEntry groupEntry;
        boolean mccMncEnabled;
        if (configGroup != null && (groupEntry = configGroup.getEntry(this.eventType)) != null) {
            mccMncEnabled = groupEntry.mccMncEnabled;
        } else {
            mccMncEnabled = false;
        }
        Pair<String, String> pair;
        if (mccMncEnabled) {
            String mcc = ConfigManager.getInstance().configInfo.mcc;
            String mnc = ConfigManager.getInstance().configInfo.mnc;
            // Cached values are reused only when both are non-empty. Otherwise the telephony
            // lookup runs, and its result, empty or not, is written back to configInfo.
            if (!TextUtils.isEmpty(mcc) && !TextUtils.isEmpty(mnc)) {
                pair = new Pair<>(mcc, mnc);
            } else {
                Context phoneContext = phoneContextHolder.context;
                // Missing READ_PHONE_STATE, no TelephonyManager, or a SIM that is not ready each
                // give an empty pair.
                if (CommonUtils.isPermissionDenied(phoneContext, "android.permission.READ_PHONE_STATE")) {
                    pair = new Pair<>("", "");
                } else {
                    TelephonyManager telephonyManager = (TelephonyManager) phoneContext.getSystemService("phone");
                    if (telephonyManager == null) {
                        pair = new Pair<>("", "");
                    } else if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                        pair = new Pair<>("", "");
                    } else {
                        String networkOperator = telephonyManager.getNetworkOperator();
                        if (!TextUtils.isEmpty(networkOperator) && !TextUtils.equals(networkOperator, "null")) {
                            // 前三位为 mcc, 其余为 mnc
                            if (networkOperator.length() > 3) {
                                // Operator strings longer than three characters split after the
                                // third, e.g. "12345" gives mcc "123" and mnc "45". A string of
                                // three characters or fewer gives an empty pair.
                                String operatorMcc = networkOperator.substring(0, 3);
                                String operatorMnc = networkOperator.substring(3);
                                pair = new Pair<>(operatorMcc, operatorMnc);
                            } else {
                                pair = new Pair<>("", "");
                            }
                        } else {
                            pair = new Pair<>("", "");
                        }
                    }
                }
                ConfigManager.getInstance().configInfo.mcc = pair.first;
                ConfigManager.getInstance().configInfo.mnc = pair.second;
            }
        } else {
            pair = new Pair<>("", "");
        }

        //_package_name
        String packageName = ConfigFacade.getPackageName();

        //_channel
        String channel = "";
        // Only these four event types read a channel; the others send an empty one.
        if ("oper".equals(this.eventType) || "maint".equals(this.eventType) ||
                "diffprivacy".equals(this.eventType) || "preins".equals(this.eventType)) {
            channel = CommonUtils.getChannel(AppContext.getInstance().context, this.appId, this.eventType);
        }
        ConfigFacade.getConfigEntry(this.appId, this.eventType);

        //3.复制待上传的事件
        Event[] events = this.events == null ? null : this.events.toArray(new Event[this.events.size()]);
        // A fresh array gives EventTask a fixed set of events that later adds or removes on the
        // list do not change.
        Event[] eventArray;
        if (events == null) {
            eventArray = new Event[0];
        } else {
            eventArray = new Event[events.length];
            System.arraycopy(events, 0, eventArray, 0, events.length);
        }
        // Nothing is sent and no EventTask is submitted for a null or empty list.
        if (eventArray.length == 0) {
            return;
        }

        //4.组装事件数据
        JSONObject eventWrapper;
        if (events == null) {
            eventWrapper = null;
        } else {
            eventWrapper = new JSONObject();
            try {
                // content holds events_common and events, and only it is compressed and encrypted.
                // The header is placed in the envelope as plain JSON.
                JSONObject content = new JSONObject();
                //header
                eventWrapper.put("header", eventHeader.toJson());
                //公共event
                JSONObject eventsCommon = new JSONObject();
                // A JSONException here drops the remaining identifier fields, but building the
                // envelope continues.
                try {
                    eventsCommon.put("androidid", androidId);
                    eventsCommon.put("imei", imei);
                    eventsCommon.put("uuid", uuid);
                    eventsCommon.put("udid", udid);
                    eventsCommon.put("oaid", "");
                    eventsCommon.put("upid", "");
                    eventsCommon.put("sn", sn);
                } catch (JSONException ignored) {
                }
                //新建properties节点，用于存放发起大数据上报手机属性
                JSONObject properties = new JSONObject();
                // A JSONException here drops the remaining properties, but the partly filled node
                // is still attached.
                try {
                    // 设置<Build.VERSION>的rom版本
                    properties.put("_rom_ver", Build.DISPLAY);
                    // eMUI版本
                    properties.put("_emui_ver", emuiVersion);
                    //型号
                    properties.put("_model", Build.MODEL);
                    //_mcc/_mnc
                    properties.put("_mcc", pair.first);
                    properties.put("_mnc", pair.second);
                    //_package_name
                    properties.put("_package_name", packageName);
                    //_app_ver
                    properties.put("_app_ver", this.appVersion);
                    //_lib_ver
                    properties.put("_lib_ver", "2.1.4.301");
                    //_channel
                    properties.put("_channel", channel);
                    //_lib_name
                    properties.put("_lib_name", "hianalytics");
                    properties.put("_oaid_tracking_flag", "");
                } catch (JSONException ignored) {
                }
                // 把properties节点加入到events_common
                eventsCommon.put("properties", properties);

                //自定义全局属性
                ConfigFacade.getConfigEntry(this.appId, this.eventType);
                String customProperties = "";
                if (!TextUtils.isEmpty(customProperties)) {
                    eventsCommon.put("events_global_properties", new JSONObject(customProperties));
                } else {
                    eventsCommon.put("events_global_properties", "");
                }
                content.put("events_common", eventsCommon);
                //events
                JSONArray eventsArr = new JSONArray();
                // Each event is serialised with toJson(false), in list order.
                for (Event event : events) {
                    eventsArr.put(event.toJson(false));
                }
                content.put("events", eventsArr);
                //加密
                byte[] zip = CommonUtils.compress(content.toString().getBytes("UTF-8"));

                // 获取key
                byte[] aad = CommonUtils.randomKey();
                // The encrypted payload is used only when compression succeeded, a session id
                // exists and the random key is non-empty. Otherwise the event field is still
                // packed from the key, with an empty value.
                if (zip != null && !TextUtils.isEmpty(sessionId) && aad.length != 0) {
                    byte[] encryptEvent = CommonUtils.encrypt(sessionId, aad, zip);
                    final String eventValue = Encoder.encode(encryptEvent);
                    eventWrapper.put("event", CommonUtils.packEvent(aad, eventValue));
                } else {
                    eventWrapper.put("event", CommonUtils.packEvent(aad, ""));
                }
            } catch (JSONException | UnsupportedEncodingException ignored) {

            }
        }

        //5.上传事件
        boolean requestResult = false;
        if (eventWrapper != null) {
            String upload = eventWrapper.toString();
            try {
                // The whole envelope, which already holds a compressed and encrypted payload, is
                // compressed again. The request_id preference in global_v2 is written from appId,
                // eventType and extraInfo before each send.
                byte[] compressEventData = CommonUtils.compress(upload.getBytes("UTF-8"));
                //Store requestId
                CommonUtils.putValue(CommonUtils.getSharedPrefs(context, "global_v2"),
                        "request_id", f_2.b(this.appId, this.eventType, this.extraInfo));
                requestResult = sender.send(compressEventData, this.eventType, this.appId, this.extraInfo);
            } catch (UnsupportedEncodingException e) {
                // An encoding failure counts as a failed send.
                requestResult = false;
            }
        }
        //6.执行完成后，异步提交EventTask处理本次上传的事件
        EventTask eventTask = new EventTask(this.context, eventArray, this.appId, this.eventType, this.extraInfo, requestResult);
        CommonUtils.submit(eventTask);
    }

    /**
     * The ro.product.CustCVersion system property is sent as isoCode in a POST to the
     * getServerInfo endpoint; an empty property skips the request. Once a non-empty serverUrl is
     * stored, needServerUrl is cleared and later calls return at once. An empty response, a JSON
     * error or a missing serverUrl leaves the flag set, so the next preins upload tries again.
     */
    private void getPreInsUploadUrl(Context context) {
        if (!ConfigManager.getInstance().configInfo.needServerUrl) {
            return;
        }
        final String newUrl = "https://metrics.data.hicloud.com:6447";
        String city = CommonUtils.getProperty("ro.product.CustCVersion", "");
        String s = "";
        if (!TextUtils.isEmpty(city)) {
            try {
                JSONObject request = new JSONObject();
                request.put("isoCode", city);
                String response = CommonUtils.sendRequest("{url}/getServerInfo".replace("{url}", newUrl),
                        request.toString(), "POST", null).body;
                if (!TextUtils.isEmpty(response)) {
                    JSONObject result = new JSONObject(response);
                    result.optString("resultcode");
                    s = result.optString("serverUrl");
                }
            } catch (JSONException ignored) {
            }
        }
        if (!TextUtils.isEmpty(s)) {
            ConfigManager.getInstance().configInfo.uploadUrl = s;
            final SharedPreferences preferences = CommonUtils.getSharedPrefs(context, "global_v2");
            // The address and the time it was fetched are saved in global_v2, next to the
            // in-memory copy in configInfo.
            CommonUtils.putValue(preferences, "upload_url", s);
            CommonUtils.putValue(preferences, "upload_url_time", System.currentTimeMillis());
            ConfigManager.getInstance().configInfo.needServerUrl = false;
        }
    }
}
