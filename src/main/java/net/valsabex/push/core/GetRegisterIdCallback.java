/*
 * Abstract callback whose single method receives a non-null DraraNexPlatform once a platform is
 * ready.
 */
package net.valsabex.push.core;

import net.valsabex.push.core.message.DraraNexPlatform;
import androidx.annotation.NonNull;

/**
 * 注册push平台的回调
 */
public abstract class GetRegisterIdCallback {

  public abstract void onPlatformReady(@NonNull DraraNexPlatform gPushPlatform);
}
