/*
 * Stand-in for the app's backend: the Login and Personal controllers (profile, settings, contacts, dynamics, stickers, business leads) of the stand-in server.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class LoginApi implements Backend.Api {
    private final Store st;

    LoginApi(Store st) {
        this.st = st;
    }

    @Override
    public JSONObject call(Req r) {
        switch (r.action) {
            default: return null;
        }
    }
}
