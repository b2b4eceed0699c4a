// Stand-in for RongCloud IMKit's ProviderTag: binds a message provider to the body class it draws and
// says how the row is laid out.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Show the sender's portrait beside the row. */
    boolean showPortrait() default true;

    /** Draw the row centred (notices) instead of left/right by direction. */
    boolean centerInHorizontal() default false;

    /** Do not draw rows of this body at all. */
    boolean hide() default false;

    boolean showWarning() default true;

    boolean showProgress() default true;

    boolean showSummaryWithName() default true;
}
