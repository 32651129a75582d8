// stand-in
package io.gitee.rocksdev.kernel.auth.api.exception;

import io.gitee.rocksdev.kernel.auth.api.exception.enums.AuthExceptionEnum;

/** 认证异常 */
public class AuthException extends RuntimeException {

    public AuthException(AuthExceptionEnum exceptionEnum) {
        super(exceptionEnum.name());
    }
}
