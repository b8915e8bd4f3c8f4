package com.baidu.ar.bean;

/** Stand-in for the Baidu AR SDK's rotation type. */
public enum RotationType {
    ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
}
