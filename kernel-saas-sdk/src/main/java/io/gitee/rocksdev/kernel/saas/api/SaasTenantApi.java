package io.gitee.rocksdev.kernel.saas.api;

import io.gitee.rocksdev.kernel.rule.pojo.dict.SimpleDict;
import io.gitee.rocksdev.kernel.saas.api.pojo.UserTenantScope;

/**
 * SaaS租户接口
 *
 */
public interface SaasTenantApi {

    /** 获取当前用户可切换的租户公司及缓存的租户 */
    UserTenantScope getUserTenantDataScope();

    /** 切换当前用户的租户 */
    void changeUserTenant(SimpleDict tenantInfo);

    /** 获取当前用户的租户 */
    SimpleDict getCurrentTenant();
}
