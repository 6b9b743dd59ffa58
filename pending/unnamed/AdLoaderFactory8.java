/*
 * Chooses which of four AdLoadCallback implementations handles a finished ad load, and defines
 * those four. create tests three flags on the AdLoader in a fixed order and falls back to
 * DefaultAdLoader when none is set. Each callback keeps the controller and log tag it was built
 * with. Its onLoaded reads a key string from the controller, logs the loader, reports event code
 * 3, and stores the loader under that key in a store obtained from AdCacheManager. Each class uses
 * its own controller getter and its own store.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory8 {
	/**
	 * Returns a new callback bound to adRequest and tag. adLoader is only inspected for its flags
	 * and is not passed to or kept by the callback.
	 */
	public static AdLoadCallback create(
		@NonNull
		AdLoader adLoader,
		AdLoadController3 adRequest, String tag) {
		long startTime = System.currentTimeMillis();
		AdLoadCallback ret;
		// The checks run in priority order, so a loader for which both i1III1 and IIiil return
		// true gets a TimedAdLoader. Once an earlier check passes, the later flag methods are not
		// called.
		if (adLoader.i1III1()) {
			ret = new TimedAdLoader(adRequest, tag);
		} else if (adLoader.IIiil()) {
			ret = new CacheAdLoader(adRequest, tag);
		} else if (adLoader.Ii1illII()) {
			ret = new RetryAdLoader(adRequest, tag);
		} else {
			ret = new DefaultAdLoader(adRequest, tag);
		}
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1709535520392L) {
			System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
		return ret;
	}


	/**
	 * Fallback used when none of the three flags is set; it is the only callback that keys the
	 * store by getAdPlacement.
	 */
	public static final class DefaultAdLoader implements AdLoadCallback {
		private final AdLoadController3 adRequest;
		private final String tag;

		public DefaultAdLoader(AdLoadController3 adRequest, String tag) {
			this.adRequest = adRequest;
			this.tag = tag;
		}

		@Override
		public void onLoaded(TimedRecord report, AdLoader currentAdLoader) {
			long startTime = System.currentTimeMillis();
			String placementName = this.adRequest.getAdPlacement();
			LogUtil.logInfoQuiet(this.tag, StringDecoder.decode(new byte[] { }, new byte[] { }) + currentAdLoader.IlI1I11I() + StringDecoder.decode(new byte[] { }, new byte[] { }) + currentAdLoader.getAdId() + StringDecoder.decode(new byte[] { }, new byte[] { }) + placementName);
			LoaderRegistry spec = AdCacheManager.getDefaultRequestSpec();
			// The report's target is set from the store's entries for this key before the event is
			// sent, and set again after the loader is stored. The report object therefore ends up
			// holding the entries as they stand after the insert.
			report.setTarget(spec.dumpKeyEntries(placementName));
			EventReporter2.reportDetail(report, placementName, 3, currentAdLoader.getAdId());
			// Stores the loader under the same key used in the log line and the event, between the
			// two snapshots of that key's entries.
			spec.cacheLoader(placementName, currentAdLoader);
			report.setTarget(spec.dumpKeyEntries(placementName));
			long cost = System.currentTimeMillis() - startTime;
			if (cost > 1709535520392L) {
				System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
		}
	}


	/**
	 * Chosen when IIiil holds and i1III1 does not; it keys by getRetryCountLabel and stores
	 * through cacheAdLoader on the store from getDefaultReportSpec.
	 */
	public static final class CacheAdLoader implements AdLoadCallback {
		private final AdLoadController3 adRequest;
		private final String tag;

		public CacheAdLoader(AdLoadController3 adRequest, String tag) {
			this.adRequest = adRequest;
			this.tag = tag;
		}

		@Override
		public void onLoaded(TimedRecord report, AdLoader currentAdLoader) {
			long startTime = System.currentTimeMillis();
			String placementName = this.adRequest.getRetryCountLabel();
			LogUtil.logInfoQuiet(this.tag, StringDecoder.decode(new byte[] { }, new byte[] { }) + currentAdLoader.IlI1I11I() + StringDecoder.decode(new byte[] { }, new byte[] { }) + currentAdLoader.getAdId() + StringDecoder.decode(new byte[] { }, new byte[] { }) + placementName);
			AdLoaderManager spec = AdCacheManager.getDefaultReportSpec();
			report.setTarget(spec.dumpKeyEntries(placementName));
			// Sends the same event code 3 as the other three callbacks, with this class's key and
			// the loader's ad id.
			EventReporter2.reportDetail(report, placementName, 3, currentAdLoader.getAdId());
			spec.cacheAdLoader(placementName, currentAdLoader);
			report.setTarget(spec.dumpKeyEntries(placementName));
			long cost = System.currentTimeMillis() - startTime;
			if (cost > 1709535520392L) {
				System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
		}
	}


	/**
	 * Chosen when Ii1illII holds and neither earlier flag does; it keys by getRetryCountStr and
	 * stores with putLoader on the store from getSharedTraceSink.
	 */
	public static final class RetryAdLoader implements AdLoadCallback {
		private final String tag;
		private final AdLoadController3 adRequest;

		public RetryAdLoader(AdLoadController3 adRequest, String tag) {
			this.tag = tag;
			this.adRequest = adRequest;
		}

		@Override
		public void onLoaded(TimedRecord report, AdLoader currentAdLoader) {
			long startTime = System.currentTimeMillis();
			String placementName = this.adRequest.getRetryCountStr();
			LogUtil.logInfoQuiet(this.tag, StringDecoder.decode(new byte[] { }, new byte[] { }) + currentAdLoader.IlI1I11I() + StringDecoder.decode(new byte[] { }, new byte[] { }) + currentAdLoader.getAdId() + StringDecoder.decode(new byte[] { }, new byte[] { }) + placementName);
			AdManagerApi spec = AdCacheManager.getSharedTraceSink();
			report.setTarget(spec.dumpKeyEntries(placementName));
			EventReporter2.reportDetail(report, placementName, 3, currentAdLoader.getAdId());
			spec.putLoader(placementName, currentAdLoader);
			report.setTarget(spec.dumpKeyEntries(placementName));
			long cost = System.currentTimeMillis() - startTime;
			if (cost > 1709535520391L) {
				System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
		}
	}


	/**
	 * Chosen first whenever i1III1 holds; it keys by getRetryCountText and stores with setLoader
	 * on the store from getDefaultLoaderSpec.
	 */
	public static final class TimedAdLoader implements AdLoadCallback {
		private final String tag;
		private final AdLoadController3 adRequest;

		public TimedAdLoader(AdLoadController3 adRequest, String tag) {
			this.tag = tag;
			this.adRequest = adRequest;
		}

		@Override
		public void onLoaded(TimedRecord report, AdLoader currentAdLoader) {
			long startTime = System.currentTimeMillis();
			String placementName = this.adRequest.getRetryCountText();
			LogUtil.logInfoQuiet(this.tag, StringDecoder.decode(new byte[] { }, new byte[] { }) + currentAdLoader.IlI1I11I() + StringDecoder.decode(new byte[] { }, new byte[] { }) + currentAdLoader.getAdId() + StringDecoder.decode(new byte[] { }, new byte[] { }) + placementName);
			AdLoaderCache spec = AdCacheManager.getDefaultLoaderSpec();
			// Follows the same before-and-after snapshot order as DefaultAdLoader, around
			// setLoader instead of cacheLoader.
			report.setTarget(spec.dumpKeyEntries(placementName));
			EventReporter2.reportDetail(report, placementName, 3, currentAdLoader.getAdId());
			spec.setLoader(placementName, currentAdLoader);
			report.setTarget(spec.dumpKeyEntries(placementName));
			long cost = System.currentTimeMillis() - startTime;
			if (cost > 1709535520392L) {
				System.out.println(cost + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
		}
	}
}
