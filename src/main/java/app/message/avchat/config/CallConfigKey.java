package app.message.avchat.config;

import com.welvefen.nim.avchatkit.activity.AVChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallConfigKey implements Function0<Unit> {

    public static final CallConfigKey INSTANCE = new CallConfigKey();

    /**
     * Reads the call config key for its side effect only and always returns Unit.
     */
    @Override
    public final Unit invoke() {
        // only reads the key; the value is not used
        String key = AVChatActivity.KEY_CALL_CONFIG;
        return Unit.INSTANCE;
    }
}
