/*
 * When run, reports a failed typeface request by passing -3 to the request's callback.
 */
package unnamed;

class TypefaceFailedTask implements Runnable {

    final SignTextWatcher request;

    TypefaceFailedTask(SignTextWatcher request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.callback.onTypefaceRequestFailed(-3);
    }
}
