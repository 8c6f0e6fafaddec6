// Stand-in for the Tencent ad SDK (com.qq.e): extra parameters of an ad load, a plain value here.
package com.qq.e.comm.constants;

public class LoadAdParams {
    public final String value;

    public LoadAdParams(String value) {
        this.value = value;
    }
}
