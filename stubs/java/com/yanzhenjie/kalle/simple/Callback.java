// Replacement for Kalle (com.yanzhenjie.kalle): what a request reports, on the main thread.
package com.yanzhenjie.kalle.simple;

public interface Callback<S, F> {
    void onStart();

    void onResponse(SimpleResponse<S, F> response);

    void onException(Exception e);

    void onCancel();

    void onEnd();
}
