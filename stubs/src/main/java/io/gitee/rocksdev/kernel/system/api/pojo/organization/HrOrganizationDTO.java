// stand-in
package io.gitee.rocksdev.kernel.system.api.pojo.organization;

import lombok.Value;

/** 组织信息 */
@Value
public class HrOrganizationDTO {

    Long orgId;

    String orgName;

    String taxNo;

    Integer orgType;

    String orgPids;
}
