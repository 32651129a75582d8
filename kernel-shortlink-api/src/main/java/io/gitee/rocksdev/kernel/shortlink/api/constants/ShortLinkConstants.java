package io.gitee.rocksdev.kernel.shortlink.api.constants;

/**
 * <p>
 * 短链模块 常量
 * </p>
 *
 */
public interface ShortLinkConstants {

    /**
     * 短链模块
     */
    String SHORTLINK_MODULE_NAME = "kernel-d-shortlink";

    /**
     * 异常类步骤代码
     */
    String SHORTLINK_EXCEPTION_STEP_CODE = "31";

    /**
     * 短链KEY 的长度
     */
    Integer SHORT_LINK_KEY_LENGTH = 8;

    /**
     * 短链的重定向URL
     */
    String SHORT_LINK_REDIRECT_ULR = "/SLR/";

    /**
     * URL地址的配置代码
     */
    String SHORT_LINK_URL_PREFIX_CONFIG_CODE = "SHORT_LINK_URL_PREFIX";
}
