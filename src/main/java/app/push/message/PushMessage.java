/*
 * A push message that also carries global, app and extra IDs. The text form joins the fields as
 * name:value pairs and leaves out extra.
 */
package app.push.message;

public class PushMessage extends BaseMessage {
    public String globalId;
    public String appId;
    public String extra;



    @Override
    public String toString(){
        return "messageID:" + messageId + ",taskID:" + taskId +",globalID:" + globalId
                + ",appPackage:" + appPackage + ",appID:" + appId;
    }


    @Override
    public int getType(){
        // This fixed type code is how this subclass identifies itself through getType.
        return 4103;

    }

}
