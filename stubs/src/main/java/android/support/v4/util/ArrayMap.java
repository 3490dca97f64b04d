// Hand-written stand-in for the support-library class android.support.v4.util.ArrayMap
// (the support library is not available from any registry here).
package android.support.v4.util;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A memory-compact Map. The platform android.util.ArrayMap is final, so this class keeps one and
 * forwards the Map operations to it.
 */
public class ArrayMap<K, V> extends AbstractMap<K, V> {
    private final android.util.ArrayMap<K, V> mMap = new android.util.ArrayMap<>();

    public ArrayMap() {
    }

    @Override
    public int size() {
        return mMap.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return mMap.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return mMap.containsValue(value);
    }

    @Override
    public V get(Object key) {
        return mMap.get(key);
    }

    @Override
    public V put(K key, V value) {
        return mMap.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        mMap.putAll(map);
    }

    @Override
    public V remove(Object key) {
        return mMap.remove(key);
    }

    @Override
    public void clear() {
        mMap.clear();
    }

    @Override
    public Set<K> keySet() {
        return mMap.keySet();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return mMap.entrySet();
    }
}
