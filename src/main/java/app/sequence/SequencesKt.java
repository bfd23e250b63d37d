/*
 * Static facade over the sequence helpers: each method forwards its arguments unchanged to either
 * SequenceImpl or the inherited SequenceUtils. Callers get one entry point for creating,
 * transforming, counting and collecting sequences. No method keeps state of its own, so all
 * behaviour and rules come from the delegate.
 */
package app.sequence;

import java.util.Iterator;
import java.util.List;

import app.lambda.SequenceLambda;

public final class SequencesKt extends SequenceUtils {
    public static <T> Sequence<T> asSequence(Iterator<? extends T> asSequence) {
        return SequenceImpl.asSequence(asSequence);
    }

    /**
     * Like asSequence, this goes to SequenceImpl rather than to the SequenceUtils superclass.
     */
    public static <T> Sequence<T> constrainOnce(Sequence<? extends T> constrainOnce) {
        return SequenceImpl.constrainOnce(constrainOnce);
    }

    public static <T> Iterable<T> asIterable(Sequence<? extends T> asIterable) {
        return SequenceUtils.asIterable(asIterable);
    }

    public static <T> int count(Sequence<? extends T> count) {
        return SequenceUtils.count(count);
    }

    /**
     * No check on n is made here; any range rule belongs to SequenceUtils.drop.
     */
    public static <T> Sequence<T> drop(Sequence<? extends T> drop, int n) {
        return SequenceUtils.drop(drop, n);
    }

    /**
     * The predicate may be written for any supertype of T.
     */
    public static <T> Sequence<T> filter(Sequence<? extends T> filter, SequenceLambda<? super T, Boolean> predicate) {
        return SequenceUtils.filter(filter, predicate);
    }

    // Default-argument bridge: the mask selects which parameters fall back to their defaults.
    public static String joinToString$default(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, SequenceLambda transform, int mask, Object marker) {
        // Mask and marker are passed through untouched, so all defaulting is decided inside
        // SequenceUtils.
        return SequenceUtils.joinToString$default(sequence, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    /**
     * The bounds let a transform written for a supertype of T, yielding a subtype of R, produce a
     * Sequence of R.
     */
    public static <T, R> Sequence<R> map(Sequence<? extends T> map, SequenceLambda<? super T, ? extends R> transform) {
        return SequenceUtils.map(map, transform);
    }

    public static <T> List<T> toList(Sequence<? extends T> toList) {
        return SequenceUtils.toList(toList);
    }
}
