package com.baidu.ar.arplay.core.pixel;

/** Stand-in for the Baidu AR SDK's pixel read rotation. */
public enum PixelRotation {
    NoRotation, RotateLeft, RotateRight, Rotate180, FlipVertical, FlipHorizontal,
    RotateRightFlipVertical, RotateRightFlipHorizontal
}
