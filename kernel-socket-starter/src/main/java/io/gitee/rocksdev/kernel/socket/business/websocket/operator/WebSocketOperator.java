package io.gitee.rocksdev.kernel.socket.business.websocket.operator;

import io.gitee.rocksdev.kernel.socket.api.SocketOperatorApi;

/**
 * websocket操作实现
 */
public class WebSocketOperator implements SocketOperatorApi {
}
