/*
 * Shared base for several unrelated roles that all use the one value field, read according to the
 * integer type chosen by the constructor. That value can be a keyframe list, annotations, a type
 * reference, a lock, a cache map, a string collector, a continuation, a camera device or a Class
 * used by the decoding checks. Each method casts value to the type its own role needs, so calling
 * a method meant for another role throws ClassCastException. Subclasses supply computeValue,
 * setValues and the descriptive getters, and may override the two implicit-decoding hooks that
 * decodeExplicit calls.
 */
package app.anim;

import descriptors.Descriptor;

import frames.KeyframeData;

import types.TypeRef;

import screens.ConversationsListScreenState;

import encoding.ConstructedValue;
import encoding.EncodedValue;
import encoding.IndexedDecoder;
import encoding.PrimitiveValue;
import encoding.SimpleDecoder;
import encoding.ValueEncoding;

import annotations.Annotated;
import annotations.Annotations;

import android.content.Context;
import android.hardware.camera2.CameraDevice;

import app.analytics4.LoadEditProfileStateContinuation;
import app.analytics4.OutputHolder;
import app.analytics4.RepositoryAAContinuation;
import app.analytics4.RepositoryYContinuation;

import app.providers2.ConfigProvider;

import app.ui5.AppButton;

import literals.Visitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import callbacks.Callback;

import visitors.Flushable;
import visitors.Resolution;

import receivers.ReceiverInfo;

import names.ClassKey;
import names.ContentSink;

import sources.Source;

public abstract class BaseValue implements AnimatableValue, Descriptor, Annotated, Flushable, OutputHolder {
    // Selects the role of this instance and thereby what value holds.
    public final int type;
    public final Object value;

    /**
     * Stores any object under any type code without checks, so the caller must pair them, for
     * example a List with type 0 so that getKeyframes, isStatic and toString work.
     */
    public BaseValue(Object o, int t){
        this.type = t;
        this.value = o;
    }

    /**
     * Role 9 keeps the continuation that releaseSource walks from.
     */
    public BaseValue(RepositoryAAContinuation repositoryAAContinuation) {
        this.type = 9;
        ConversationsListScreenState.checkNotNull(repositoryAAContinuation);
        this.value = repositoryAAContinuation;
    }

    /**
     * Role 3 rejects null with IllegalArgumentException from throwNotNullAnnotations(0).
     */
    public BaseValue(Annotations annotations) {
        this.type = 3;
        if (annotations == null) {
            throwNotNullAnnotations(0);
            throw null;
        }
        this.value = annotations;
    }

    /**
     * Creates a fresh container chosen by t: 6 gives the HashMap used by getCachedValue, 8 gives
     * the ArrayList filled by visit, and any other code, for example 4, gives the
     * ReentrantReadWriteLock used by unlockWrite.
     */
    public BaseValue(int t) {
        this.type = t;
        switch (t) {
            case 6:
                this.value = new HashMap<>();
                return;
            case 8:
                this.value = new ArrayList<>();
                return;
            default:
                this.value = new ReentrantReadWriteLock();
                return;
        }
    }

    /**
     * Role 1 rejects null with IllegalArgumentException naming the receiverType parameter.
     */
    public BaseValue(TypeRef typeRef) {
        this.type = 1;
        if (typeRef == null) {
            throwNotNullArgument(0);
            throw null;
        }
        this.value = typeRef;
    }

    public BaseValue(CameraDevice device, Callback callback) {
        this.type = 10;
        this.value = device;
    }

