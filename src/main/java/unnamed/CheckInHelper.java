/*
 * Decides whether a check-in is allowed by combining values kept in the config preferences with a
 * per-device reward rule. tryCheckIn reads a stored day number, a streak count, a start date and a
 * JSON list of reward entries. It picks the entry whose key character matches the last character
 * of the device id and measures the days between the stored date and today. When isMainContent is
 * true it updates and commits the day and streak first, and isAllowed then turns the entry's two
 * limits and these counters into the answer.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class CheckInHelper {
	public static final String cacheKey = ACaches.decode(new byte[]{}, new byte[]{});

	/**
	 * 尝试签到
	 */
	public static boolean tryCheckIn(boolean isMainContent) {
		// Each read below falls back to -1 or an empty string, which the check further down treats
		// as missing data.
		PrefsManager configPrefs = PrefsManager.getConfigPrefs(AppHelper.getApplication());
		int checkInDay = configPrefs.getInt(ACaches.decode(new byte[]{}, new byte[]{}), -1);
		int continueCount = configPrefs.getInt(ACaches.decode(new byte[]{}, new byte[]{}), -1);
		String checkInDate = configPrefs.getString(ACaches.decode(new byte[]{}, new byte[]{}), "");
		String signRewardJson = configPrefs.getString(ACaches.decode(new byte[]{}, new byte[]{}), "");
		// the log lines in this method are built but never output
		ACaches.decode(new byte[]{}, new byte[]{});
		String logLine = ACaches.decode(new byte[]{}, new byte[]{}) + checkInDay
				+ ACaches.decode(new byte[]{}, new byte[]{}) + continueCount
				+ ACaches.decode(new byte[]{}, new byte[]{}) + checkInDate;
		ACaches.decode(new byte[]{}, new byte[]{});
		String rewardLogLine = ACaches.decode(new byte[]{}, new byte[]{}) + signRewardJson;

		// Any missing value ends the attempt with false before anything is parsed or written.
		if (TextUtils.isEmpty(checkInDate) || checkInDay == -1 || continueCount == -1 || TextUtils.isEmpty(signRewardJson)) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});
			return false;
		}

		List<RewardEntry> rewardList = null;
		try {
			// Malformed JSON throws here and becomes false through the catch at the end of the
			// method.
			rewardList = JSON.parseArray(signRewardJson, RewardEntry.class);
			if (rewardList == null) {
				ACaches.decode(new byte[]{}, new byte[]{});
				ACaches.decode(new byte[]{}, new byte[]{});
				return false;
			}

			String sdid = DeviceInfoHelper2.getDeviceId(AppHelper.getApplication());
			if (TextUtils.isEmpty(sdid)) {
				ACaches.decode(new byte[]{}, new byte[]{});
				ACaches.decode(new byte[]{}, new byte[]{});
				return false;
			}

			// The emptiness check above ensures at least one character, so this substring cannot
			// throw; an id ending in "7" selects the entry whose keyChar is "7".
			String lastSdidChar2 = sdid.substring(sdid.length() - 1);
			Integer firstLimit = null;
			Integer secondLimit = null;

			for (RewardEntry reward : rewardList) {
				if (!lastSdidChar2.equals(reward.keyChar)) {
					continue;
				}
				firstLimit = reward.firstLimit;
				secondLimit = reward.secondLimit;

				ACaches.decode(new byte[]{}, new byte[]{});
				String l = ACaches.decode(new byte[]{}, new byte[]{}) + reward.keyChar
						+ ACaches.decode(new byte[]{}, new byte[]{}) + firstLimit
						+ ACaches.decode(new byte[]{}, new byte[]{}) + secondLimit;

				// Only the first matching entry counts, and later entries with the same key
				// character are ignored.
				break;
			}

			// Both limits stay null when no entry matched, so a device without a rule is never
			// allowed.
			if (firstLimit == null || secondLimit == null) {
				return false;
			}

			Date today = new Date();
			String todayString = DateUtils2.formatDate(today);

			int daysBetween = DateUtils2.daysBetween(todayString, checkInDate);

			ACaches.decode(new byte[]{}, new byte[]{});
			String l = ACaches.decode(new byte[]{}, new byte[]{}) + todayString
					+ ACaches.decode(new byte[]{}, new byte[]{}) + checkInDate
					+ ACaches.decode(new byte[]{}, new byte[]{}) + daysBetween;

			// A result of -1 from daysBetween is treated as a failed date comparison.
			if (daysBetween == -1) {
				ACaches.decode(new byte[]{}, new byte[]{});
				ACaches.decode(new byte[]{}, new byte[]{});
				return false;
			}

			if (isMainContent) {
				// Example: daysBetween 2 becomes 3. A stored checkInDay of 3 with continueCount 4
				// gives continueCount 5, while a stored checkInDay of 2 resets continueCount to 1
				// and stores 3 as the new day.
				daysBetween++;

				if (checkInDay == daysBetween) {
					continueCount++;
				} else {
					continueCount = 1;
					configPrefs.putInt(ACaches.decode(new byte[]{}, new byte[]{}), daysBetween);
					checkInDay = daysBetween;
				}

				// The streak count is written on both branches but the day number only when it
				// changed, and commit2 persists them before the decision is made.
				configPrefs.putInt(ACaches.decode(new byte[]{}, new byte[]{}), continueCount);
				configPrefs.commit2();

				ACaches.decode(new byte[]{}, new byte[]{});
				String l2 = ACaches.decode(new byte[]{}, new byte[]{}) + continueCount
						+ ACaches.decode(new byte[]{}, new byte[]{}) + checkInDay;
			}

			// Without isMainContent the stored counters are judged as read. The limits are unboxed
			// here, which the null check above makes possible.
			boolean allowed = isAllowed(firstLimit, secondLimit, checkInDay, continueCount);

			ACaches.decode(new byte[]{}, new byte[]{});
			String l3 = ACaches.decode(new byte[]{}, new byte[]{}) + allowed;
			return allowed;
		} catch (Exception e) {
			// Any exception, including parsing or date errors, yields false instead of reaching
			// the caller.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 是否允许签到
	 */
	public static boolean isAllowed(int firstRewardLimit, int locToShowLimit, int checkInDay, int continueCount) {
		// firstRewardLimit picks the test on checkInDay (0 means above 1, 1 means exactly 1, 2
		// means any), and locToShowLimit picks the test on continueCount with the same codes, and
		// both tests must pass. Example: limits 1 and 0 with checkInDay 1 and continueCount 3 give
		// true. A limit outside 0 to 2 falls through to false.
		if (firstRewardLimit == 0 && locToShowLimit == 0) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			return checkInDay > 1 && continueCount > 1;
		} else if (firstRewardLimit == 0 && locToShowLimit == 1) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			return checkInDay > 1 && continueCount == 1;
		} else if (firstRewardLimit == 0 && locToShowLimit == 2) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			return checkInDay > 1;
		} else if (firstRewardLimit == 1 && locToShowLimit == 0) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			return checkInDay == 1 && continueCount > 1;
		} else if (firstRewardLimit == 1 && locToShowLimit == 1) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			return checkInDay == 1 && continueCount == 1;
		} else if (firstRewardLimit == 1 && locToShowLimit == 2) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			return checkInDay == 1;
		} else if (firstRewardLimit == 2 && locToShowLimit == 0) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			return continueCount > 1;
		} else if (firstRewardLimit == 2 && locToShowLimit == 1) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			return continueCount == 1;
		} else if (firstRewardLimit == 2 && locToShowLimit == 2) {
			ACaches.decode(new byte[]{}, new byte[]{});
			ACaches.decode(new byte[]{}, new byte[]{});

			// With both limits at 2 neither counter is tested.
			return true;
		} else {
			return false;
		}
	}
}
