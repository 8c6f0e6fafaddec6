// Replacement for Kalle (com.yanzhenjie.kalle): a response, either succeeded or failed.
package com.yanzhenjie.kalle.simple;

public final class SimpleResponse<S, F> {
    private final S succeed;
    private final F failed;

    public SimpleResponse(S succeed, F failed) {
        this.succeed = succeed;
        this.failed = failed;
    }

    public boolean isSucceed() {
        return failed == null;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }
}
