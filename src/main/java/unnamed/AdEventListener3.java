/*
 * Callback contract that receives a native ad result and float progress updates.
 */
package unnamed;

public interface AdEventListener3 { /** * 当广告收到结果。 */ void onResult(BaseNativeAd<?> ad); /** * 进度 */ void onProgress(float progress); }
