/*
 * Shared stateless consumer that casts its argument to String and ignores it.
 */
package app.net.callback;

public final class IgnoreStringConsumer implements io.reactivex.functions.Consumer {
    public static final IgnoreStringConsumer INSTANCE = new IgnoreStringConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        String str = (String) o;
    }
}
