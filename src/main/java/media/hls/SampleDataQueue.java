package media.hls;

import decoder.CryptoInfo;
import decoder.DecoderInputBuffer;
import upstream.Allocation;
import upstream.Allocator;
import extractor.DrmUtil;

import app.util.AppConstants;
import app.util.Assertions;
import app.util.ParsableByteArray;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A queue of sample data held in a chain of allocations.
 */
public final class SampleDataQueue {

  /**
   * Creates a sample data queue.
   *
   * @param allocator The allocator from which allocations are obtained.
   */
  public SampleDataQueue(Allocator allocator) {
    this.allocator = allocator;
    allocationLength = allocator.individualAllocationLength;
    scratch = new ParsableByteArray(32);
    // Positions are absolute byte offsets; the first node covers 0 up to allocationLength, each
    // later node continues where the previous one ends.
    AllocationNode firstNode = new AllocationNode(0L, allocationLength);
    firstAllocationNode = firstNode;
    readAllocationNode = firstNode;
    writeAllocationNode = firstNode;
  }

  /** Returns to the allocator every allocation that ends at or before the given position. */
  public final void discardTo(long sampleTimeUs) {
    // A value of -1 discards nothing.
    if (sampleTimeUs == -1) {
      return;
    }
    // Only whole nodes are freed: with 65536-byte allocations, position 65536 frees the first
    // node, 65535 frees none.
    while (sampleTimeUs >= firstAllocationNode.releasePosition) {
      Allocator allocator = this.allocator;
      Allocation allocation = firstAllocationNode.allocation;
      // Pushes the allocation onto the allocator's free stack under its lock and wakes waiting
      // threads.
      synchronized (allocator) {
        int i = allocator.availableCount;
        allocator.availableAllocations[i++] = allocation;
        allocator.allocatedCount -= 1;
        int availableCount = i;
        allocator.availableCount = availableCount;
        allocator.notifyAll();
      }
      AllocationNode next = firstAllocationNode.next;
      firstAllocationNode.allocation = null;
      AllocationNode temp = firstAllocationNode;
      firstAllocationNode = next;

      // Unlinks the old head so it holds neither the allocation nor the chain.
      temp.allocation = null;
      temp.next = null;
    }
    // The read node must not stay on a freed node, so it moves to the new head.
    if (readAllocationNode.startPosition < firstAllocationNode.startPosition) {
      readAllocationNode = firstAllocationNode;
    }
  }

  /**
   * Makes sure the write node has an allocation and returns how many of {@code sampleSize}
   * bytes fit into it after the current position.
   */
  public final int preAllocate(int sampleSize) {
    AllocationNode allocationNode = writeAllocationNode;
    // A node gets its allocation lazily, once; later calls reuse it.
    if (allocationNode.allocation == null) {
      Allocator allocator = this.allocator;
      Allocation allocation = null;
      synchronized (allocator) {
        // allocatedCount rises before the free stack is checked, so the array size below tracks
        // every outstanding allocation.
        int allocatedCount = ++allocator.allocatedCount;
        int availableCount = allocator.availableCount;
        if (availableCount > 0) {
          Allocation[] availableAllocations = allocator.availableAllocations;
          int index = availableCount - 1;
          allocator.availableCount = index;
          allocation = availableAllocations[index];
          allocation.getClass();
          // Clears the popped slot so the stack keeps no stale reference.
          allocator.availableAllocations[allocator.availableCount] = null;
        } else {
          allocation = new Allocation(new byte[allocator.individualAllocationLength], 0);
          Allocation[] availableAllocations = allocator.availableAllocations;
          // Doubling when outstanding allocations exceed the array length leaves room for
          // discardTo to return each one.
          if (allocatedCount > availableAllocations.length) {
            availableAllocations = Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
            allocator.availableAllocations = availableAllocations;
          }
        }
      }
      // The next node starts where this one ends, keeping positions contiguous.
      AllocationNode next = new AllocationNode(writeAllocationNode.releasePosition, allocationLength);
      allocationNode.allocation = allocation;
      allocationNode.next = next;
    }
    // Capped at sampleSize: 100 bytes between readPosition and the node end with 300 requested
    // gives 100.
    return Math.min(sampleSize, (int) (writeAllocationNode.releasePosition - readPosition));
  }

