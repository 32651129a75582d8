package io.gitee.rocksdev.kernel.shortlink.api;

/**
 * <p>
 * 短链服务 API
 * </p>
 *
 */
public interface ShortLinkApi {


    /**
     * 将URL转换成短链
     *
     * @param originUrl 原来的URL
     * @return 短链值
     */
    String getShortLinkKey(String originUrl);


    /**
     * 获取短链地址
     *
     * @param originUrl 原来的URL
     * @return 短链地址
     */
    String getShortLinkUrl(String originUrl);

}
