/*
 * Stand-in for the app's backend: the Information and Message controllers (questions, answers, experts, appointments) of the stand-in server.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class QuestionApi implements Backend.Api {
    private final Store st;

    QuestionApi(Store st) {
        this.st = st;
    }

    @Override
    public JSONObject call(Req r) {
        switch (r.action) {
            default: return null;
        }
    }
}