  /**
   * Reads a sample, with its encryption data and supplemental data if present, from the rolling
   * buffer into {@code decoderInputBuffer}.
   *
   * @param otherAllocationNode The node from which to start reading.
   * @param decoderInputBuffer The buffer to populate.
   * @param sampleInfo The size and offset of the sample; updated as data is read.
   * @param scratch A scratch array.
   * @return The node holding the position after the read data.
   */
  public static AllocationNode readEncryptionData(
      AllocationNode otherAllocationNode,
      DecoderInputBuffer decoderInputBuffer,
      HlsSampleStream.SampleInfo sampleInfo,
      ParsableByteArray scratch) {
    // Encryption data comes before the sample bytes, so it is read first and moves sampleInfo past
    // it.
    AllocationNode allocationNode = otherAllocationNode;
    // Encrypted flag.
    if (decoderInputBuffer.isFlagSet(1073741824)) {
      allocationNode = readExtrasInfo(allocationNode, decoderInputBuffer, sampleInfo, scratch);
    }
    // Supplemental data flag.
    if (decoderInputBuffer.isFlagSet(268435456)) {
      allocationNode = readSampleData(allocationNode, decoderInputBuffer, sampleInfo, scratch);
    } else {
      // Without supplemental data all remaining bytes go into data.
      decoderInputBuffer.ensureSpaceForWrite(sampleInfo.size);

      return readToBuffer(
          allocationNode, sampleInfo.offset, decoderInputBuffer.data, sampleInfo.size);
    }
    return allocationNode;
  }

  private static AllocationNode readSampleData(AllocationNode otherAllocationNode,
      DecoderInputBuffer decoderInputBuffer, HlsSampleStream.SampleInfo sampleInfo, ParsableByteArray scratch) {
    AllocationNode allocationNode;
    int size;
    long offset = sampleInfo.offset;
    allocationNode = otherAllocationNode;
    // Layout is a 4-byte length of the main sample, the sample, then supplemental bytes; size 100
    // with a length of 60 leaves 36 supplemental bytes.
    scratch.reset(4);
    allocationNode = readToByteArray(allocationNode, offset, scratch.data, 4);
    size = scratch.readInt();
    sampleInfo.offset += 4;
    sampleInfo.size -= 4;
    decoderInputBuffer.ensureSpaceForWrite(size);
    allocationNode = readToBuffer(allocationNode, sampleInfo.offset, decoderInputBuffer.data, size);
    sampleInfo.offset += size;
    int remaining = sampleInfo.size - size;
    sampleInfo.size = remaining;

    // Write the remaining data as supplemental data.
    Buffer supplementalData = decoderInputBuffer.supplementalData;
    // A large enough buffer is reused; clear() resets position and limit without zeroing.
    if (supplementalData == null
        || supplementalData.capacity() < remaining) {
      decoderInputBuffer.supplementalData = ByteBuffer.allocate(remaining);
    } else {
      decoderInputBuffer.supplementalData.clear();
    }

    return readToBuffer(allocationNode, sampleInfo.offset, decoderInputBuffer.supplementalData,
        sampleInfo.size);
  }

