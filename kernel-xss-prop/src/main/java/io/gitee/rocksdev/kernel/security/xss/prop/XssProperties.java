package io.gitee.rocksdev.kernel.security.xss.prop;

import java.util.List;

import lombok.Data;

/**
 * Xss 配置
 *
 */
@Data
public class XssProperties {

	/**
	 * 拦截url
	 */
	private String[] urlPatterns;

	/**
	 * 排除url
	 */
	private List<String> urlExclusion;

}
