// stand-in
package io.gitee.rocksdev.kernel.auth.api.context;

import lombok.Data;
import lombok.Value;

/** 登录上下文 */
@Data
public class LoginContext {

    private static final LoginContext ME = new LoginContext();

    private LoginUser loginUser;

    public static LoginContext me() {
        return ME;
    }

    public String getToken() {
        return loginUser.getToken();
    }

    /** 登录用户 */
    @Value
    public static class LoginUser {

        Long orgId;

        String token;
    }
}
