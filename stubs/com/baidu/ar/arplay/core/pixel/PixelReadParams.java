package com.baidu.ar.arplay.core.pixel;

/** Stand-in for the Baidu AR SDK's pixel read parameters. */
public class PixelReadParams {
    private boolean isPortrait;
    private PixelRotation pixelRotate = PixelRotation.NoRotation;

    public PixelReadParams(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public boolean getIsPortrait() {
        return isPortrait;
    }

    public PixelRotation getPixelRotate() {
        return pixelRotate;
    }

    public void setPixelRotate(PixelRotation pixelRotate) {
        this.pixelRotate = pixelRotate;
    }
}
