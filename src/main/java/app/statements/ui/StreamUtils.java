/*
 * Static helpers: one fills default arguments for a queue take call from a bit mask, the other
 * reads a length-prefixed int array from a stream.
 */
package app.statements.ui;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import collections.CollectionSizes;
import collections.CollectionUtils;
import collections.IntIterator;
import coroutines.Continuation2;
import intdata.IntArrayData;
import queue.QueueSource;
import ranges.IntIterable;
import ranges.IntProgression;
import ranges.ProgressionIterator;

public abstract class StreamUtils {
    public static final int DEFAULT_OFFSET = 0;

    /**
     * Mask bit 1 forces the index to 0, and bit 2 passes false instead of true; mask 3 does both.
     */
    public static Object invokeWithDefaults(QueueSource queueSource, int i, Continuation2 continuation, int mask) {
        if ((mask & 1) != 0) {
            i = 0;
        }
        return queueSource.take(i, (mask & 2) == 0, continuation);
    }

    /**
     * Reads a big-endian int count n, then one int per step of the progression 1 to n; bytes
     * 00000002 0000000A 00000014 give [10, 20], and a stream that ends early throws EOFException
     * from readInt.
     */
    public static IntArrayData readIntArrayFromStream(InputStream iStream) throws IOException {
        DataInputStream sStream = new DataInputStream(iStream);
        IntIterable tIter = new IntProgression(1, sStream.readInt(), 1);
        ArrayList inputArray = new ArrayList<>(CollectionSizes.sizeOrDefault(tIter, 10));
        Iterator iterator = tIter.iterator();
        // The loop index is discarded; nextInt only advances the progression, and each step
        // consumes one int from the stream.
        while (((ProgressionIterator) iterator).hasNext) {
            ((IntIterator) iterator).nextInt();
            inputArray.add(Integer.valueOf(sStream.readInt()));
        }
        int[] preOutput = CollectionUtils.toIntArray(inputArray);
        return new IntArrayData(Arrays.copyOf(preOutput, preOutput.length));
    }
}
