/*
 * A push message with its ID, task ID and package name; each subclass returns its own type code.
 */
package app.push.message;

public abstract class BaseMessage {
    public int messageId;
    public String taskId;
    public String appPackage;

    abstract public int getType();


}
