/*
 * Holds a subscription ID and its content, and prints them as name:value pairs.
 */
package app.push.message;

public class SubscribeResult{

    public String subscribeId;
    public String content;


    @Override
    public String toString(){
        return "subscribeId:" + subscribeId + ",content:" + content;
    }
}
