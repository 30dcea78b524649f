/*
 * Carries one location record: an id and a name, a province, city, district and address,
 * coordinates, a timestamp and three integer codes for type, level and status. Every setter stores
 * its value unchanged and every getter returns it, with no checks.
 */
package net.valsabex.push.core.message;

public class GeoModel {

  private String id;
  private String district;
  private String address;
  private String city;
  private String name;
  private String province;

  private int type;

  /**
   * Coordinates are floats, which keep about seven significant digits, so a longitude such as
   * 116.397128 keeps only four or five of its decimal places.
   */
  private float longitude;

  private float latitude;

  private int level;

  private int status;

  public String getDistrict() {
    return district;
  }

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  private long timestamp;

  public long getTimestamp() {
    return timestamp;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getProvince() {
    return province;
  }

  // the parameter is ignored
  public float getLongitude(float longitude) {
    // Returns the value last stored by setLongitude, or 0 if it was never set.
    return this.longitude;
  }

  public float getLatitude() {
    return latitude;
  }

  public int getType() {
    return type;
  }

  public int getLevel() {
    return level;
  }

  public int getStatus() {
    return status;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setLongitude(float longitude) {
    this.longitude = longitude;
  }

  public void setLatitude(float latitude) {
    this.latitude = latitude;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setStatus(int status) {
    this.status = status;
  }

}