  /**
   * Reads the encryption data of the current sample into the crypto info of
   * {@code decoderInputBuffer} and moves {@code sampleInfo} past it.
   */
  private static AllocationNode readExtrasInfo(
      AllocationNode otherAllocationNode,
      DecoderInputBuffer decoderInputBuffer,
      HlsSampleStream.SampleInfo sampleInfo,
      ParsableByteArray scratch) {
    AllocationNode allocationNode = otherAllocationNode;
    CryptoInfo cryptoInfo = decoderInputBuffer.cryptoInfo;

    // Read the signal byte.
    long offset = sampleInfo.offset;
    scratch.reset(1);
    allocationNode = readToByteArray(allocationNode, offset, scratch.data, 1);
    long initializationVectorData = offset + 1;
    byte signalByte = scratch.data[0];

    // Top bit flags subsample encryption and the low 7 bits give the IV size, e.g. 0x88 means
    // subsamples with an 8-byte IV.
    boolean subsampleEncryption = (signalByte & 0x80) != 0;
    int ivSize = signalByte & 0x7F;
    // The IV array is always 16 bytes and a shorter IV is zero-padded, so ivSize must be at most
    // 16.
    if (cryptoInfo.iv == null) {
      cryptoInfo.iv = new byte[16];
    } else {
      Arrays.fill(cryptoInfo.iv, (byte) 0);
    }
    allocationNode =
        readToByteArray(allocationNode, initializationVectorData, cryptoInfo.iv, ivSize);
    // Without subsample data the whole sample counts as one subsample.
    int subsampleCount = 1;
    initializationVectorData += ivSize;

    // If subsampleEncryption is true, read the subsample count.
    if (subsampleEncryption) {
      scratch.reset(2);
      allocationNode =
          readToByteArray(allocationNode, initializationVectorData, scratch.data, 2);
      initializationVectorData += 2;
      subsampleCount = scratch.readUnsignedShort();
    }

    // Create the clear and encrypted sub-sample size arrays.
    int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
    // Arrays are reused when long enough, so they may be longer than numSubSamples.
    if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
      clearDataSizes = new int[subsampleCount];
    }
    int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
    if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
      encryptedDataSizes = new int[subsampleCount];
    }
    if (subsampleEncryption) {
      // Clear and encrypted lengths of each subsample.
      int bytesToRead = 6 * subsampleCount;
      scratch.reset(bytesToRead);
      allocationNode =
          readToByteArray(allocationNode, initializationVectorData, scratch.data, bytesToRead);
      initializationVectorData += bytesToRead;
      scratch.setPosition(0);
      for (int i = 0; i < subsampleCount; i++) {
        clearDataSizes[i] = scratch.readUnsignedShort();
        encryptedDataSizes[i] = scratch.readInt();
      }
    } else {
      clearDataSizes[0] = 0;
      // Everything after the encryption header is encrypted, e.g. size 200 after a signal byte and
      // 8-byte IV gives 191.
      encryptedDataSizes[0] = sampleInfo.size - (int) (initializationVectorData - sampleInfo.offset);
    }

    // Populate the cryptoInfo.
    DrmUtil.CryptoData holderCryptoInfo = sampleInfo.cryptoData;
    cryptoInfo.numSubSamples = subsampleCount;
    cryptoInfo.numBytesOfClearData = clearDataSizes;
    cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
    cryptoInfo.key = holderCryptoInfo.key;
    cryptoInfo.iv = cryptoInfo.iv;
    cryptoInfo.mode = holderCryptoInfo.mode;
    cryptoInfo.encryptedBlocks = holderCryptoInfo.encryptedBlocks;
    cryptoInfo.clearBlocks = holderCryptoInfo.clearBlocks;
    // Synchronize frameworkCryptoInfo.
    MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
    frameworkCryptoInfo.numSubSamples = cryptoInfo.numSubSamples;
    frameworkCryptoInfo.numBytesOfClearData = cryptoInfo.numBytesOfClearData;
    frameworkCryptoInfo.numBytesOfEncryptedData = cryptoInfo.numBytesOfEncryptedData;
    frameworkCryptoInfo.key = cryptoInfo.key;
    frameworkCryptoInfo.iv = cryptoInfo.iv;
    frameworkCryptoInfo.mode = cryptoInfo.mode;
    // Encryption patterns need API 24; below it only mode is set.
    if (AppConstants.SDK_INT >= 24) {
      CryptoInfo.PatternHolder patternHolder = cryptoInfo.patternHolder;
      patternHolder.getClass();
      patternHolder.pattern.set(cryptoInfo.encryptedBlocks, cryptoInfo.clearBlocks);
      patternHolder.frameworkCryptoInfo.setPattern(patternHolder.pattern);
    }

    // Adjust the offset and size to take into account the bytes read.
    int bytesRead = (int) (initializationVectorData - sampleInfo.offset);
    sampleInfo.offset += bytesRead;
    sampleInfo.size -= bytesRead;
    return allocationNode;
  }

  /**
   * Reads data from the front of the rolling buffer.
   *
   * @param absolutePosition
   *            The absolute position from which data should be read.
   * @param target
   *            The buffer into which data should be written.
   * @param length
   *            The number of bytes to read.
   */
  public static AllocationNode readToBuffer(
      AllocationNode otherAllocationNode,
      long absolutePosition,
      ByteBuffer target,
      int length) {
    AllocationNode allocationNode = otherAllocationNode;
    // Move the absolute position to the read window.
    while (absolutePosition >= allocationNode.releasePosition) {
      allocationNode = allocationNode.next;
    }
    while (length > 0) {
      int bytesToCopy = Math.min(length, (int) (allocationNode.releasePosition - absolutePosition));
      Allocation allocation = allocationNode.allocation;
      target.put(allocation.data, allocation.offset + (int) (absolutePosition - allocationNode.startPosition), bytesToCopy);
      length -= bytesToCopy;
      absolutePosition += bytesToCopy;
      // Landing exactly on a node end moves on, so the returned node holds the next unread byte.
      if (absolutePosition == allocationNode.releasePosition) {
        allocationNode = allocationNode.next;
      }
    }
    return allocationNode;
  }

  /**
   * Reads data from the front of the rolling buffer.
   *
   * @param absolutePosition
   *            The absolute position from which data should be read.
   * @param target
   *            The array into which data should be written.
   * @param length
   *            The number of bytes to read.
   */
  public static AllocationNode readToByteArray(
      AllocationNode otherAllocationNode,
      long absolutePosition,
      byte[] target,
      int length) {
    AllocationNode allocationNode = otherAllocationNode;
    // Move the absolute position to the read window.
    while (absolutePosition >= allocationNode.releasePosition) {
      allocationNode = allocationNode.next;
    }
    int remaining = length;
    while (remaining > 0) {
      // Copies in node-sized pieces, writing each at length - remaining in target.
      int bytesToCopy = Math.min(remaining, (int) (allocationNode.releasePosition - absolutePosition));
      Allocation allocation = allocationNode.allocation;
      System.arraycopy(
          allocation.data,
          allocation.offset + (int) (absolutePosition - allocationNode.startPosition),
          target,
          length - remaining,
          bytesToCopy);
      remaining -= bytesToCopy;
      absolutePosition += bytesToCopy;
      if (absolutePosition == allocationNode.releasePosition) {
        allocationNode = allocationNode.next;
      }
    }
    return allocationNode;
  }

  public final Allocator allocator;

  public final int allocationLength;

  public final ParsableByteArray scratch;

  public AllocationNode firstAllocationNode;

  public AllocationNode readAllocationNode;

  public AllocationNode writeAllocationNode;

  public long readPosition;

  public static final class AllocationNode  {

    public Allocation allocation;

    public AllocationNode next;

    public long startPosition;

    public long releasePosition;

    /**
     * releasePosition is exclusive: the node covers startPosition up to, not including,
     * startPosition + allocationLength.
     */
    public AllocationNode(long startPosition, int allocationLength) {
      Assertions.checkState(allocation == null);
      this.startPosition = startPosition;
      this.releasePosition = startPosition + allocationLength;
    }
  }
}
