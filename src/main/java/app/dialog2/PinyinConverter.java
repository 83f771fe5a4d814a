/*
 * Turns a string into pinyin one char at a time through pinyin4j, using a single output format set
 * up in the constructor; any char that pinyin4j gives no reading for is copied through unchanged.
 * The three static fields hold the same object, and convert only forwards to toPinyin.
 */
package app.dialog2;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in pinyin (lower case, no tones; a character with several readings
 * takes its first); other characters stay as they are. The contact lists sort and index names by it.
 */
public final class PinyinConverter {
    public static final PinyinConverter instance = new PinyinConverter();
    public static final PinyinConverter INSTANCE = instance;
    public static final PinyinConverter DEFAULT = instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinConverter() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public String toPinyin(String text) {
        // A null text gives an empty string rather than throwing.
        if (text == null) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid one
            }
            // A null or empty array means no reading, so the char itself is kept; for example, "Li
            // 明" becomes "Li ming".
            if (readings != null && readings.length > 0) builder.append(readings[0]);
            else builder.append(c);
        }
        return builder.toString();
    }

    public String convert(String text) {
        return toPinyin(text);
    }
}
