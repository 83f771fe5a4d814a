package app.analytics.core.cache.record;

/**
 * Session记录类,用于存储Session ID,Session Hash以及Session记录的创建时间
 */
public class SessionRecord {

    /**
     * Session ID
     */
    public String sessionId;

    /**
     * Session Hash
     */
    public String sessionHash;

    /**
     * Session 创建时间,单位毫秒
     */
    public long createTime = 0;

}
