package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoaderBase extends AdLoaderChain implements Observer {

	private boolean destroyed = false;

	private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
	public boolean adDisplayed;
	public boolean allowReplace;
	public boolean adsExhausted;
	public AbstractAdChain currentLoader;
	public AdLoaderChain adPlatform;
	public AdLoader currentLoader2;
	private static final int MAX_CHAIN_LENGTH = 25;

	private void refreshAdState() {
		String obj;
		long currentTimeMillis = System.currentTimeMillis();
		
		AdLoader peekLoader = peekLoader();
		if (peekLoader != null) {
			if (peekLoader.isActive() || peekLoader.isPending()) {
				swapLoaders(peekLoader, currentLoader2);
			}
			peekLoader.markUsed();
		}
		StringBuilder sb = new StringBuilder();
		sb.append("");
		if (peekLoader != null) {
			sb.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb.append(peekLoader.getSourceName());
			sb.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb.append(peekLoader.getPositionId());
			sb.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb.append(peekLoader.getPriority());
			sb.append(StringDecoder.decode(new byte[0], new byte[0]));
		}
		String obj6 = sb.toString();
		LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + obj6, this.sorted);
		LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]), this.sorted);
		
		doLoadNext();
		tryFillLoader(peekLoader);
		AdLoader peekLoader2 = peekLoader();
		StringBuilder sb2 = new StringBuilder();
		sb2.append("");
		if (peekLoader2 != null) {
			sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb2.append(peekLoader2.getSourceName());
			sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb2.append(peekLoader2.getPositionId());
			sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
			sb2.append(peekLoader2.getPriority());
			sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
		}
		String obj7 = sb2.toString();
		LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + obj7, this.sorted);
		
		ThreadPoster.runOnMain(() -> dispatchLoadResult());
		
		adDisplayed = true;
		if (adConfig != null) {
			adConfig.cacheAd(this.cacheKey);
		}
		AdLoader peekLoader3 = peekLoader();
		if (peekLoader3 != null) {
			obj = peekLoader3.getPositionId();
		} else {
			obj = "";
		}
		LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + obj + StringDecoder.decode(new byte[0], new byte[0]), this.sorted);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private void appendReport(AbstractAdChain chain) {
		StringBuffer log;
		long currentTimeMillis = System.currentTimeMillis();
		if (chain != null) {
			log = chain.getLog();
		} else {
			log = null;
		}
		if (log != null) {
			this.trace.append(StringDecoder.decode(new byte[0], new byte[0]));
			this.trace.append(log);
			this.trace.append(StringDecoder.decode(new byte[0], new byte[0]));
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private void setLoaderEnabled(AdLoader first) {
		long currentTimeMillis = System.currentTimeMillis();
		first.setEnabled(true);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private AdLoader findBestFallback(AdLoader exclude) {
		long currentTimeMillis = System.currentTimeMillis();
		AdLoader fallback = this.head;
		AdLoader bestPriority = null;
		if (fallback == null) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1709535520341L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return null;
		}
		while (true) {
			if (fallback == null) {
				fallback = bestPriority;
				break;
			}
			if (fallback != exclude) {
				// an active loader priced above the best finished one ends the search
				if (fallback.isActive() && fallback.isLoadSucceeded()) {
					if (bestPriority == null && fallback.price != null) {
						break;
					}
					Double d2 = fallback.price;
					if (d2 != null && d2 > bestPriority.price) {
						break;
					}
				}
				if (fallback.finished && fallback.succeeded) {
					if (bestPriority != null || fallback.price == null) {
						Double d3 = fallback.price;
						if (d3 != null && d3 > bestPriority.price) {
							bestPriority = fallback;
						}
					} else {
						bestPriority = fallback;
					}
				}
			}
			fallback = fallback.getNext();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return fallback;
	}

	public static Map getLoaderStates(AdLoaderBase adLoaderBase) {
		long currentTimeMillis = System.currentTimeMillis();
		Map<AdLoader, Boolean> loaderStates = adLoaderBase.loaderStates;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return loaderStates;
	}

	private boolean checkLoaderChain() {
		long currentTimeMillis = System.currentTimeMillis();
		AdLoader adLoader = this.head;
		boolean z = true;
		int i;
		// at most 25 loaders of the chain are checked
		for (i = 25; adLoader != null && i > 0; i--) {
			if (adLoader.finished) {
				if (adLoader.succeeded) {
					z = false;
					break;
				}
				adLoader = adLoader.getNext();
			} else {
				z = false;
				break;
			}
		}
		if (i == 0) {
			if (LogUtil.isEnabled()) {
				LogUtil.logDebugWithThrowable(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]), new Throwable());
			}
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return z;
	}
	
	private void dispatchToLoaders() {
		long currentTimeMillis = System.currentTimeMillis();
		if (this.destroyed) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1709535520341L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return;
		}
		LogUtil.logInfoQuiet(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]));
		
		if (this.head == null) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1709535520341L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return;
		}
		AdLoader nextLoader = getNextLoader();
		if (nextLoader == null) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1709535520341L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return;
		}
		AdLoader loader = this.head;
		while (loader != null) {
			if (loader != nextLoader && loader.isActive()) {
				if (loader.isLoadSucceeded()) {
					loader.replaceBy(nextLoader);
				} else {
					if (loader.finished && loader.succeeded) {
						loader.replaceBy(nextLoader);
					}
				}
			}
			loader = loader.getNext();
		}
		clearLoaders(false);
		addFirstLoader(nextLoader);
		LogUtil.logInfoQuiet(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]));
		
		this.destroyed = true;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private void refreshLinkState() {
		long currentTimeMillis = System.currentTimeMillis();
		LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]));
		boolean isChainReady = this.adsExhausted || isChainReady();
		boolean z = this.adPlatform == null;
		boolean z2 = this.allowReplace && this.currentLoader == null;
		AdLoaderChain adLoaderChain = this.currentLoader;
		boolean z3 = adLoaderChain != null && (adLoaderChain.isChainValid() || this.currentLoader.reported);
		LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + isChainReady + StringDecoder.decode(new byte[0], new byte[0]) + (z || z2 || z3));
		if (isChainReady && (z || z2 || z3)) {
			getAdConfig().submit(this.placementId);
			LogUtil.logDebug(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]));
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	private void notifyAdLoaded() {
		String str;
		long currentTimeMillis = System.currentTimeMillis();
		if (this.adConfig != null) {
			AdLoader peekLoader = peekLoader();
			if (peekLoader != null) {
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + peekLoader.getAdSource().getName());
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + peekLoader.getAdStyle());
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + peekLoader.getSessionId());
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + this.adConfig.getSummary());
				this.adConfig.appendLog(StringDecoder.decode(new byte[0], new byte[0]) + peekLoader.getPositionId());
			}
		}
		if (this.callback != null) {
			AdLoader peekLoader2 = peekLoader();
			if (peekLoader2 != null) {
				str = peekLoader2.getPositionId();
			} else {
				str = "";
			}
			LogUtil.logInfo(this.tagPrefix, this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + str + StringDecoder.decode(new byte[0], new byte[0]), this.sorted);
			this.callback.onAdLoaded();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520341L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}
}
