/*
 * Stand-in for the app's backend: the Index and Forum controllers (articles, comments, search, feedback) of the stand-in server.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class ForumApi implements Backend.Api {
    private final Store st;

    ForumApi(Store st) {
        this.st = st;
    }

    @Override
    public JSONObject call(Req r) {
        switch (r.action) {
            default: return null;
        }
    }
}
