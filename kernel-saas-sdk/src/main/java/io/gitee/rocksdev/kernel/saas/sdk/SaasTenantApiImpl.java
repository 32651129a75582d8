/*
 * Works out which tenant companies the logged-in user may act under and keeps the user's chosen
 * tenant in a cache keyed by login token. getUserTenantDataScope lists tenant-type organizations,
 * or falls back to the user's own organization or its nearest tenant-type ancestor, and reports
 * the cached tenant id. If no tenant is cached yet, it caches the first company. changeUserTenant
 * overwrites that cache entry, and getCurrentTenant reads it back, raising an auth-expired error
 * when the token or the entry is missing.
 */
package io.gitee.rocksdev.kernel.saas.sdk;

import io.gitee.rocksdev.kernel.auth.api.context.LoginContext;
import io.gitee.rocksdev.kernel.auth.api.exception.AuthException;
import io.gitee.rocksdev.kernel.auth.api.exception.enums.AuthExceptionEnum;
import io.gitee.rocksdev.kernel.cache.api.CacheOperatorApi;
import io.gitee.rocksdev.kernel.rule.pojo.dict.SimpleDict;
import io.gitee.rocksdev.kernel.saas.api.SaasTenantApi;
import io.gitee.rocksdev.kernel.saas.api.pojo.UserTenantScope;
import io.gitee.rocksdev.kernel.system.api.OrganizationServiceApi;
import io.gitee.rocksdev.kernel.system.api.enums.OrgTypeEnum;
import io.gitee.rocksdev.kernel.system.api.pojo.organization.HrOrganizationDTO;
import io.gitee.rocksdev.kernel.system.api.pojo.organization.HrOrganizationRequest;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.dromara.hutool.core.array.ArrayUtil;
import org.dromara.hutool.core.collection.CollUtil;
import org.dromara.hutool.core.collection.ListUtil;
import org.dromara.hutool.core.text.StrUtil;
import org.dromara.hutool.core.util.ObjUtil;

/**
 * SaaS租户接口实现类
 *
 */
public class SaasTenantApiImpl implements SaasTenantApi {

    @Resource
    private OrganizationServiceApi organizationServiceApi;

    /**
     * Holds one SimpleDict per login token, which is the tenant the session is currently working
     * under.
     */
    @Resource(name = "tenantInfoCacheOperatorApi")
    private CacheOperatorApi<SimpleDict> tenantInfoCacheOperatorApi;

    @Override
    public UserTenantScope getUserTenantDataScope() {

        UserTenantScope userTenantScope = new UserTenantScope();
        List<SimpleDict> userCompanys = new ArrayList<>();
        HrOrganizationRequest request = new HrOrganizationRequest();
        request.setOrgType(OrgTypeEnum.COMPANY_TENANT.getCode());
        // The query filters only by the company-tenant org type.
        List<HrOrganizationDTO> orgList = organizationServiceApi.orgList(request);

        // The fallback runs only when no tenant-type organization came back for the query.
        if(CollUtil.isEmpty(orgList)){
            Long orgId = LoginContext.me().getLoginUser().getOrgId();
            HrOrganizationDTO hrOrganization = organizationServiceApi.getOrgDetail(orgId);
            if(!OrgTypeEnum.COMPANY_TENANT.getCode().equals(hrOrganization.getOrgType())){
                String orgParentIdListStr = hrOrganization.getOrgPids();
                // Strips brackets and splits on commas, so a value such as "[0],[1],[5]" becomes
                // "0,1,5" and then ["0","1","5"].
                orgParentIdListStr = orgParentIdListStr.replaceAll("\\[", "");
                orgParentIdListStr = orgParentIdListStr.replaceAll("]", "");
                String[] orgParentIdList = orgParentIdListStr.split(",");
                // After reversing, the last listed id is checked first, so for ["0","1","5"] the
                // loop looks up 5, then 1, then 0.
                orgParentIdList = ArrayUtil.reverse(orgParentIdList);
                for (String orgIdItem : orgParentIdList) {
                    HrOrganizationDTO orgDetail = organizationServiceApi.getOrgDetail(Long.valueOf(orgIdItem));
                    // The first ancestor of tenant type wins. If none matches, orgList is left as
                    // the query returned it.
                    if(OrgTypeEnum.COMPANY_TENANT.getCode().equals(orgDetail.getOrgType())){
                        orgList = ListUtil.of(orgDetail);
                        break;
                    }
                }
            } else {
                // The user's own organization is itself a tenant, so it is the only company in the
                // scope.
                orgList = ListUtil.of(hrOrganization);
            }
        }

        //公司级别列表
        orgList.forEach(item -> {
            SimpleDict dict = new SimpleDict();
            dict.setId(item.getOrgId());
            dict.setName(item.getOrgName());
            // The company's tax number is carried in the dict's code field.
            dict.setCode(item.getTaxNo());
            userCompanys.add(dict);
        });
        userTenantScope.setCompanys(userCompanys);

        //缓存的tenant
        Long userCacheTenant = userCompanys.isEmpty() ? null : getUserCacheTenant(userCompanys.getFirst(), LoginContext.me().getToken());
        // This is null when no company was found; otherwise it is the cached tenant id or the
        // first company's id.
        userTenantScope.setCacheCompany(userCacheTenant);

        return userTenantScope;
    }

    @Override
    public void changeUserTenant(SimpleDict tenantInfo) {
        // This replaces any tenant already cached for this token, and later calls to
        // getCurrentTenant return it.
        tenantInfoCacheOperatorApi.put(LoginContext.me().getToken(), tenantInfo);
    }

    @Override
    public SimpleDict getCurrentTenant() {
        String token;
        try {
            token = LoginContext.me().getToken();
        } catch (Exception e) {
            // If reading the token from the context throws, the token stored on the login user is
            // tried instead.
            token = LoginContext.me().getLoginUser().getToken();
        }
        if(StrUtil.isEmpty(token)){
            throw new AuthException(AuthExceptionEnum.AUTH_EXPIRED_ERROR) ;
        }
        // A missing entry means no tenant was ever chosen or seeded for this token, and it is
        // reported as an expired login.
        SimpleDict tenantInfoCache = tenantInfoCacheOperatorApi.get(token);
        if(ObjUtil.isNotNull(tenantInfoCache)){
            return tenantInfoCache;
        } else {
            throw new AuthException(AuthExceptionEnum.AUTH_EXPIRED_ERROR) ;
        }
    }

    /**
     * Returns the id of the tenant cached for the token. On a cache miss it first stores
     * tenantInfo, so later reads see the same tenant.
     */
    private Long getUserCacheTenant(SimpleDict tenantInfo, String token) {
        SimpleDict tenantInfoCache = tenantInfoCacheOperatorApi.get(token);
        if(ObjUtil.isNotNull(tenantInfoCache)){
            return tenantInfoCache.getId();
        } else {
            tenantInfoCacheOperatorApi.put(token, tenantInfo);
            return tenantInfo.getId();
        }
    }
}
