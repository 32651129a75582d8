/*
 * Derives a fixed-length key from a URL by hashing it and Base62-encoding the hash. It then joins
 * the key to a configured prefix and a redirect path to form the short URL.
 */
package io.gitee.rocksdev.kernel.shortlink.sdk;

import io.gitee.rocksdev.kernel.shortlink.api.ShortLinkApi;
import io.gitee.rocksdev.kernel.shortlink.api.constants.ShortLinkConstants;

import jakarta.annotation.Resource;

import org.dromara.hutool.core.codec.binary.Base62;
import org.dromara.hutool.core.codec.hash.HashUtil;
import org.dromara.hutool.core.text.StrUtil;
import org.dromara.hutool.core.util.ByteUtil;
import org.springframework.core.env.Environment;

/**
 * 短链服务 API 实现类
 *
 */
public class ShortLinkApiImpl implements ShortLinkApi {

    @Resource
    private Environment environment;

    @Override
    public String getShortLinkKey(String originUrl) {
        // The 64-bit murmur hash becomes 8 bytes for Base62, so the same URL always gives the same
        // key. A null URL throws NullPointerException.
        byte[] hash = ByteUtil.toBytes(HashUtil.murmur64(originUrl.getBytes()));
        return StrUtil.subPre(Base62.encode(hash), ShortLinkConstants.SHORT_LINK_KEY_LENGTH);
    }

    @Override
    public String getShortLinkUrl(String originUrl) {
        // getRequiredProperty throws IllegalStateException when the prefix property is not set.
        return environment.getRequiredProperty(ShortLinkConstants.SHORT_LINK_URL_PREFIX_CONFIG_CODE)
                + ShortLinkConstants.SHORT_LINK_REDIRECT_ULR + getShortLinkKey(originUrl);
    }
}
