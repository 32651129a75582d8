// stand-in
package io.gitee.rocksdev.kernel.system.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** 组织类型 */
@Getter
@AllArgsConstructor
public enum OrgTypeEnum {

    COMPANY_TENANT(1);

    private final Integer code;
}
