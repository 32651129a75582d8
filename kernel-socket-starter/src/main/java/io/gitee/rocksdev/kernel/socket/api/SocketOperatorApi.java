package io.gitee.rocksdev.kernel.socket.api;

/**
 * socket操作接口
 */
public interface SocketOperatorApi {
}
