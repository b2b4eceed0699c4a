/*
 * Runnable that posts the owner's postData with an HttpsClient built from the owner's
 * clientConfig, then hands the response to owner.onPostResult on the same thread.
 */
package unnamed;

 class HttpsPostTask implements Runnable {

    final HttpsPoster owner;

    HttpsPostTask(HttpsPoster owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HttpLog.log("postWithHttps start Thread id = " + Thread.currentThread().getId());
        String response = new HttpsClient(this.owner.clientConfig).post(this.owner.postData);
        this.owner.onPostResult(response);
    }
}
