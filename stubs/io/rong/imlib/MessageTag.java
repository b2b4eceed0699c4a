// Stand-in for RongCloud IMLib's MessageTag: names a message type ("value") and how it is stored ("flag").
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface MessageTag {
    /** Not stored, not counted as unread. */
    int NONE = 0;
    /** Stored in the conversation's history. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread (persist 1 + count 2). */
    int ISCOUNTED = 3;
    /** A status message: delivered to listeners only. */
    int STATUS = 16;

    /** The type name; sender and receiver must use the same one. */
    String value();

    int flag() default NONE;
}
