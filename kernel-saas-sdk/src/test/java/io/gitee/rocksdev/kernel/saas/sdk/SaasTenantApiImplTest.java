/*
 * Runs SaasTenantApiImpl against an in-memory organization map and cache, changing the login user
 * to cover three cases. User 1 sees two tenant companies, has no current tenant at first, and then
 * switches to the second company. Org 4 sees its parent company, and org 5, which has no company
 * above it, gets no cached company. LoginContext.me() is one shared instance, so every call after
 * setLoginUser runs as that user.
 */
package io.gitee.rocksdev.kernel.saas.sdk;

import io.gitee.rocksdev.kernel.auth.api.context.LoginContext;
import io.gitee.rocksdev.kernel.auth.api.exception.AuthException;
import io.gitee.rocksdev.kernel.cache.api.CacheOperatorApi;
import io.gitee.rocksdev.kernel.rule.pojo.dict.SimpleDict;
import io.gitee.rocksdev.kernel.saas.api.SaasTenantApi;
import io.gitee.rocksdev.kernel.system.api.OrganizationServiceApi;
import io.gitee.rocksdev.kernel.system.api.pojo.organization.HrOrganizationDTO;

import jakarta.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.Bean;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import static io.gitee.rocksdev.kernel.system.api.enums.OrgTypeEnum.COMPANY_TENANT;
import static org.junit.jupiter.api.Assertions.*;

@SpringJUnitConfig({SaasTenantApiImpl.class, SaasTenantApiImplTest.Config.class})
class SaasTenantApiImplTest {

    static class Config {

        @Bean
        OrganizationServiceApi organizationServiceApi() {
            OrganizationServiceApi api = new OrganizationServiceApi();
            // Insertion order matters because the stub's orgList streams this LinkedHashMap. For
            // user 1 (scope "[1]") it yields 2 and then 3. Org 4 also holds "[1]", but its null
            // type fails the type check.
            api.put(5L, new HrOrganizationDTO(5L, null, null, null, "[4]"));
            api.put(2L, new HrOrganizationDTO(2L, "a", "tax2", COMPANY_TENANT.getCode(), "[0],[1]"));
            api.put(3L, new HrOrganizationDTO(3L, "b", "tax3", COMPANY_TENANT.getCode(), "[0],[1]"));
            api.put(4L, new HrOrganizationDTO(4L, null, null, null, "[0],[1],[3]"));
            return api;
        }

        @Bean
        CacheOperatorApi<SimpleDict> tenantInfoCacheOperatorApi() {
            return new CacheOperatorApi<>();
        }
    }

    @Resource
    private SaasTenantApi saasTenantApi;

    @Test
    void tenantScopeSwitchAndFallback() {
        LoginContext.me().setLoginUser(new LoginContext.LoginUser(1L, "top"));
        // No tenant has been chosen yet, so reading the current tenant is expected to fail.
        assertThrows(AuthException.class, saasTenantApi::getCurrentTenant);

        var scope = saasTenantApi.getUserTenantDataScope();
        SimpleDict second = scope.getCompanys().get(1);
        assertEquals(3L, second.getId());
        assertEquals("b", second.getName());
        assertEquals("tax3", second.getCode());
        // Nothing has been switched yet, so the cached company is expected to be org 2, the first
        // company listed.
        assertEquals(2L, scope.getCacheCompany());

        saasTenantApi.changeUserTenant(second);
        assertEquals(3L, saasTenantApi.getCurrentTenant().getId());
        assertEquals(3L, saasTenantApi.getUserTenantDataScope().getCacheCompany());

        LoginContext.me().setLoginUser(new LoginContext.LoginUser(4L, "dept"));
        scope = saasTenantApi.getUserTenantDataScope();
        // Org 4's parent ids include [3], so org 3 is expected first in its scope.
        assertEquals(3L, scope.getCompanys().getFirst().getId());

        LoginContext.me().setLoginUser(new LoginContext.LoginUser(5L, "none"));
        assertNull(saasTenantApi.getUserTenantDataScope().getCacheCompany());
    }
}
