// stand-in
package io.gitee.rocksdev.kernel.system.api.pojo.organization;

import lombok.Data;

/** 组织查询请求 */
@Data
public class HrOrganizationRequest {

    private Integer orgType;
}
