/*
 * Wraps a single Java Annotation so it can be passed wherever an AnnotationSource is expected.
 */
package app.annotations;

import java.lang.annotation.Annotation;

import metadata.AnnotationSource;

public final class AnnotationInfo implements AnnotationSource {
    public final Annotation annotation;

    public AnnotationInfo(Annotation annotation) {
        this.annotation = annotation;
    }
}
