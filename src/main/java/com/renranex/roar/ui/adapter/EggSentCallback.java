/*
 * Records an analytics event once an easter egg send reports back, tagged with the egg name read
 * from the clicking span's message.
 */
package com.renranex.roar.ui.adapter;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.AnalyticsEvents;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import unnamed.ParamFunction;

class EggSentCallback implements ParamFunction<BaseResult, Unit> {
    final EggClickableSpan parent;

    @Override
    public Unit invoke(BaseResult baseResult) {
        // The result is not inspected, so the event is recorded for whatever result is passed in.
        // A JSON failure only skips the event.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ButtonName", this.parent.message.getmData().getEaster_egg_name());
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SameCityInitiator_InfoFlowCard_Hi(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null where a Unit value is expected.
        return null;
    }

    EggSentCallback(EggClickableSpan eggClickableSpan) {
        this.parent = eggClickableSpan;
    }
}
