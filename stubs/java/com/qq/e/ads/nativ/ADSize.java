// Stand-in for the Tencent ad SDK (com.qq.e): the size that a native ad asks for, which the
// stand-in's plain ads don't use.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
