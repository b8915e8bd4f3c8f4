// Stand-in for the Alibaba NUI speech SDK's AsrResult: the recogniser's JSON answer.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
