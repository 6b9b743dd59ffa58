/*
 * Supplies fixed configuration values to code that reads them through AppConfig. Identifiers are
 * decoded by StringDecoder on every call, with nothing cached. Numeric settings come from shared
 * constants, and one value comes from application meta-data. The only state is the Application
 * given to the constructor. Most optional parameters return empty strings, while a few return
 * null, so callers need to check which kind a getter gives.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.config.AppConfig;

/**
 * Implementation of AppConfig that provides configuration parameters.
 */
public class AppConfigImpl implements AppConfig {
    
    /**
     * Assigned only in the constructor and handed back unchanged by getApplication.
     */
    private Application application;
    
    public AppConfigImpl(Application application) {
        this.application = application;
    }
    
    /**
     * Each call runs a fresh decode, so the cost is paid on every read.
     */
    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public int getRetryCount() {
        // The retry count is whatever Constants.codeOk holds, so changing that shared constant
        // also changes this value.
        return Constants.codeOk;
    }
    
    @Override
    public String getChannelId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getSplashId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getBannerId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public int getMaxRetry() {
        // Tied to Constants.largeThreshold in the same way as getRetryCount, so the two settings
        // move with those constants.
        return Constants.largeThreshold;
    }
    
    @Override
    public String getInterstitialId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * TextUtils.isEmpty is true for null or length zero, and in that case the default channel is
     * used. Otherwise a second decode call produces the returned value, rather than the value that
     * was checked.
     */
    @Override
    public String getChannelWithFallback() {
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getDefaultChannel();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getVideoId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getRewardId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getDefaultChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public int getVersionCode() {
        // Taken from SdkConstants3.Version.CODE, so the version reported here follows that
        // constant.
        return SdkConstants3.Version.CODE;
    }
    
    @Override
    public String getNativeId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public Application getApplication() {
        return application;
    }
    
    @Override
    public String getFeedId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getDrawId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getMetaValue() {
        // The decoded string is the meta-data key looked up in the app's manifest through the
        // MetaDataUtils helper.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public String getServerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These extra parameters return an empty string rather than null, so callers may use them
     * without a null check.
     */
    @Override
    public String getExtraParamA() {
        return "";
    }

    @Override
    public String getExtraParamB() {
        return "";
    }

    @Override
    public String getExtraParamC() {
        return "";
    }

    @Override
    public String getExtraParamD() {
        return "";
    }

    @Override
    public String getExtraParamE() {
        return "";
    }

    @Override
    public String getExtraParamF() {
        return "";
    }

    @Override
    public String getExtraParamG() {
        return "";
    }

    @Override
    public int getDefaultLimit() {
        // Fixed default limit of 100.
        return 100;
    }

    @Override
    public String getExtraParamH() {
        return "";
    }

    @Override
    public String getExtraParamI() {
        return "";
    }

    @Override
    public String getExtraParamJ() {
        return "";
    }

    @Override
    public String getExtraParamK() {
        return "";
    }

    @Override
    public String getExtraParamL() {
        return "";
    }

    @Override
    public String getExtraParamM() {
        return "";
    }

    @Override
    public String getExtraParamN() {
        return "";
    }

    @Override
    public Float getDefaultScale() {
        // Returns a null Float, so any caller that unboxes it to float gets a
        // NullPointerException.
        return null;
    }

    @Override
    public String getExtraParamO() {
        return "";
    }

    @Override
    public String getExtraParamP() {
        return "";
    }

    @Override
    public String getExtraParamQ() {
        return "";
    }

    @Override
    public String getExtraParamR() {
        return "";
    }

    @Override
    public String getExtraParamS() {
        return "";
    }

    @Override
    public String getExtraParamT() {
        return "";
    }

    @Override
    public String getExtraParamU() {
        return "";
    }

    @Override
    public String getExtraParamV() {
        return "";
    }

    @Override
    public String getExtraParamW() {
        return "";
    }

    @Override
    public String getExtraParamX() {
        return "";
    }

    @Override
    public String getExtraParamY() {
        return "";
    }

    @Override
    public String getExtraParamZ() {
        return "";
    }

    @Override
    public String getNullableParam() {
        // Unlike the neighbouring extras, this returns null, not an empty string.
        return null;
    }

    @Override
    public String getExtraParamAa() {
        return "";
    }

    @Override
    public String getExtraParamAb() {
        return "";
    }

    @Override
    public String getExtraParamAc() {
        return "";
    }

    @Override
    public String getExtraParamAd() {
        return "";
    }

    @Override
    public String getExtraParamAe() {
        return "";
    }

    @Override
    public String getExtraParamAf() {
        return "";
    }

    @Override
    public String getExtraParamAg() {
        return "";
    }

    @Override
    public long getCacheTimeoutMillis() {
        // 600000 ms is 600 seconds, which is 10 minutes.
        return 600000L;
    }

    @Override
    public String getExtraParamAh() {
        return "";
    }

    @Override
    public String getExtraParamAi() {
        return "";
    }

    @Override
    public String getExtraParamAj() {
        return "";
    }

    @Override
    public String getExtraParamAk() {
        return "";
    }

    @Override
    public String getExtraParamAl() {
        return "";
    }

    @Override
    public String getNullableParamB() {
        // Returns null, the same as getNullableParam.
        return null;
    }

    @Override
    public String getExtraParamAm() {
        return "";
    }

    @Override
    public String getExtraParamAn() {
        return "";
    }

    @Override
    public String getExtraParamAo() {
        return "";
    }

    @Override
    public String getExtraParamAp() {
        return "";
    }
}
