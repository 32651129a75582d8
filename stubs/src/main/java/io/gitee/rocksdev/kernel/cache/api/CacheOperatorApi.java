// stand-in
package io.gitee.rocksdev.kernel.cache.api;

import java.util.concurrent.ConcurrentHashMap;

/** 缓存操作 */
public class CacheOperatorApi<T> extends ConcurrentHashMap<String, T> {
}
