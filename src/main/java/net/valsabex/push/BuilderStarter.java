package net.valsabex.push;

/**
 * 创建以给定文字开头的StringBuilder
 */
public final class BuilderStarter {
  private BuilderStarter() {
  }

  public static StringBuilder newBuilder(String start) {
    return new StringBuilder(start);
  }
}
