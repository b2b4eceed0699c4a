/*
 * Gives a class the event name that GrowingUtils.track uses; runtime retention lets reflection
 * read it.
 */
package com.renranex.roar.growingBena;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackEvent {
    String name();
}
