/*
 * Holds a city's id, name, title, picture and pinyin, and derives two index letters from them.
 * getFirstLetter reads the stored pinyin field. getLetter ignores that field and converts the
 * first character of name itself, using PinyinConverter's collator, boundary table and pinyin
 * table. The two results can therefore disagree, and they differ in case: getFirstLetter returns
 * upper case, while getLetter returns lower case or "#".
 */
package com.zenlano.tour.zyyy.bean;

import android.text.TextUtils;

import common.util.text.pinyin.convert.PinyinConverter;

import java.io.Serializable;
import java.util.ArrayList;

public class CityBean implements Serializable {
    public int id;
    public String name;
    public String title;
    public String thumb_pic;
    /**
     * viewType starts at 1 rather than 0, so a bean that never had it set still reports 1.
     */
    public int viewType = 1;
    public String pinyin;//拼音

    /**
     * 获取首字母
     */
    public String getFirstLetter() {
        // Returns "" for a null or empty pinyin, otherwise the first pinyin character in upper
        // case; for example, "beijing" gives "B".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(pinyin)) {
            builder.append(pinyin.charAt(0));
        }
        return builder.toString().toUpperCase();
    }

    public int getId() {
        return id;
    }

    // 将名称首字转为拼音后取其小写首字母，不是字母时返回 #
    public String getLetter() {
        // A null or empty name, or a name whose first character is a digit, returns "#" at once
        // without touching the converter.
        if (TextUtils.isEmpty(name)) {
            return "#";
        } else {
            boolean isNumberFirst = Character.isDigit(name.toLowerCase().charAt(0));
            if (isNumberFirst) {
                return "#";
            } else {
                PinyinConverter converter = PinyinConverter.getInstance();
                // Only the first character is converted, so the loop below runs once and each
                // branch sees a single character.
                String source = name.substring(0, 1);
                ArrayList<PinyinConverter.Token> tokens = new ArrayList<>();
                // If the converter is unsupported, tokens stays empty and the method falls through
                // to "#".
                if (converter.supported && !TextUtils.isEmpty(source)) {
                    int length = source.length();
                    StringBuilder builder = new StringBuilder();
                    // 1: 拉丁字符, 2: 拼音, 3: 其他
                    int tokenType = 1;
                    for (int i = 0; i < length; i++) {
                        char character = source.charAt(i);
                        // A lone space leaves the builder empty, so no token is added and the
                        // result is "#".
                        if (character == ' ') {
                            if (builder.length() > 0) {
                                converter.addToken(builder, tokens, tokenType);
                            }
                        } else if (character < '\u0100') {
                            // Characters below U+0100 are collected in the builder as type 1 and
                            // become a token only when addToken flushes the builder after the
                            // loop.
                            if (tokenType != 1 && builder.length() > 0) {
                                converter.addToken(builder, tokens, tokenType);
                            }
                            builder.append(character);
                            tokenType = 1;
                        } else {
                            PinyinConverter.Token token = new PinyinConverter.Token();
                            String character1 = Character.toString(character);
                            token.source = character1;
                            lookup:
                            {
                                if (character < '\u0100') {
                                    token.type = 1;
                                    token.target = character1;
                                } else {
                                    // Characters that sort before the lower boundary character
                                    // fall to type 3 with themselves as target; an exact match
                                    // uses offset 0 without searching.
                                    int compare = PinyinConverter.COLLATOR.compare(character1, "\u963f");
                                    if (compare >= 0) {
                                        int offset;
                                        if (compare == 0) {
                                            token.type = 2;
                                            offset = 0;
                                        } else {
                                            // Characters that sort after the upper boundary are
                                            // type 3 and leave the lookup block early. An exact
                                            // match uses the last boundary, and anything in
                                            // between sets offset to -1 to request the binary
                                            // search.
                                            compare = PinyinConverter.COLLATOR.compare(character1, "\u9fff");
                                            if (compare > 0) {
                                                token.type = 3;
                                                token.target = character1;
                                                break lookup;
                                            }
                                            if (compare == 0) {
                                                token.type = 2;
                                                offset = PinyinConverter.BOUNDARY_CHARS.length - 1;
                                            } else {
                                                offset = -1;
                                            }
                                        }
                                        token.type = 2;
                                        if (offset < 0) {
                                            // 二分查找所在的拼音区间
                                            int high = PinyinConverter.BOUNDARY_CHARS.length - 1;
                                            int low = 0;
                                            // Binary search over BOUNDARY_CHARS in collator order.
                                            // It stops on an exact match with compare at 0;
                                            // otherwise it ends with compare holding the result
                                            // against the last probed boundary.
                                            while (low <= high) {
                                                offset = (low + high) / 2;
                                                String boundary = Character.toString(PinyinConverter.BOUNDARY_CHARS[offset]);
                                                compare = PinyinConverter.COLLATOR.compare(character1, boundary);
                                                if (compare == 0) {
                                                    break;
                                                }
                                                if (compare > 0) {
                                                    low = offset + 1;
                                                } else {
                                                    high = offset - 1;
                                                }
                                            }
                                        }
                                        // Steps back when the last probe sorted after the
                                        // character, so offset names the boundary just below it.
                                        // For a character between boundaries 4 and 5, a last probe
                                        // of 5 (compare < 0) becomes 4, and a last probe of 4
                                        // (compare > 0) stays 4.
                                        if (compare < 0) {
                                            offset--;
                                        }
                                        StringBuilder pinyinBuilder = new StringBuilder();
                                        int index = 0;
                                        // Reads row offset of PINYIN_TABLE byte by byte, casting
                                        // each byte to a char, until the row ends or a zero byte
                                        // is met.
                                        while (true) {
                                            byte[][] table = PinyinConverter.PINYIN_TABLE;
                                            if (index >= table[offset].length || table[offset][index] == 0) {
                                                break;
                                            }
                                            pinyinBuilder.append((char) table[offset][index]);
                                            index++;
                                        }
                                        // An empty row yields no pinyin, so the token falls back
                                        // to type 3 with the original character as its target.
                                        if (TextUtils.isEmpty(token.target = pinyinBuilder.toString())) {
                                            token.type = 3;
                                            token.target = token.source;
                                        }
                                    } else {
                                        token.type = 3;
                                        token.target = character1;
                                    }
                                }
                            }
                            int type = token.type;
                            // A pinyin token is added directly after any pending builder text is
                            // flushed, while type 3 characters join the builder so that runs of
                            // the same type merge into one token.
                            if (type == 2) {
                                if (builder.length() > 0) {
                                    converter.addToken(builder, tokens, tokenType);
                                }
                                tokens.add(token);
                                tokenType = 2;
                            } else {
                                if (tokenType != type && builder.length() > 0) {
                                    converter.addToken(builder, tokens, tokenType);
                                }
                                tokenType = token.type;
                                builder.append(character);
                            }
                        }
                    }
                    if (builder.length() > 0) {
                        converter.addToken(builder, tokens, tokenType);
                    }
                }
                // The result is the first character of the first token's target, lowercased, kept
                // only if it is a to z. A target starting "sh" gives "s", while a target starting
                // with a digit or a non-Latin character gives "#".
                if (tokens.size() > 0 && tokens.get(0).target.length() > 0) {
                    String letter = tokens.get(0).target.substring(0, 1).toLowerCase();
                    char str = letter.charAt(0);
                    if (str >= 'a' && str <= 'z') {
                        return letter;
                    } else {
                        return "#";
                    }
                }

            }
        }
        // Reached when no token was produced, such as with an unsupported converter or a lone
        // space.
        return "#";
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb_pic() {
        return thumb_pic;
    }

    public int getViewType() {
        return viewType;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb_pic(String thumb_pic) {
        this.thumb_pic = thumb_pic;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
