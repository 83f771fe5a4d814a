package app.net.callback;

import q.i0;

/**
 * Turns a response body into a String via its own accessors.
 */
public final class BodyStringFunction implements k.a.p.c_2 {
    public static final BodyStringFunction INSTANCE = new BodyStringFunction();

    @Override // k.a.p.c_2
    public final Object apply(Object obj) {
        return ((i0) obj).g().o0();
    }
}
