package org.tallevik;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LinkedHashMap that drops its eldest entry once its size exceeds the limit; in access order, the
 * eldest is the least recently used.
 */
public class LimitedLinkedMap<K, V> extends LinkedHashMap<K, V> {

	private int maxSize;
	public LimitedLinkedMap(int initialCapacity, float loadFactor,
			boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.maxSize = Integer.MAX_VALUE;
	}

	public LimitedLinkedMap(int initialCapacity, float loadFactor,
			boolean accessOrder, int maxSize) {
		this(initialCapacity, loadFactor, accessOrder);
		this.maxSize = maxSize;
	}

	/**
	 * 覆写remove from eldest，让其在空间不允许 的时候能自动删除
	 */
	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		// With the three-argument constructor there is no limit, so nothing is evicted.
		return size() > this.maxSize;
	}

}
