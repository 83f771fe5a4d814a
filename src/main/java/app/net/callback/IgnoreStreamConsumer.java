/*
 * Shared stateless consumer that casts its argument to InputStream and otherwise does nothing.
 */
package app.net.callback;

import java.io.InputStream;

public final class IgnoreStreamConsumer implements io.reactivex.functions.Consumer {
    public static final IgnoreStreamConsumer INSTANCE = new IgnoreStreamConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        InputStream inputStream = (InputStream) o;
    }
}
