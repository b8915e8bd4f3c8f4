package com.baidu.ar.arplay.core.renderer;

/** Stand-in for the Baidu AR SDK's output fill mode. */
public enum OutputFillMode {
    KeepRatioFill, KeepRatioCrop
}
