// Stand-in for the HMS API failure (com.huawei.hms.common.ApiException).
package com.huawei.hms.common;

public class ApiException extends Exception {
  /**
   * This takes a message only; the HMS ApiException wraps a Status that carries a code.
   */
  public ApiException(String message) { super(message); }
}
