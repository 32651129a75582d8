// stand-in
package io.gitee.rocksdev.kernel.system.api;

import io.gitee.rocksdev.kernel.auth.api.context.LoginContext;
import io.gitee.rocksdev.kernel.system.api.pojo.organization.HrOrganizationDTO;
import io.gitee.rocksdev.kernel.system.api.pojo.organization.HrOrganizationRequest;

import java.util.LinkedHashMap;
import java.util.List;

/** 组织服务 */
public class OrganizationServiceApi extends LinkedHashMap<Long, HrOrganizationDTO> {

    public HrOrganizationDTO getOrgDetail(Long orgId) {
        return get(orgId);
    }

    public List<HrOrganizationDTO> orgList(HrOrganizationRequest request) {
        String scope = "[" + LoginContext.me().getLoginUser().getOrgId() + "]";
        return values().stream()
                .filter(org -> org.getOrgPids().contains(scope) && request.getOrgType().equals(org.getOrgType()))
                .toList();
    }
}
