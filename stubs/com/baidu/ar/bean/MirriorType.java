package com.baidu.ar.bean;

/** Stand-in for the Baidu AR SDK's mirror type. */
public enum MirriorType {
    NO_MIRRIOR, VERTICAL_MIRRIOR, HORIZONTAL_MIRRIOR
}
