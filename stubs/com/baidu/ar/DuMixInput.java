package com.baidu.ar;

/** Stand-in for the Baidu AR SDK's camera input size. */
public class DuMixInput {
    private final int inputWidth;
    private final int inputHeight;

    public DuMixInput(int inputWidth, int inputHeight) {
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
    }

    public int getInputWidth() {
        return inputWidth;
    }

    public int getInputHeight() {
        return inputHeight;
    }
}
