// Stand-in for the HMS task (com.huawei.hmf.tasks.Task): a task that is already complete.
package com.huawei.hmf.tasks;

public class Task<T> {
  private final Exception exception;

  public Task(Exception exception) { this.exception = exception; }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    // The listener runs at once on the calling thread; the HMS Task posts it to the main thread
    // instead.
    listener.onComplete(this);
    return this;
  }

  public boolean isSuccessful() { return exception == null; }
  public Exception getException() { return exception; }
}
