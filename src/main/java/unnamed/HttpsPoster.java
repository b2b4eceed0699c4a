package unnamed;

/**
 * Posts data on a worker thread and gets the response back in {@link #onPostResult(String)}.
 */
abstract class HttpsPoster {
    final HttpsClient.Config clientConfig;
    final String postData;

    HttpsPoster(HttpsClient.Config clientConfig, String postData) {
        this.clientConfig = clientConfig;
        this.postData = postData;
    }

    void post() {
        new Thread(new HttpsPostTask(this), "https-post").start();
    }

    /** The response text, or null when the post failed. */
    abstract void onPostResult(String response);
}
