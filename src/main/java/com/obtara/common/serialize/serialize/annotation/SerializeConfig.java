/*
 * Type-level annotation supplying a required mmapID, a mode that defaults to 1, and an optional
 * crypt key.
 */
package com.obtara.common.serialize.serialize.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SerializeConfig {

  String mmapID();

  int mode() default 1;

  /**
   * 加密秘钥，不需要加密时留空。
   */
  String cryptKey() default "";

}
