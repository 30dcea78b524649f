// Stand-in for the HMS task completion listener, as the Huawei provider uses it.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
  void onComplete(Task<T> task);
}
