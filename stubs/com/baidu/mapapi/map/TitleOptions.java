// Stand-in for the Baidu map SDK's TitleOptions: a marker's title text and style, held as data.
package com.baidu.mapapi.map;

public final class TitleOptions {
    String text;
    int fontSize, fontColor, bgColor;
    float anchorX, anchorY;

    public TitleOptions text(String text) {
        this.text = text;
        return this;
    }

    public TitleOptions titleFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TitleOptions titleFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TitleOptions titleBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TitleOptions titleAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }
}
