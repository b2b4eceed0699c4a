/*
 * When translucent conversion completes, calls convertFromTranslucent on the helper's activity.
 * helper.converting is true during that call and reset to false afterwards.
 */
package unnamed;

class TranslucentListener implements TranslucentConversionListener {

    final ActivityHelper helper;

    TranslucentListener(ActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onTranslucentConversionComplete(boolean drawComplete) {
        helper.converting = true;
        helper.convertFromTranslucent(helper.activity);
        helper.converting = false;
    }
}
