/*
 * Annotation kept at runtime that records a duration as a numeric value together with its
 * TimeUnit, so reflection can read both.
 */
package app.network.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
public @interface Timeout {

    long value();

    TimeUnit unit();
}
