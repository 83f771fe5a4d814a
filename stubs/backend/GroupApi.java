/*
 * Stand-in for the app's backend: the Authentication controller (accounts, identity, regions, groups) of the stand-in server.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class GroupApi implements Backend.Api {
    private final Store st;

    GroupApi(Store st) {
        this.st = st;
    }

    @Override
    public JSONObject call(Req r) {
        switch (r.action) {
            default: return null;
        }
    }
}
