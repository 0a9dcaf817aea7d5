/*
 * A growable list of primitive longs for protobuf code. It is backed by longs, with size counting
 * the used slots; the slots past size are spare capacity. The boxed List methods convert to and
 * from Long, while addLong and getLong skip boxing. Every mutator calls ensureMutable first, and
 * several also bump modCount.
 */
package billing;

import ads.render.TargetSdkHelper;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractProtobufList implements RandomAccess, MutableListInterface {
  public long[] longs;
  public int size;

  static {
    new LongArrayList(new long[0], 0, false);
  }

  /**
   * Starts mutable, with ten slots and no elements.
   */
  public LongArrayList() {
    super(true);
    long[] jArr = new long[10];
    this.longs = jArr;
    this.size = 0;
  }

  public LongArrayList(long[] jArr, int i, boolean z) {
    super(z);
    this.longs = jArr;
    this.size = i;
  }

  @Override
  public final void add(int i, Object obj) {
    // Unboxing happens before the mutability check, so a non-Long argument fails with
    // ClassCastException even on a frozen list.
    long longValue = ((Long) obj).longValue();
    ensureMutable();
    // An index equal to size is allowed and appends.
    if (i < 0 || i > this.size) {
      throw new IndexOutOfBoundsException(makeIndexMessage(i));
    }
    int i2 = this.size;
    long[] jArr = this.longs;
    if (i2 < jArr.length) {
      System.arraycopy(jArr, i, jArr, i + 1, i2 - i);
    } else {
      // When the array is full, a larger one is made and the two halves are copied around a
      // one-slot gap at i.
      long[] jArr2 = new long[TargetSdkHelper.multiplyDivideAdd(i2, 3, 2, 1)];
      System.arraycopy(jArr, 0, jArr2, 0, i);
      System.arraycopy(this.longs, i, jArr2, i + 1, this.size - i);
      this.longs = jArr2;
    }
    this.longs[i] = longValue;
    this.size++;
    this.modCount++;
  }

  @Override
  public final boolean add(Object obj) {
    addLong(((Long) obj).longValue());
    return true;
  }

  @Override
  public final boolean addAll(Collection collection) {
    ensureMutable();
    byte[] bArr = Internal.EMPTY_BYTES;
    Objects.requireNonNull(collection);
    if (!(collection instanceof LongArrayList)) {
      // Other collection types are handed to the superclass addAll.
      return super.addAll(collection);
    }
    LongArrayList longArrayList = (LongArrayList) collection;
    int i = longArrayList.size;
    if (i == 0) {
      return false;
    }
    int i2 = this.size;
    // Guards against int overflow of the new size; if the sum does not fit, OutOfMemoryError is
    // thrown.
    if (Integer.MAX_VALUE - i2 >= i) {
      int i3 = i2 + i;
      long[] jArr = this.longs;
      if (i3 > jArr.length) {
        // Grows to exactly the needed length: size 4, capacity 10 and 8 incoming elements give a
        // 12-slot array.
        this.longs = Arrays.copyOf(jArr, i3);
      }
      System.arraycopy(longArrayList.longs, 0, this.longs, this.size, longArrayList.size);
      this.size = i3;
      this.modCount++;
      return true;
    }
    throw new OutOfMemoryError();
  }

  @Override
  public final boolean contains(Object obj) {
    return indexOf(obj) != -1;
  }

  @Override
  public final ProtobufList mutableCopyWithCapacity(int i) {
    // The new array has exactly i slots, with zeros past size; asking for fewer slots than size
    // throws.
    if (i >= this.size) {
      return new LongArrayList(Arrays.copyOf(this.longs, i), this.size, true);
    }
    throw new IllegalArgumentException();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LongArrayList)) {
      return super.equals(obj);
    }
    LongArrayList longArrayList = (LongArrayList) obj;
    if (this.size != longArrayList.size) {
      return false;
    }
    long[] jArr = longArrayList.longs;
    // Compares only the first size slots, so spare capacity never affects equality.
    for (int i = 0; i < this.size; i++) {
      if (this.longs[i] != jArr[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final Object get(int i) {
    ensureIndexInRange(i);
    return Long.valueOf(this.longs[i]);
  }

  public final long getLong(int i) {
    ensureIndexInRange(i);
    return this.longs[i];
  }

  @Override
  public final int hashCode() {
    int i = 1;
    for (int i2 = 0; i2 < this.size; i2++) {
      long j = this.longs[i2];
      byte[] bArr = Internal.EMPTY_BYTES;
      // Uses the same formula as List.hashCode over Long values: for [5] the result is 31 * 1 + 5
      // = 36.
      i = (i * 31) + ((int) (j ^ (j >>> 32)));
    }
    return i;
  }

  public final void addLong(long j) {
    ensureMutable();
    int i = this.size;
    long[] jArr = this.longs;
    // Grows only when every slot is in use.
    if (i == jArr.length) {
      long[] jArr2 = new long[TargetSdkHelper.multiplyDivideAdd(i, 3, 2, 1)];
      System.arraycopy(jArr, 0, jArr2, 0, i);
      this.longs = jArr2;
    }
    long[] jArr3 = this.longs;
    int i2 = this.size;
    this.size = i2 + 1;
    jArr3[i2] = j;
  }

  @Override
  public final int indexOf(Object obj) {
    if (obj instanceof Long) {
      long longValue = ((Long) obj).longValue();
      int i = this.size;
      for (int i2 = 0; i2 < i; i2++) {
        if (this.longs[i2] == longValue) {
          return i2;
        }
      }
    }
    return -1;
  }

  public final String makeIndexMessage(int i) {
    int i2 = this.size;
    StringBuilder sb = new StringBuilder();
    sb.append("Index:");
    sb.append(i);
    sb.append(", Size:");
    sb.append(i2);
    return sb.toString();
  }

  public final void ensureIndexInRange(int i) {
    if (i < 0 || i >= this.size) {
      throw new IndexOutOfBoundsException(makeIndexMessage(i));
    }
  }

  @Override
  public final Object remove(int i) {
    ensureMutable();
    ensureIndexInRange(i);
    long[] jArr = this.longs;
    long j = jArr[i];
    int i2 = this.size;
    // Shifts the later elements left one place; removing the last element needs no copy.
    if (i < i2 - 1) {
      System.arraycopy(jArr, i + 1, jArr, i, (i2 - i) - 1);
    }
    this.size--;
    this.modCount++;
    return Long.valueOf(j);
  }

  @Override
  public final void removeRange(int i, int i2) {
    ensureMutable();
    if (i2 >= i) {
      long[] jArr = this.longs;
      // Example: with size 5, removeRange(1, 3) copies elements 3 and 4 into slots 1 and 2 and
      // leaves size 3. Only the order of the bounds is checked here.
      System.arraycopy(jArr, i2, jArr, i, this.size - i2);
      this.size -= i2 - i;
      this.modCount++;
      return;
    }
    throw new IndexOutOfBoundsException("toIndex < fromIndex");
  }

  @Override
  public final Object set(int i, Object obj) {
    long longValue = ((Long) obj).longValue();
    ensureMutable();
    ensureIndexInRange(i);
    long[] jArr = this.longs;
    long j = jArr[i];
    // Replaces in place and returns the old value boxed.
    jArr[i] = longValue;
    return Long.valueOf(j);
  }

  @Override
  public final int size() {
    return this.size;
  }
}
