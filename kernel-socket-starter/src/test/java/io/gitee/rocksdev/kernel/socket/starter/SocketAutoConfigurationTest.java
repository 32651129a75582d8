/*
 * Starts auto-configuration in an ApplicationContextRunner. It checks that a WebSocketOperator is
 * registered as SocketOperatorApi when none is defined, and that a user-supplied SocketOperatorApi
 * bean is used instead.
 */
package io.gitee.rocksdev.kernel.socket.starter;

import io.gitee.rocksdev.kernel.socket.api.SocketOperatorApi;
import io.gitee.rocksdev.kernel.socket.business.websocket.operator.WebSocketOperator;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import static org.assertj.core.api.Assertions.assertThat;

class SocketAutoConfigurationTest {

    @EnableAutoConfiguration
    static class App {
    }

    @Test
    void webSocketOperatorUnlessOwnGiven() {
        var runner = new ApplicationContextRunner().withUserConfiguration(App.class);
        runner.run(context -> assertThat(context).getBean(SocketOperatorApi.class).isInstanceOf(WebSocketOperator.class));
        var own = new WebSocketOperator();
        // withBean returns a new runner, so the earlier run above had no user bean.
        runner.withBean(SocketOperatorApi.class, () -> own).run(context -> assertThat(context).getBean(SocketOperatorApi.class).isSameAs(own));
    }
}
