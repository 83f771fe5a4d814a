/*
 * Holds the current session and the skipRefresh flag that SessionManager checks. Session ids are a
 * dash-free random UUID joined to the creation time with an underscore, e.g. createTime 1000 gives
 * "<32 hex chars>_1000".
 */
package app.cache.session;

import java.util.UUID;

public class SessionStore {

    /**
     * 为 true 时, 下一次刷新跳过超时判断
     */
    public volatile boolean skipRefresh = false;

    // 当前 Session
    public Session session = null;

    /**
     * Session 实体类，内部类可访问外部类skipRefresh字段
     */
    public class Session {

        public String sessionId = UUID.randomUUID().toString().replace("-", "");

        public long createTime;

        public boolean fresh;

        /**
         * A new Session clears the enclosing store's skipRefresh flag; renew leaves the flag as it
         * is.
         */
        public Session(long createTime) {
            this.sessionId += "_" + createTime;
            this.createTime = createTime;
            this.fresh = true;
            skipRefresh = false;
        }

        public final void renew(long createTime) {
            this.sessionId = UUID.randomUUID().toString();
            this.sessionId = this.sessionId.replace("-", "");
            this.sessionId += "_" + createTime;
            this.createTime = createTime;
            this.fresh = true;
        }
    }

}
