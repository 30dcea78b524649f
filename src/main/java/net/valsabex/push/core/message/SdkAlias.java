/*
 * Pairs an alias with an account and an integer sequence, set and read through plain accessors;
 * the sequence reads 0 until it is set.
 */
package net.valsabex.push.core.message;

public class SdkAlias {
  private String alias;
  private String account;
  private int sequence;

  public String getAccount() {
    return account;
  }

  public String getAlias() {
    return alias;
  }

  public int getSequence() {
    return sequence;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }
}
