/*
 * Uses a context that holds only ShortLinkApiImpl. It checks that keys are 8 characters, repeat
 * for the same URL and differ for another URL. It also checks that the URL is the prefix, then
 * "/SLR/", then the key.
 */
package io.gitee.rocksdev.kernel.shortlink.sdk;

import io.gitee.rocksdev.kernel.shortlink.api.ShortLinkApi;

import jakarta.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import static org.junit.jupiter.api.Assertions.*;

@SpringJUnitConfig(ShortLinkApiImpl.class)
@TestPropertySource(properties = "SHORT_LINK_URL_PREFIX=http://localhost")
class ShortLinkApiImplTest {

    @Resource
    private ShortLinkApi shortLinkApi;

    @Test
    void keyAndUrl() {
        String key = shortLinkApi.getShortLinkKey("/a");
        assertEquals(8, key.length());
        assertEquals(key, shortLinkApi.getShortLinkKey("/a"));
        assertNotEquals(key, shortLinkApi.getShortLinkKey("/b"));
        assertEquals("http://localhost/SLR/" + key, shortLinkApi.getShortLinkUrl("/a"));
    }
}
