package com.baidu.ar;

import com.baidu.ar.bean.ScaleType;

/** Stand-in for the Baidu AR SDK's output size and scale type. */
public class DuMixOutput {
    private final int outputWidth;
    private final int outputHeight;
    private final ScaleType scaleType;

    public DuMixOutput(int outputWidth, int outputHeight, ScaleType scaleType) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.scaleType = scaleType;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }
}
