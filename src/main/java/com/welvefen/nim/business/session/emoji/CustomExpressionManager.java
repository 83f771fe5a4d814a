/*
 * Keeps one shared copy of the account's custom sticker groups in two forms: the raw JSON in
 * customExpressionsData and the parsed customExpressionLists read by the picker.
 * fetchCustomExpressions first fills both from a serialized local copy, then requests the server
 * list and, when the result is "0", reparses it and queues a SaveExpressionsTask. Persisting goes
 * through saveCustomExpressionsData, which drops writes carrying older timestamps. Adding and
 * removing stickers edit the type-1 group in both forms under the instance lock, and
 * clearCustomExpressions resets everything, the singleton included.
 */
package com.welvefen.nim.business.session.emoji;

import app.util.AccountInfo;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import app.io.serialization.SerializationUtil;
import app.web.cache.CachedAjaxCallback;

import com.androidquery.callback.AjaxStatus;

import app.permission.ui.TaskExecutor;

import com.welvefen.ddstudy.AppContext;

import app.session.emoji.task.ClearExpressionsTask;
import app.session.emoji.task.RefreshExpressionsTask;
import app.session.emoji.task.SaveExpressionsTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义表情管理器
 */
public class CustomExpressionManager {

    /**
     * Created lazily by getInstance without locking, and set back to null by
     * clearCustomExpressions.
     */
    private static CustomExpressionManager instance;
    public JSONObject customExpressionsData = null;
    /**
     * Timestamp of the newest accepted save; -1 lets the first save through.
     */
    private long saveTime = -1;
    private List<CustomExpressionList> customExpressionLists = new ArrayList<>();

    private CustomExpressionManager() {
        loadCustomExpressionLists();
    }

    public static CustomExpressionManager getInstance() {
        if (instance == null) {
            instance = new CustomExpressionManager();
        }
        return instance;
    }

    // 在后台加载表情数据
    private void loadCustomExpressionLists() {
        // Each new instance queues a ClearExpressionsTask with itself on TaskExecutor, so a fresh
        // manager made after clearCustomExpressions queues another.
        TaskExecutor.INSTANCE.execute(new ClearExpressionsTask(this));
    }

    // 从JSON数据中解析表情数据
    final synchronized void parseCustomExpressionData(JSONObject dict) {
        // Missing input or a missing "emojiList" leaves the current groups untouched; only a
        // present array clears and rebuilds them.
        if (dict == null) {
            return;
        }
        JSONArray groupList = dict.optJSONArray("emojiList");
        if (groupList == null) {
            return;
        }
        customExpressionLists.clear();
        for (int i = 0; i < groupList.length(); i++) {
            JSONObject groupDict = groupList.optJSONObject(i);
            JSONArray array = groupDict.optJSONArray("list");
            if (array != null) {
                String listName = groupDict.optString("name");
                List<CustomExpressionItem> items = new ArrayList<>();
                CustomExpressionList customExpressionList = new CustomExpressionList(items, groupDict.optInt("type"), groupDict.optString("icon"), listName);
                // The group is added before its items are built; the items fill the same list
                // object it holds, and each item takes the group's name.
                customExpressionLists.add(customExpressionList);
                for (int j = 0; j < array.length(); j++) {
                    JSONObject expressionDict = array.optJSONObject(j);
                    CustomExpressionItem item = new CustomExpressionItem(expressionDict.optString("emotionId"), expressionDict.optString("emotionUrl"), expressionDict.optString("emotionShowUrl"), listName, expressionDict.optString("emotionName"), expressionDict.optInt("emotionWidth"), expressionDict.optInt("emotionHeight"));
                    items.add(item);
                }
            }
        }
    }

    // 保存表情数据到文件中
    public final synchronized void saveCustomExpressionsData(long saveTime, String ddStickersData) {
        // Strictly older timestamps are ignored and an equal one still overwrites: after a save at
        // 200, a save at 150 returns here and another at 200 writes again.
        if (this.saveTime > saveTime) {
            // 新保存的贴图数据更旧，不覆盖
            return;
        }
        this.saveTime = saveTime;

        String URL_DDSTICKERS_ALL = MessageSummaryHelper.rootDir + "Login/emotionsList";
        // The file name is the string hash of class name, endpoint URL and cloud id, so each
        // account gets its own file; fetchCustomExpressions reads with the same key and must stay
        // in step with it.
        SerializationUtil.writeObject(AppContext.getInstance().getApplicationContext(), ddStickersData, "" + ((getClass().getName() + URL_DDSTICKERS_ALL + AccountInfo.getCloudId()).hashCode()));

    }

    // 持久保存用户自定义表情到文件中
    public Unit persistCustomExpressions(long saveTimestamp) {
        // Needs customExpressionsData to be set; a null value throws NullPointerException here.
        saveCustomExpressionsData(saveTimestamp, customExpressionsData.toString());
        return Unit.INSTANCE;
    }

