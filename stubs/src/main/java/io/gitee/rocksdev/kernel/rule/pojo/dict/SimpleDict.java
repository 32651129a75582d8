// stand-in
package io.gitee.rocksdev.kernel.rule.pojo.dict;

import lombok.Data;

/** 简单字典 */
@Data
public class SimpleDict {

    private Long id;

    private String name;

    private String code;
}
