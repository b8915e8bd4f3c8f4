package common.util.text.pinyin.convert;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Hanzi-to-pinyin table for a collator search: BOUNDARY_CHARS[i] is the first character, in
 * COLLATOR order, read as the syllable PINYIN_TABLE[i]. The table is built from pinyin4j's
 * readings.
 */
public class PinyinConverter {
    public static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);
    public static final char[] BOUNDARY_CHARS;
    public static final byte[][] PINYIN_TABLE;
    private static PinyinConverter instance;

    static {
        // GB2312 level-1 hanzi (lead bytes 0xB0-0xD7) are the ones collators order by reading.
        Charset gb2312 = Charset.forName("GB2312");
        List<String> hanzi = new ArrayList<>();
        for (char c = '\u4e00'; c <= '\u9fa5'; c++) {
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            if (bytes.length == 2 && (bytes[0] & 0xff) >= 0xb0 && (bytes[0] & 0xff) <= 0xd7) {
                hanzi.add(String.valueOf(c));
            }
        }
        hanzi.sort(COLLATOR);
        // Walking them in that order, a boundary is each character whose nearest reading not below
        // the current syllable starts a new one.
        List<String> chars = new ArrayList<>();
        List<String> syllables = new ArrayList<>();
        String current = "";
        for (String c : hanzi) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c.charAt(0));
            String next = null;
            for (int i = 0; readings != null && i < readings.length; i++) {
                String syllable = readings[i].replaceAll("[^a-z]", "");
                if (syllable.compareTo(current) >= 0 && (next == null || syllable.compareTo(next) < 0)) {
                    next = syllable;
                }
            }
            if (next != null && next.compareTo(current) > 0) {
                chars.add(c);
                syllables.add(next);
                current = next;
            }
        }
        BOUNDARY_CHARS = new char[chars.size()];
        PINYIN_TABLE = new byte[chars.size()][];
        for (int i = 0; i < chars.size(); i++) {
            BOUNDARY_CHARS[i] = chars.get(i).charAt(0);
            PINYIN_TABLE[i] = syllables.get(i).getBytes(StandardCharsets.US_ASCII);
        }
    }

    /** Whether the platform has the Chinese collator the table is ordered by. */
    public boolean supported = Arrays.asList(Collator.getAvailableLocales()).contains(Locale.CHINA);

    public static synchronized PinyinConverter getInstance() {
        if (instance == null) {
            instance = new PinyinConverter();
        }
        return instance;
    }

    /** Adds the pending run as one token of the given type and empties the builder. */
    public void addToken(StringBuilder builder, ArrayList<Token> tokens, int type) {
        String text = builder.toString();
        tokens.add(new Token(type, text, text));
        builder.setLength(0);
    }

    public static class Token {
        /** 1 latin, 2 pinyin, 3 unknown. */
        public int type;
        public String source;
        public String target;

        public Token() {
        }

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }
}