    // 添加自定义表情
    public synchronized void addMyCustomExpressions(CustomExpressionItem... newItems) {
        // 更新缓存数据
        CustomExpressionList myList = null;

        // Only the first group with type 1 is edited; without one, neither the parsed lists nor
        // the JSON change.
        for (CustomExpressionList list : customExpressionLists) {
            if (list.getType() == 1) {
                myList = list;
                break;
            }
        }
        if (myList == null) {
            return;
        }
        // New items go to the front in the order given, so adding (a, b) gives [a, b, ...old].
        myList.getItems().addAll(0, Arrays.asList(newItems));

        // 更新数据源
        if (customExpressionsData == null) {
            return;
        }
        JSONArray groups = customExpressionsData.optJSONArray("emojiList");
        if (groups == null) {
            return;
        }
        int position = getMyCustomExpressionListPosition();
        if (position >= groups.length()) {
            return;
        }
        JSONArray myArray = groups.optJSONObject(position).optJSONArray("list");
        if (myArray == null) {
            return;
        }
        // Walks the new items from last to first, writing each built object at index 0 of the
        // group's JSON array.
        for (int i = newItems.length - 1; i >= 0; i--) {
            CustomExpressionItem item = newItems[i];
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("emotionId", item.getExpressionId());
                jsonObject.put("emotionUrl", item.getExpressionUrl());
                jsonObject.put("emotionShowUrl", item.getThumbnailUrl());
                jsonObject.put("emotionName", item.getExpressionName());
                jsonObject.put("emotionWidth", item.getWidth());
                jsonObject.put("emotionHeight", item.getHeight());
                // emotionType is 1 for URLs ending in .gif in any letter case, else 0.
                if (item.getExpressionUrl().toLowerCase().endsWith(".gif")) {
                    jsonObject.put("emotionType", 1);
                } else {
                    jsonObject.put("emotionType", 0);
                }
                myArray.put(0, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 在后台保存数据到本地
        long ts = System.currentTimeMillis();
        // Saving is queued with the current time, which feeds the timestamp check in
        // saveCustomExpressionsData.
        TaskExecutor.INSTANCE.execute(new RefreshExpressionsTask(this, ts));
    }

    // 获取自定义表情
    public Unit fetchCustomExpressions() {
        String URL_DDSTICKERS_ALL = MessageSummaryHelper.rootDir + "Login/emotionsList";
        Object objCache = null;
        try {
            // The cached copy is read and parsed first, so stickers are available before the
            // network answers; any read or parse error is only logged.
            objCache = SerializationUtil.readObject(AppContext.getInstance().getApplicationContext(), "" + ((getClass().getName() + URL_DDSTICKERS_ALL + AccountInfo.getCloudId()).hashCode()));
            if (objCache != null) {
                customExpressionsData = new JSONObject((String) objCache);
                parseCustomExpressionData(customExpressionsData);
            }
        } catch (Exception we) {
            we.printStackTrace();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("login_id", AccountInfo.getLoginId());
        params.put("maxNum", 30);

        NetworkHelper.INSTANCE.requestWithDefaults(
                MessageSummaryHelper.rootDir + "Login/emotionsList",
                true,
                new CachedAjaxCallback<JSONObject>((Map) params, AppContext.getInstance().getApplicationContext()) {

                    @Override
                    public void welveFenCallback(String url, JSONObject object, AjaxStatus status) {
                        if (object == null) {
                            return;
                        }
                        // The field is replaced before the result check, so a response whose
                        // result isn't "0" still changes customExpressionsData without reparsing
                        // the groups.
                        customExpressionsData = object.optJSONObject("data");
                        long ts = System.currentTimeMillis();
                        if (customExpressionsData == null) {
                            return;
                        }
                        if (object.optString("result").equals("0")) {
                            parseCustomExpressionData(customExpressionsData);
                            TaskExecutor.INSTANCE.execute(new SaveExpressionsTask(CustomExpressionManager.this, ts));
                        }
                    }

                },
                true,
                true
        );
        return Unit.INSTANCE;
    }

    // 清理自定义表情
    public synchronized void clearCustomExpressions() {
        customExpressionLists.clear();
        customExpressionsData = null;
        instance = null;
    }

    // 获取当前自定义表情的数据
    public synchronized List<CustomExpressionList> getCustomExpressionLists() {
        // Returns the live list, not a copy; the lock covers only the return, so a caller
        // iterating it can see it change under a later parse or edit.
        return customExpressionLists;
    }

    public synchronized int getMyCustomExpressionListPosition() {
        for (int i = 0; i < customExpressionLists.size(); i++) {
            CustomExpressionList list = customExpressionLists.get(i);
            if (list.getType() == 1) {
                return i;
            }
        }
        // -1 when no group has type 1.
        return -1;
    }

    public synchronized void removeMyCustomExpressions(String... Ids) {
        CustomExpressionList myList = null;
        for (CustomExpressionList list : customExpressionLists) {
            if (list.getType() == 1) {
                myList = list;
                break;
            }
        }
        if (myList == null) {
            return;
        }
        List<CustomExpressionItem> items = myList.getItems();
        JSONArray myArray = null;

        if (customExpressionsData != null) {
            JSONArray groups = customExpressionsData.optJSONArray("emojiList");
            if (groups != null) {
                int position = getMyCustomExpressionListPosition();
                if (position < groups.length()) {
                    myArray = groups.optJSONObject(position).optJSONArray("list");
                }
            }
        }
        // Each item is compared with every id, skipping null ids; on a match the item and the JSON
        // entry at the same index are removed and i steps back so the item shifted into that slot
        // is checked. With items [a, b, c] and id b, index 1 is removed and c is then checked at
        // index 1.
        for (int i = 0; i < items.size(); i++) {
            for (String id : Ids) {
                if ((id != null) && (id.equals(items.get(i).getExpressionId()))) {
                    items.remove(i);
                    if (myArray != null) {
                        myArray.remove(i);
                    }
                    i--;
                    break;
                }
            }
        }
    }
}
