/*
 * Holds one report: an id, a data string, the time it was made and a count, each read and written
 * through plain accessors with no checks.
 */
package net.valsabex.push.core.message;

import java.util.Date;

public class SdkReport {
  private String reportId;
  private String reportData;
  private Date reportTime;
  /**
   * Reads 0 until setReportCount is called.
   */
  private int reportCount;

  public Date getReportTime() {
    return reportTime;
  }

  public String getReportId() {
    return reportId;
  }

  public String getReportData() {
    return reportData;
  }

  public int getReportCount() {
    return reportCount;
  }

  public void setReportTime(Date reportTime) {
    this.reportTime = reportTime;
  }

  public void setReportId(String reportId) {
    this.reportId = reportId;
  }

  public void setReportData(String reportData) {
    this.reportData = reportData;
  }

  public void setReportCount(int reportCount) {
    this.reportCount = reportCount;
  }
}
