// Stand-in for the HMS task completion listener, as the Huawei provider uses it.
package net.valsabex.push;

import com.huawei.hmf.tasks.Task;

public interface TaskCompleteListener<T> {
  void onComplete(Task<T> task);
}
