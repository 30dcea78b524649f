/*
 * Holds the result of one test run: its id, the time it ran, and the average and maximum delay
 * measured, each set and read through plain accessors.
 */
package net.valsabex.push.core.message;

import java.util.Date;

public class SdkActiveTest {
  private String testId;
  private Date testTime;
  private double averageDelay;
  private double maxDelay;

  public Date getTestTime() {
    return testTime;
  }

  public String getTestId() {
    return testId;
  }

  public double getMaxDelay() {
    return maxDelay;
  }

  public double getAverageDelay() {
    return averageDelay;
  }

  /**
   * Stores the Date reference as given, so later changes to that object show through getTestTime.
   */
  public void setTestTime(Date testTime) {
    this.testTime = testTime;
  }

  public void setTestId(String testId) {
    this.testId = testId;
  }

  public void setMaxDelay(double maxDelay) {
    this.maxDelay = maxDelay;
  }

  public void setAverageDelay(double averageDelay) {
    this.averageDelay = averageDelay;
  }
}
