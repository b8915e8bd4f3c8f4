package common.util.text.pinyin.convert;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
        Map<String, String> first = new HashMap<>();
        for (char c = '\u4e00'; c <= '\u9fa5'; c++) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings == null || readings.length == 0) {
                continue;
            }
            String syllable = readings[0].replaceAll("[^a-z]", "");
            String hanzi = String.valueOf(c);
            String known = first.get(syllable);
            if (!syllable.isEmpty() && (known == null || COLLATOR.compare(hanzi, known) < 0)) {
                first.put(syllable, hanzi);
            }
        }
        List<Map.Entry<String, String>> entries = new ArrayList<>(first.entrySet());
        entries.sort((a, b) -> COLLATOR.compare(a.getValue(), b.getValue()));
        BOUNDARY_CHARS = new char[entries.size()];
        PINYIN_TABLE = new byte[entries.size()][];
        for (int i = 0; i < entries.size(); i++) {
            BOUNDARY_CHARS[i] = entries.get(i).getValue().charAt(0);
            PINYIN_TABLE[i] = entries.get(i).getKey().getBytes();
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
