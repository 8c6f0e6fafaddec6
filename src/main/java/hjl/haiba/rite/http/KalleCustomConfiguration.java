/*
 * Sends an HTTP GET with Kalle and turns the outcome into a string for an ObjectCallback. A
 * response Kalle marks as succeeded hands its success body to onSuccess. A failed response hands
 * its failure body to onFailed, and an exception hands its text to onFailed. Start, end and cancel
 * events are ignored.
 */
package hjl.haiba.rite.http;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class KalleCustomConfiguration {

    public static void getKalle(String url,final ObjectCallback callback)
    {
        // Both type arguments are String, so the success and failure bodies reach the caller as
        // strings.
        Kalle.get(url).perform(new Callback<String,String>(){
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onException(Exception e) {
                callback.onFailed(e.toString());
            }

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // When callback is null, the response is read but its result goes nowhere.
                if (response.isSucceed()) {
                    if(callback!=null)
                    {
                        callback.onSuccess(response.succeed());
                    }
                } else {
                    if(callback!=null)
                    {
                        callback.onFailed(response.failed());
                    }
                }
            }

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * Receives either the success body or a failure message for one request.
     */
    public interface ObjectCallback {
        void onSuccess(String data);

        void onFailed(String message);
    }

}
