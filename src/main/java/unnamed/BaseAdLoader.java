/*
 * Base class for ad loaders that adds price bookkeeping, a ready check and report helpers on top
 * of AdLoader. parsePrice stores the converted price in the price field, which getPriceStatus
 * later reads together with isReady to pick a status string. prepareLoad calls createTarget, which
 * subclasses can override to return a raw SDK object, reads six of its fields by reflection and
 * passes five of them to AdInfoLogger. buildRequestParameters and buildReportMap turn shared
 * report parameters and a loader's eCPM and ad type into request extras and a report map.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {

    /**
     * Sentinel stored when the price text is null or empty.
     */
    private static final double NO_PRICE = -1d;
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, so it acts as the
     * "not parsed yet" sentinel and cannot equal NO_PRICE or ERROR_PRICE.
     */
    private static final double MIN_PRICE = Double.MIN_VALUE;
    /**
     * Sentinel stored when the price text cannot be parsed as a number.
     */
    private static final double ERROR_PRICE = -2d;
    /**
     * Starts at MIN_PRICE and changes only through parsePrice; getPriceStatus tells the three
     * sentinels apart by exact equality.
     */
    private double price = MIN_PRICE;

    public BaseAdLoader(Context context, PausableTask parent, PositionConfigBean.PositionConfigItem config, AdListener2 listener, LayoutState factory, String backendReportAdSource) {
        super(context, parent, config, listener, factory, backendReportAdSource);
    }

    /**
     * Ready means the adStatus inherited from AdLoader equals STATUS_LOADED.
     */
    public final boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = adStatus == STATUS_LOADED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Lists only the fields declared directly on the target's class, not inherited ones. Each is
     * made accessible first; if reading still throws IllegalAccessException, the value stays null
     * and StringBuilder appends the text "null". The line separator comes from a system property,
     * so if that property is unset each line ends in "null" too.
     */
    public String dumpFields(Object target) {
        long startTime = System.currentTimeMillis();
        Class targetClass = target.getClass();
        StringBuilder builder = new StringBuilder();
        String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(targetClass.getName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(separator);
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            builder.append("  ");
            builder.append(field.getName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field.get(target);
            } catch (IllegalAccessException e) {
            }
            builder.append(value);
            builder.append(separator);
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A listener that also implements AdListener gets both code and message in a StatusInfo; any
     * other AdListener2 gets only the message through onAdFailed, so the code is dropped. With no
     * listener the error is silently ignored.
     */
    public void reportError(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adListener;
        if (listener != null) {
            if (listener instanceof AdListener) {
                StatusInfo statusInfo = new StatusInfo(code, message);
                ((AdListener) listener).onError(statusInfo);
            } else {
                listener.onAdFailed(message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Price text is divided by 100, so "250" gives 2.5. Null or empty text stores and returns
     * NO_PRICE (-1); text that Double.parseDouble rejects stores and returns ERROR_PRICE (-2).
     * Each call overwrites the stored price.
     */
    public final double parsePrice(@Nullable String priceText) {
        long startTime = System.currentTimeMillis();
        if (priceText == null || priceText.isEmpty()) {
            price = NO_PRICE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return NO_PRICE;
        }
        try {
            double parsed = Double.parseDouble(priceText);
            price = parsed / 100.0;
        } catch (Exception e) {
            price = ERROR_PRICE;
        }
        double result = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The report parameters are fetched per position type and current readiness. isReady is called
     * again for the log line, so if the status changes in between, the two values can differ.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> extMap = AdEventReporter2.getInstance().getReportParams(getPosType(), isReady());
        LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (extMap != null ? extMap.toString() : ""));
        // If the map is null, the builder goes back with no custom extras and AdInfoLogger is not
        // updated. Otherwise four entries are copied across; a key missing from the map makes
        // ArrayMap.get return null for that extra.
        if (extMap != null) {
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), extMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), extMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), extMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), extMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdInfoLogger.setCustExtInfo(extMap.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Picks one of several strings from the stored price. The MIN_PRICE case, meaning parsePrice
     * was never called, is further split by readiness.
     */
    public final String getPriceStatus() {
        long startTime = System.currentTimeMillis();
        String status;
        if (price == NO_PRICE) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (price == MIN_PRICE) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (isReady()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    // Reads fields of the raw SDK object by reflection and records them
    @Override
    public void prepareLoad() {
        // All five string slots start as null, so AdInfoLogger receives null for each one whenever
        // no target is available.
        long startTime = System.currentTimeMillis();
        String firstField = null;
        String secondField = null;
        String thirdField = null;
        String fourthField = null;
        String fifthField = null;
        Object target = null;
        // createTarget may throw anything, so Throwable is caught and only logged; loading prep
        // goes on with a null target.
        try {
            target = createTarget();
        } catch (Throwable e) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (target != null) {
            // Six fields are read but only the first five are kept; the sixth value appears only
            // in the debug log.
            ReflectUtils reflect = ReflectUtils.reflect(target);
            Object firstValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object secondValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object thirdValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fourthValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fifthValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sixthValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A field value that is not a String, including null, becomes null rather than being
            // converted with toString.
            firstField = (firstValue instanceof String ? (String) firstValue : null);
            secondField = (secondValue instanceof String ? (String) secondValue : null);
            thirdField = (thirdValue instanceof String ? (String) thirdValue : null);
            fourthField = (fourthValue instanceof String ? (String) fourthValue : null);
            fifthField = (fifthValue instanceof String ? (String) fifthValue : null);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstField + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondField + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdField + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourthField + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthField + StringDecoder.decode(new byte[]{}, new byte[]{}) + sixthValue);
        }
        // These setters run even when no target was read, so they are then called with null.
        AdInfoLogger.setThirdField(thirdField);
        AdInfoLogger.setFifthField(fifthField);
        AdInfoLogger.setFourthField(fourthField);
        AdInfoLogger.setSecondField(secondField);
        AdInfoLogger.setFirstField(firstField);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader gives an empty map. Otherwise eCPM is scaled by 100 and truncated to int:
     * 12.345 becomes 1234.5, stored as 1234.
     */
    public HashMap<String, Object> buildReportMap(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> reportMap = new HashMap<>();
        if (loader != null) {
            reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (loader.getEcpm() * 100));
            // The ad type is compared as text, so a numeric ad type is matched through its
            // String.valueOf form.
            String adType = String.valueOf(loader.getConfigItem().getAdType());
            // Checks run in order and the first match wins; the known types map to 1, 2, 3, 4, 5
            // or 9 under the same key.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportMap;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns null unless a subclass overrides it; prepareLoad treats null as "nothing to read"
     * and a thrown Throwable the same way, after logging it.
     */
    public Object createTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
