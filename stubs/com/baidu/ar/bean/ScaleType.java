package com.baidu.ar.bean;

/** Stand-in for the Baidu AR SDK's output scale type. */
public enum ScaleType {
    FIT_XY, CENTER_CROP, CENTER_INSIDE
}
