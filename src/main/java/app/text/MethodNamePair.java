/*
 * A name and prefix pair with two modes fixed by kind. In kind 0 the fields are set by callers and
 * equals, hashCode and toString are value-based; in kind 1 they are filled once from an h_2
 * source, and all three methods fall back to Object identity behavior.
 */
package app.text;

import Tf.h_2;

public final class MethodNamePair {
    // 0: plain mutable pair; 1: filled from a method name source.
    public final int kind;
    public String methodName;
    public String prefix;

    public MethodNamePair() {
        this.kind = 0;
    }

    public MethodNamePair(h_2 source) {
        this.kind = 1;
        // Both strings are fetched from the source before either field is assigned.
        String methodName = source.buildMethodName();
        String prefix = source.withPrefix();
        this.methodName = methodName;
        this.prefix = prefix;
    }

    @Override
    public boolean equals(Object object) {
        switch (this.kind) {
            case 0:
                {
                    boolean result = false;
                    // Kind 0 equality matches only q2.b_2 instances, comparing their a with
                    // methodName and their b with prefix.
                    if (object instanceof q2.b_2) {
                        q2.b_2 other = (q2.b_2) object;
                        Object otherFirst = other.a;
                        // other.a and other.b must be non-null unless they are the very same
                        // reference as the field, because equals is called on them.
                        if (otherFirst == this.methodName || otherFirst.equals(this.methodName)) {
                            Object otherSecond = other.b;
                            String prefix = this.prefix;
                            if (otherSecond == prefix || otherSecond.equals(prefix)) {
                                result = true;
                            }
                        }
                    }
                    return result;
                }
            default:
                return super.equals(object);
        }
    }


    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                {
                    String methodName = this.methodName;
                    int h1 = methodName == null ? 0 : methodName.hashCode();
                    String prefix = this.prefix;
                    int h2 = prefix == null ? 0 : prefix.hashCode();
                    // Null fields hash as 0, so with methodName null the result is just prefix's
                    // hash; identical strings in both fields cancel to 0.
                    return h1 ^ h2;
                }
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Output looks like Pair{run get}, with a null field printed as null.
                return "Pair{" + methodName + " " + prefix + "}";
            default:
                return super.toString();
        }
    }
}
