// stand-in
package io.gitee.rocksdev.kernel.auth.api.exception.enums;

/** 认证异常枚举 */
public enum AuthExceptionEnum {

    AUTH_EXPIRED_ERROR
}
