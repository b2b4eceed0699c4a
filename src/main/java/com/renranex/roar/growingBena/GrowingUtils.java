/*
 * Sends a bean to GrowingIO as a custom event: the bean is turned into a JSON object and tracked
 * under the name given by its class's TrackEvent annotation.
 */
package com.renranex.roar.growingBena;

import android.text.TextUtils;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.utils.JsonUtils;

import org.json.JSONObject;

public class GrowingUtils {

    /**
     * Nothing is sent when conversion yields null, the class lacks TrackEvent or the name is
     * empty; any exception thrown on the way is swallowed.
     */
    public static <T> void track(T bean) {
        try {
            JSONObject jsonObject = JsonUtils.fromObject(bean);
            if(jsonObject==null){
                return ;
            }
            Class<?> c = bean.getClass();
            TrackEvent trackEvent = c.getAnnotation(TrackEvent.class);
            if (trackEvent != null) {
                String name = trackEvent.name();
                if (!TextUtils.isEmpty(name)) {
                    AbstractGrowingIO.getInstance().track(name, jsonObject);
                }
            }
        } catch (Exception e) {}

    }

}
