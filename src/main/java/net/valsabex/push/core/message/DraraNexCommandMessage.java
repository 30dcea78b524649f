/*
 * Holds one command message: the command name, a numeric result code with its reason, a free-form
 * data string and a list of GeoModel locations, all read and written through plain accessors.
 * @Keep tells code shrinking to keep the class and its members.
 */
package net.valsabex.push.core.message;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DraraNexCommandMessage {

  private String command;

  private long resultCode;
  private String reason;
  private String data;

  public String getCommand() {
    return command;
  }

  /**
   * The getter and setter pair use the name date, but they read and write the data field, which
   * toString also prints as data.
   */
  public String getDate() {
    return data;
  }

  private List<GeoModel> geoModelList;

  public List<GeoModel> getGeoModelList() {
    return geoModelList;
  }

  public String getReason() {
    return reason;
  }

  public long getResultCode() {
    return resultCode;
  }

  public void setCommand(String command) {
    this.command = command;
  }

  public void setDate(String data) {
    this.data = data;
  }

  public void setGeoModelList(List<GeoModel> geoModelList) {
    this.geoModelList = geoModelList;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setResultCode(long resultCode) {
    this.resultCode = resultCode;
  }


  /**
   * Prints every field except geoModelList, and strings print as 'null' when unset.
   */
  @Override
  public String toString() {
    return "DraraNexCommandMessage{" +
        "command='" + command + '\'' +
        ", resultCode=" + resultCode +
        ", reason='" + reason + '\'' +
        ", data='" + data + '\'' +
        '}';
  }
}
