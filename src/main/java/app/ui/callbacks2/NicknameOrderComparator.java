/*
 * Orders InputItem objects by ascending inputType by subtracting one from the other. For types 1
 * and 3 the result is -2, so the type-1 item sorts first.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;

import java.util.Comparator;

/**
 * 按inputType升序比较输入项
 */
public final class NicknameOrderComparator implements Comparator {
    public static final NicknameOrderComparator INSTANCE = new NicknameOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ActivityGroupNickname.InputItem i1 = (ActivityGroupNickname.InputItem) obj;
        ActivityGroupNickname.InputItem i2 = (ActivityGroupNickname.InputItem) obj2;
        return i1.inputType - i2.inputType;
    }
}
