/*
 * Keeps one SessionStore per appId in a lazily created singleton and decides on each refresh
 * whether the current session goes on or is renewed. A session is renewed when 30 minutes or more
 * have passed since the last refresh, when the refresh falls on another calendar day, or when
 * skipRefresh was set. Otherwise only its timestamp moves forward and fresh is cleared.
 */
package app.cache.session;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class SessionManager {

    public static SessionManager instance;

    /**
     * Keyed by appId; a store is created on the first refresh for that appId and is not removed by
     * this class.
     */
    public volatile Map<String, SessionStore> sessions = new HashMap<>();

    /**
     * Creates the instance under the class lock only while it is null; later calls return the same
     * instance.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    // Session 超时阈值
    private static final long DEFAULT_SESSION_TIMEOUT = 30 * 60 * 1000;

    /**
     * 刷新 Session, 如果 Session 不存在会新建 Session
     *
     * @param appId 刷新哪个 Session
     */
    public SessionStore refreshSession(String appId, long createTime) {
        // The first refresh for an appId creates an empty store, so the lookup just below finds
        // it.
        if (!sessions.containsKey(appId)) {
            SessionStore sessionStore = new SessionStore();
            sessions.put(appId, sessionStore);
        }
        SessionStore sessionStore = sessions.get(appId);
        if (sessionStore.session == null) {
            sessionStore.session = sessionStore.new Session(createTime);
        } else {
            // 跳过超时判断时, 直接重建 Session
            if (sessionStore.skipRefresh) {
                // The flag is cleared here, so it bypasses the time checks for one refresh only.
                sessionStore.skipRefresh = false;
                sessionStore.session.renew(createTime);
            } else {
                // 超过阈值重建 Session : 只需更新 SessionId,createTime,fresh 等字段
                boolean longTimeNotUsed = createTime - sessionStore.session.createTime >= DEFAULT_SESSION_TIMEOUT;
                // 跨天
                boolean dayChanged;
                {
                    // Compares year and day of year in the default time zone, e.g. refreshes at
                    // 23:50 and at 00:05 the next day are 15 minutes apart yet still renew the
                    // session.
                    Calendar lastUpdateDate = Calendar.getInstance();
                    lastUpdateDate.setTimeInMillis(sessionStore.session.createTime);
                    Calendar currentDate = Calendar.getInstance();
                    currentDate.setTimeInMillis(createTime);
                    dayChanged = !(lastUpdateDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
                            lastUpdateDate.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR));
                }
                // createTime is overwritten on each refresh that keeps the session, so the
                // 30-minute gap is measured from the previous refresh. Refreshes at 10:00, 10:20
                // and 10:45 keep one session, while 10:00 then 10:31 renews it.
                if (longTimeNotUsed || dayChanged) {
                    sessionStore.session.renew(createTime);
                } else {
                    // 未超阈值,只需更新 createTime 和 fresh
                    sessionStore.session.createTime = createTime;
                    sessionStore.session.fresh = false;
                }
            }
        }
        return sessionStore;
    }


}
