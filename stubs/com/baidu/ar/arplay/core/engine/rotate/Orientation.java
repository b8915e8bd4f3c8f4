package com.baidu.ar.arplay.core.engine.rotate;

/** Stand-in for the Baidu AR SDK's screen orientation. */
public enum Orientation {
    PORTRAIT, LANDSCAPE, LANDSCAPE_REVERSE
}
