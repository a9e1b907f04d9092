/*
 * Pooled decoding pipeline: callers borrow one input buffer at a time, fill it and queue it, then
 * pull decoded output as the playback position advances. Ten input buffers and two output buffers
 * are made in the constructor and recycled; no others are created. Queued inputs wait in a
 * priority queue ordered by InputBuffer.compareTo, and dequeueOutputBuffer drains those due at
 * positionUs through the subclass's decode, isOutputReady and createOutputBuffer. Output buffers
 * come back to the pool through OutputBuffer.release.
 */
package decoder;

import app.tasks2.ActionListener;
import app.util.ProtoFactory;

import logging.ErrorLogger;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import codec.Decoder;
import codec.DecoderInputBuffer;
import codec.DecoderOutputBuffer;

public abstract class SimpleDecoder implements Decoder {

    /**
     * Free input buffers; holds all 10 when none is borrowed or queued.
     */
    public final ArrayDeque<InputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<DecoderOutputBuffer> availableOutputBuffers;
    /**
     * Inputs waiting to be decoded, polled in compareTo order, so the head is the earliest
     * unflagged buffer.
     */
    public final PriorityQueue<InputBuffer> queuedInputBuffers;

    public long positionUs;
    public long minStartTimeUs;
    /**
     * Stamped on each queued buffer to break ties between equal times; flush resets it to 0.
     */
    public long sequenceCounter;
    /**
     * The one buffer handed out by dequeueInputBuffer and not yet queued; null when none is out.
     */
    public InputBuffer currentInput;

    public SimpleDecoder() {
        for (int i = 0; i < 10; ++i) {
            availableInputBuffers.add(new InputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; ++i) {
            // OutputBuffer.release reads the decoder back through owner.target, so each listener
            // is built around this decoder.
            ActionListener listener = new ActionListener(this, 3);
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = listener;
            availableOutputBuffers.add(outputBuffer);
        }
        queuedInputBuffers = new PriorityQueue<>();
        // Long.MIN_VALUE + 1 marks an unset start time
        minStartTimeUs = -9223372036854775807L;
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final Object dequeueInputBuffer() {
        // Only one input may be out at a time: dequeuing again before queueInputBuffer fails this
        // state check.
        ProtoFactory.checkState(this.currentInput == null);
        if (this.availableInputBuffers.isEmpty()) {
            // Returns null, not an exception, when every input buffer is queued or out; draining
            // output puts inputs back in the pool.
            return null;
        } else {
            this.currentInput = this.availableInputBuffers.pollFirst();
        }
        return this.currentInput;
    }

    @Override
    public final void setMinStartTimeUs(long minStartTimeUs) {
        this.minStartTimeUs = minStartTimeUs;
    }

    @Override
    public final void queueInputBuffer(DecoderInputBuffer decoderInputBuffer) {
        // Accepts only the exact buffer last returned by dequeueInputBuffer.
        ProtoFactory.checkArgument(decoderInputBuffer == this.currentInput);
        InputBuffer in = (InputBuffer) decoderInputBuffer;
        // Buffers before the start time are dropped and returned to the pool
        if(minStartTimeUs != -9223372036854775807L && in.timeUs < minStartTimeUs) {
            in.clear();
            availableInputBuffers.add(in);
        } else {
            in.sequenceNumber = sequenceCounter++;
            queuedInputBuffers.add(in);
        }
        // Clearing currentInput lets the next dequeueInputBuffer pass its state check.
        currentInput = null;
    }

    @Override
    public void flush() {
        // Resets ordering and position but leaves minStartTimeUs and any output buffers held by
        // callers untouched.
        sequenceCounter = 0L;
        positionUs = 0L;
        while (!queuedInputBuffers.isEmpty()) {
            InputBuffer inputBuffer = queuedInputBuffers.poll();
            inputBuffer.clear();
            availableInputBuffers.add(inputBuffer);
        }
        // A borrowed but unqueued buffer is reclaimed too, so every input buffer is back in the
        // pool after flush.
        if (currentInput != null) {
            InputBuffer in = currentInput;
            in.clear();
            availableInputBuffers.add(in);
            currentInput = null;
        }
    }

    @Override
    public DecoderOutputBuffer dequeueOutputBuffer() {
        // Without a free output buffer nothing is decoded, even if queued inputs are due.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        } else {
            // With positionUs 2000 and queued times 1000, 1500 and 3000, 1000 is decoded first; if
            // no output is ready 1500 follows, and 3000 waits for a later position.
            while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().timeUs <= positionUs) {
                InputBuffer poll = queuedInputBuffers.poll();
                // A flag 4 input yields an output carrying only flag 4, without calling decode.
                if (poll.hasFlag(4)) {
                    DecoderOutputBuffer output = availableOutputBuffers.pollFirst();
                    output.setFlags(4);
                    poll.clear();
                    availableInputBuffers.add(poll);
                    return output;
                }
                decode(poll);
                // isOutputReady is asked after every decode; inputs that produce no output are
                // still cleared and pooled.
                if(isOutputReady()) {
                    // Both timeUs and startTimeUs take the time of the input that completed the
                    // output.
                    ErrorLogger dabImage = createOutputBuffer();
                    DecoderOutputBuffer output2Take = availableOutputBuffers.pollFirst();
                    output2Take.timeUs = poll.timeUs;
                    output2Take.payload = dabImage;
                    output2Take.startTimeUs = poll.timeUs;
                    poll.clear();
                    availableInputBuffers.add(poll);
                    return output2Take;
                } else {
                    poll.clear();
                    availableInputBuffers.add(poll);
                }
            }
            // Null when no queued input is due yet or none of the due inputs produced output.
            return null;
        }
    }

    /**
     * Checked after each decode call to decide whether createOutputBuffer runs.
     */
    public abstract boolean isOutputReady();

    /**
     * Gets each due input in queue order; the buffer is cleared and pooled right afterwards, so
     * its contents must not be kept by reference.
     */
    public abstract void decode(InputBuffer in);

    /**
     * Called only when isOutputReady is true; its result becomes the payload of the returned
     * output buffer.
     */
    public abstract ErrorLogger createOutputBuffer();

    @Override
    public void release() {
    }

    public static final class InputBuffer extends DecoderInputBuffer implements Comparable {
        public long sequenceNumber;

        // Flagged buffers sort last; others by time, then by queue order
        @Override
        public final int compareTo(Object obj) {
            if(hasFlag(4) != ((InputBuffer) obj).hasFlag(4)) {
                return hasFlag(4) ? 1 : -1;
            } else {
                // Three-way comparison of timeUs: a positive, zero or negative difference maps to
                // 1, 0 or -1.
                int i = (timeUs - ((InputBuffer) obj).timeUs > 0L ? 1 : (timeUs - ((InputBuffer) obj).timeUs == 0L ? 0 : -1));
                if(i == 0) {
                    // With equal times of 100, a buffer stamped 1 sorts before one stamped 3,
                    // keeping queue order.
                    long j = sequenceNumber - ((InputBuffer) obj).sequenceNumber;
                    if(j == 0L) {
                        return 0;
                    } else {
                        i = j > 0L ? 1 : -1;
                    }
                }
                if(i > 0) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
    }

    /**
     * Output buffer that knows its decoder through owner, so callers hand it back with release
     * alone.
     */
    public static final class OutputBuffer extends DecoderOutputBuffer {
        public ActionListener owner;

        // Clears this buffer and returns it to the owning decoder's pool
        @Override
        public final void release() {
            SimpleDecoder decoder = (SimpleDecoder) owner.target;
            clear();
            decoder.availableOutputBuffers.add(this);
        }
    }
}
