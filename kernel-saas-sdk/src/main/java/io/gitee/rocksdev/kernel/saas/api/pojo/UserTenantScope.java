package io.gitee.rocksdev.kernel.saas.api.pojo;

import io.gitee.rocksdev.kernel.rule.pojo.dict.SimpleDict;

import java.util.List;

import lombok.Data;

/**
 * 用户租户数据范围
 *
 */
@Data
public class UserTenantScope {

    /** 可切换的租户公司 */
    private List<SimpleDict> companys;

    /** 缓存的租户公司id */
    private Long cacheCompany;
}
