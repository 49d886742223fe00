/*
 * Holds named counters and a table that gives each CounterKey a dense index, and sends their
 * contents through a TransportSink. Counters are fetched or created by name under the write lock,
 * and each name maps to one counter type. flush takes a copy of the registry under the lock. The
 * copy moves the collected key indices and sequence out of the live registry and restarts its
 * clock. flush then builds one CounterSnapshot per key index from the copy and sends them in index
 * order.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CounterRegistry {
    public final CounterConfig config;
    /**
     * Always the literal GMM_REALTIME_COUNTERS, because the main constructor assigns it directly;
     * flush hands it to the transport with each snapshot.
     */
    public final String logSource;
    /**
     * Taken for writing by the getOrCreate methods and the copy constructor, and for reading by
     * toString; it is reentrant, so nested acquisitions by the same thread do not block.
     */
    public final ReentrantReadWriteLock lock;
    /**
     * Elapsed-realtime milliseconds, set at construction and reset each time a copy is taken from
     * this registry; snapshots report it as their timestamp.
     */
    public long lastUpdateMillis;
    /**
     * Sorted by name, so toString and snapshots visit counters in name order.
     */
    public Map<String, BaseCounter> counters = new TreeMap();
    public CounterKey lastKey = DEFAULT_KEY;
    /**
     * Maps each key to the index indexOrAdd first gave it, 0 for the first key, then 1, and so on;
     * flush uses these indices as slots in its output array.
     */
    public TreeMap<CounterKey, Integer> keyIndices = new TreeMap<>();
    public Integer sequence = null;
    public final TransportSink transport;
    public static final Alias DEFAULT_ALIAS = new DefaultAlias(1);
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final CounterKey DEFAULT_KEY = new CounterKey(null);
    public static final CounterKey ANY_KEY = new CounterKey(null);
    public static final Comparator KEY_ORDER = new KeyOrderComparator();

    /**
     * Builds an empty registry with the source's transport and config. Under the source's write
     * lock it then copies lastKey, sequence and the timestamp, and rebuilds every counter against
     * this registry by its concrete type. It swaps key tables so the source keeps an empty one.
     * flush calls this while already holding the same write lock, which works because the lock is
     * reentrant.
     */
    public CounterRegistry(CounterRegistry counterRegistry, boolean isFullCopy) {
        this(counterRegistry.transport, counterRegistry.logSource, 50, counterRegistry.config);
        Lock sourceLock = counterRegistry.lock.writeLock();
        sourceLock.lock();
        try {
            this.lastKey = counterRegistry.lastKey;
            this.sequence = counterRegistry.sequence;
            this.lastUpdateMillis = counterRegistry.lastUpdateMillis;
            this.counters = new TreeMap();
            for (Map.Entry<String, BaseCounter> entry : counterRegistry.counters.entrySet()) {
                Map<String, BaseCounter> map = this.counters;
                BaseCounter value = entry.getValue();
                // All five tested classes are final, so each test matches exactly one type, and
                // any other BaseCounter subclass ends in the exception below.
                if (value instanceof Counter) {
                    value = new Counter(this, (Counter) value, true, (byte[]) null);
                } else if (value instanceof AliasCounter) {
                    value = new AliasCounter(this, (AliasCounter) value, true, (byte[]) null);
                } else if (value instanceof ShortCounter) {
                    value = new ShortCounter(this, (ShortCounter) value, true, (byte[]) null);
                } else if (value instanceof SubCounter) {
                    value = new SubCounter(this, (SubCounter) value, true, (byte[]) null);
                } else if (value instanceof LongCounter) {
                    value = new LongCounter(this, (LongCounter) value, true, (byte[]) null);
                } else {
                    throw new IllegalArgumentException("Unknown counter type: ".concat(String.valueOf(value)));
                }
                map.put(entry.getKey(), value);
            }
            // The copy takes over the collected key indices; the source starts over with empty ones.
            TreeMap<CounterKey, Integer> treeMap = this.keyIndices;
            this.keyIndices = counterRegistry.keyIndices;
            counterRegistry.keyIndices = treeMap;
            // Done during the same lock hold as the swap, so other lock holders see the cleared
            // sequence, the new timestamp and the empty key table together.
            counterRegistry.sequence = null;
            counterRegistry.lastUpdateMillis = SystemClock.elapsedRealtime();
        } finally {
            sourceLock.unlock();
        }
    }

    /**
     * Turns a counter name into a 64-bit id: the first eight bytes of the MD5 digest of its UTF-8
     * bytes, read big-endian as ByteBuffer does by default. Snapshots use it as the series name,
     * so two names whose digests share those eight bytes get the same id. Every Java platform must
     * provide MD5, so the catch only wraps a checked exception.
     */
    public static long md5Long(String name) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(name.getBytes(UTF_8));
            return ByteBuffer.wrap(digest.digest()).getLong();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        this.lock.readLock().lock();
        try {
            sb.append("{");
            boolean first = true;
            for (Map.Entry<CounterKey, Integer> entry : this.keyIndices.entrySet()) {
                if (!first) {
                    sb.append(", ");
                }
                sb.append("(");
                sb.append(entry.getKey());
                sb.append(") => ");
                sb.append(entry.getValue());
                first = false;
            }
            sb.append("}\n");
            Iterator<BaseCounter> it = this.counters.values().iterator();
            while (it.hasNext()) {
                sb.append(it.next().toString());
                sb.append("\n");
            }
            return sb.toString();
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Holds the write lock only while creating the copy, so the live registry can take new counts
     * while the copy is encoded and sent. Each proto is stored at its key's index, so sending from
     * slot 0 upward emits snapshots in the order their keys were first indexed.
     */
    public final void flush() {
        CounterRegistry counterRegistry;
        this.lock.writeLock().lock();
        try {
            counterRegistry = new CounterRegistry(this, true);
        } finally {
            this.lock.writeLock().unlock();
        }
        int size = counterRegistry.keyIndices.size();
        CounterSnapshotProto[] snapshots = new CounterSnapshotProto[size];
        for (Map.Entry<CounterKey, Integer> entry : counterRegistry.keyIndices.entrySet()) {
            byte[] bytes = entry.getKey().bytes;
            Integer index = entry.getValue();
            index.intValue();
            // toProto reads the length of these bytes, so a key without bytes falls back to
            // DEFAULT_KEY's bytes.
            if (bytes == null) {
                bytes = DEFAULT_KEY.bytes;
            }
            CounterSnapshot snapshot = new CounterSnapshot(counterRegistry, bytes, index);
            // When indices come only from indexOrAdd they run from 0 to size-1 without gaps, so
            // every slot is filled before sending.
            snapshots[entry.getValue().intValue()] = snapshot.toProto();
        }
        for (int i = 0; i < size; i++) {
            counterRegistry.transport.send(counterRegistry.logSource, snapshots[i]);
        }
    }

    /**
     * Returns the counter registered under name, or creates and registers a plain Counter when
     * there is none. Lookup and insert run under one write-lock hold, so two callers asking for a
     * new name get the same instance. If the name belongs to another counter type, the failed cast
     * is reported as IllegalArgumentException.
     */
    public final Counter getOrCreateCounter(String name) {
        this.lock.writeLock().lock();
        try {
            BaseCounter baseCounter = this.counters.get(name);
            if (baseCounter == null) {
                this.lock.writeLock().lock();
                try {
                    Counter counter = new Counter(this, name, null);
                    this.counters.put(name, counter);
                    return counter;
                } finally {
                    this.lock.writeLock().unlock();
                }
            }
            try {
                return (Counter) baseCounter;
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(String.valueOf(name).length() != 0 ? "another type of counter exists with name: ".concat(String.valueOf(name)) : new String("another type of counter exists with name: "), e);
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Works like getOrCreateCounter but for AliasCounter. A new counter stores the given alias,
     * and an existing one is returned only when the requested alias equals its alias; a mismatch
     * or a counter of another type raises IllegalArgumentException. Every DefaultAlias equals
     * every other, so DEFAULT_ALIAS requests always match each other. A null alias throws
     * NullPointerException when the name already exists.
     */
    public final AliasCounter getOrCreateAliasCounter(String name, Alias alias) {
        this.lock.writeLock().lock();
        try {
            BaseCounter baseCounter = this.counters.get(name);
            if (baseCounter == null) {
                this.lock.writeLock().lock();
                try {
                    AliasCounter aliasCounter = new AliasCounter(this, name, alias, (byte[]) null);
                    this.counters.put(name, aliasCounter);
                    return aliasCounter;
                } finally {
                    this.lock.writeLock().unlock();
                }
            }
            try {
                AliasCounter existingCounter = (AliasCounter) baseCounter;
                if (alias.equals(existingCounter.alias)) {
                    return existingCounter;
                }
                throw new IllegalArgumentException(String.valueOf(name).length() != 0 ? "alias mismatch: ".concat(String.valueOf(name)) : new String("alias mismatch: "));
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(String.valueOf(name).length() != 0 ? "another type of counter exists with name: ".concat(String.valueOf(name)) : new String("another type of counter exists with name: "), e);
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Gives each distinct key a stable index within the current period: a key seen for the first
     * time gets the table's current size, so keys A, B, A yield 0, 1, 0. It takes no lock itself.
     */
    public final Integer indexOrAdd(CounterKey counterKey) {
        Integer num = this.keyIndices.get(counterKey);
        if (num == null) {
            num = Integer.valueOf(this.keyIndices.size());
            this.keyIndices.put(counterKey, num);
        }
        return num;
    }

    /**
     * Returns null for a key not indexed since the last copy, because taking a copy leaves the
     * live registry with an empty table.
     */
    public final Integer indexOf(CounterKey counterKey) {
        return this.keyIndices.get(counterKey);
    }

    public static Charset getCharset() {
        return UTF_8;
    }

    public static byte[] getEmptyBytes() {
        return EMPTY_BYTES;
    }

    public static CounterKey getAnyKey() {
        return ANY_KEY;
    }

    public static Comparator getKeyOrder() {
        return KEY_ORDER;
    }

    public final ReentrantReadWriteLock getLock() {
        return this.lock;
    }

    public final int getFlags() {
        return 0;
    }

    public final long getLastUpdateMillis() {
        return this.lastUpdateMillis;
    }

    public final Map<String, BaseCounter> getCounters() {
        return this.counters;
    }

    public final CounterKey getLastKey() {
        return this.lastKey;
    }

    public final Integer getSequence() {
        return this.sequence;
    }

    public final void setSequence(Integer num) {
        this.sequence = num;
    }

    /**
     * Starts the period clock at the current elapsed realtime, the same clock the copy constructor
     * uses when it restarts the source's clock.
     */
    public CounterRegistry(TransportSink transportSink, String sourceName, int capacity, CounterConfig counterConfig) {
        this.lock = new ReentrantReadWriteLock();
        this.transport = transportSink;
        this.logSource = "GMM_REALTIME_COUNTERS";
        this.config = counterConfig;
        this.lastUpdateMillis = SystemClock.elapsedRealtime();
    }
}