    @Override
    public Context getContext() {
        throw null;
    }
    @Override
    public List getKeyframes() {
        return (List) this.value;
    }
    @Override
    public Resolution visitAnnotation(ClassKey classKey) {
        return null;
    }
    @Override // OutputHolder
    public LoadEditProfileStateContinuation getLoadContinuation() {
        throw null;
    }
    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or exactly one that reports itself static; one
        // static keyframe gives true, while two keyframes give false even if both are static.
        return ((List) this.value).isEmpty() || (((List) this.value).size() == 1 && ((KeyframeData) ((List) this.value).get(0)).isStatic());
    }

    // Unwraps an implicitly tagged value; explicit tagging (kind 1) is rejected.
    public EncodedValue decodeExplicit(ValueEncoding valueEncoding) {
        AppButton.checkNotNull(valueEncoding);
        // Kind 3 wraps the read value in a decoder picked by style, kind 4 passes it to the
        // constructed or primitive hook, and any other kind except 1 is only type-checked.
        int i = valueEncoding.kind;
        if (1 == i) {
                throw new IllegalStateException("object explicit - implicit expected.");

        }
        EncodedValue encodedValue = valueEncoding.source.read();
        if (i != 3) {
            if (i != 4) {
                checkType(encodedValue);
            } else if (encodedValue instanceof ConstructedValue) {
                encodedValue = decodeImplicitConstructed((ConstructedValue) encodedValue);
            } else {
                encodedValue = decodeImplicitPrimitive((PrimitiveValue) encodedValue);
            }
        } else {
            ConstructedValue constructedValue;
            IndexedDecoder indexedDecoder;
            // Style 0 gives a SimpleDecoder; style 1 and every other style give an IndexedDecoder
            // with flag 0 or 1, whose length is then set to -1.
            switch (valueEncoding.style) {
                case 0:
                    constructedValue = new SimpleDecoder(encodedValue);
                    break;
                case 1:
                    indexedDecoder = new IndexedDecoder(encodedValue, 0);
                    constructedValue = indexedDecoder;
                    indexedDecoder.length = -1;
                    break;
                default:
                    indexedDecoder = new IndexedDecoder(encodedValue, 1);
                    constructedValue = indexedDecoder;
                    indexedDecoder.length = -1;
                    break;
            }
            encodedValue = decodeImplicitConstructed(constructedValue);
        }
        // Every path that returns ends with this check, so the result is always an instance of the
        // Class held in value.
        checkType(encodedValue);
        return encodedValue;
    }
    /**
     * The default hook rejects the input, so subclasses that accept kind 3 or constructed kind 4
     * values must override it.
     */
    public EncodedValue decodeImplicitConstructed(ConstructedValue constructedValue) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }
    public EncodedValue decodeImplicitPrimitive(PrimitiveValue primitiveValue) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    /**
     * Memoizes computeValue per key in the role 6 map while holding the map's monitor, so
     * computeValue runs under the lock. Testing containsKey instead of testing for null means a
     * computed null is cached as well, and computeValue runs once per key.
     */
    public Object getCachedValue(Object key) {
        synchronized (value) {
            if (!((HashMap) value).containsKey(key)) {
                Object computedValue = computeValue(key);
                ((HashMap) value).put(key, computedValue);
                return computedValue;
            }

            return ((HashMap) value).get(key);
        }
    }

    /**
     * Requires value to be a Class; a mismatch throws IllegalStateException naming the runtime
     * class of the rejected object.
     */
    public void checkType(EncodedValue encodedValue) {
        if (!((Class) value).isInstance(encodedValue)) {
            throw new IllegalStateException("unexpected object: " + encodedValue.getClass().getName());
        }
    }
    public abstract Object computeValue(Object input);
    @Override
    public void visitClassLiteral(Visitor visitor) {
    }

    public abstract String getName2();
    public abstract ReceiverInfo getReceiverType();
    public abstract String getDescription();
    /**
     * Requires the role that holds a ReentrantReadWriteLock, with the write lock held by the
     * current thread; otherwise the lock throws IllegalMonitorStateException.
     */
    public void unlockWrite() {
        ((ReadWriteLock) (ReentrantReadWriteLock) value).writeLock().unlock();
    }
    @Override
    public void visit(Object o) {
        if (o instanceof String) {
            ((ArrayList) value).add((String) o);
        }
    }
    public abstract void setValues(String[] values);

    /**
     * Takes the next continuation from the stored role 9 continuation, retains it, and then
     * releases its source.
     */
    public void releaseSource() {
        RepositoryYContinuation y = ((RepositoryAAContinuation) value).next;
        RepositoryAAContinuation.retain(y);
        y.releaseSource();
    }
    @Override
    public Source getSource() {
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.type) {
            case 2:
                return this == obj;
            default:
        }
        return super.equals(obj);
    }

    @Override
    public Annotations getAnnotations() {
        Object objr=this.value;
        if (objr != null) {
            return (Annotations) objr;
        }
        throwNotNullAnnotations(1);
        throw null;
    }

    @Override
    public TypeRef getType() {
        Object objr=this.value;
        if (objr != null) {
            return (TypeRef) objr;
        }
        throwNotNullArgument(1);
        throw null;
    }

    @Override
    public void flushValues() {
        ArrayList arrayList=(ArrayList) this.value;
        setValues((String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    @Override
    public void visitEnum(ClassKey classKey, ContentSink contentSink) {
    }

    @Override
    public ConfigProvider getConfigProvider() {
        throw null;
    }

    @Override
    public RepositoryYContinuation getRepositoryContinuation() {
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder valuesB;
        switch (this.type){
            case 0:
                valuesB = new StringBuilder();
                List values=(List) this.value;
                if (values.isEmpty()) {
                    return valuesB.toString();
                }
                valuesB.append("values=");
                valuesB.append(Arrays.toString(values.toArray()));
                return valuesB.toString();
            default:
        }
        return super.toString();
    }

    /**
     * Always throws. Code 1 reports a null return with two format arguments as
     * IllegalStateException; any other code reports a null annotations argument as
     * IllegalArgumentException.
     */
    public static void throwNotNullAnnotations(int i) {
        String str = i != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[i != 1 ? 3 : 2];
        if (i != 1) {
            objArr[0] = "annotations";
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (i != 1) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            objArr[1] = "getAnnotations";
        }
        if (i != 1) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        throw (i != 1 ? new IllegalArgumentException(format) : new IllegalStateException(format));
    }

    /**
     * Always throws. Codes 1 and 2 report a null return from getType or getOriginal as
     * IllegalStateException; any other code reports a null receiverType argument as
     * IllegalArgumentException.
     */
    public static void throwNotNullArgument(int i) {
        String str = (i == 1 || i == 2) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] objArr = new Object[(i == 1 || i == 2) ? 2 : 3];
        if (i == 1 || i == 2) {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        } else {
            objArr[0] = "receiverType";
        }
        if (i == 1) {
            objArr[1] = "getType";
        } else if (i != 2) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        } else {
            objArr[1] = "getOriginal";
        }
        if (!(i == 1 || i == 2)) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        throw (i != 1 ? i != 2 ? new IllegalArgumentException(format) : new IllegalStateException(format) : new IllegalStateException(format));
    }

}
