/*
 * Registers a WebSocket-backed SocketOperatorApi bean through Spring Boot auto-configuration,
 * which an application can replace by defining its own bean of that type.
 */
package io.gitee.rocksdev.kernel.socket.starter;

import io.gitee.rocksdev.kernel.socket.api.SocketOperatorApi;
import io.gitee.rocksdev.kernel.socket.business.websocket.operator.WebSocketOperator;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;

/**
 * websocket自动配置
 */
@AutoConfiguration
public class SocketAutoConfiguration {

    /**
     * websocket操作
     * @return websocket操作实现
     */
    @Bean
    @ConditionalOnMissingBean({SocketOperatorApi.class})
    public SocketOperatorApi socketOperatorApi() {
        // This default is built only when the context holds no other SocketOperatorApi bean,
        // because of the missing-bean condition.
        return new WebSocketOperator();
    }
}
