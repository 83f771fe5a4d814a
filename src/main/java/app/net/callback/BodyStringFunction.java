package app.net.callback;

import okhttp3.ResponseBody;

/**
 * Turns a response body into an input stream over its source.
 */
public final class BodyStringFunction implements io.reactivex.functions.Function {
    public static final BodyStringFunction INSTANCE = new BodyStringFunction();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return ((ResponseBody) obj).source().inputStream();
    }
}
