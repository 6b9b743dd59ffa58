/*
 * Declares accessors an implementing class supplies for ad content and tracking: the Application,
 * text labels, URLs, identifiers, a timestamp, video duration and size, and a rating. Nothing here
 * fixes when the values are filled in or how they are checked.
 */
package unnamed;

import android.app.Application;

public interface AppConfig {
   Application getApplicationContext();


   String getCoverUrl();

    String getRawAd();

    String getAdAction();
    String getAdType();

    String getAdChannel();

   String getAdPosition();


   long getTimestamp();

   String getAdId();

   String getSkipText();
   String getCloseUrl();
   int getAdStyle();

   String getAdTagLabel();

   String getAdTitle();

   String getAdSubtitle();

   String getButtonLabel();

   String getBrandName();

   String getLogoUrl();

   String getImageUrl();

   String getVideoCacheKey();

   String getEndCardUrl();

   String getAdvertiserName();

   /**
    * Rating is a boxed Float, so unlike the int and long getters it allows null.
    */
   Float getRating();

   String getAppIconUrl();

   String getAppName();

   String getOpenUrl();

   String getAdExtra();

   int getVideoDuration();

   int getVideoWidth();

   int getVideoHeight();

   String getAdInfoUrl();

   String getReportUrl();
   String getClickTrackUrl();

   String getImpressionUrl();
   String getPrivacyUrl();
   String getPermissionUrl();

   String getCompanyName();

   String getPackageName();

   String getPermissionInfo();

   String getAppVersionCode();

   String getAppDeveloper();
   String getDownloadButtonText();
   String getExtraJson();
   String getInteractionHint();
   String getAdBadge();
   String getBannerUrl();
   String getLandingPage();

   String getDeepLink();

   /**
    * reportClick returns a String like the getters, and the interface does not say what that
    * string holds.
    */
   String reportClick();

   String getAdRewardText();

   String getAdCoverText();

   String getAdLogoText();

   String getSourceLabel();

   String getAdMark();

   String getPlacementId();

   String getAdDetail();

   String getAdMaterialType();

   String getFeedbackUrl();

   String getAdWatermark();
   String getAdSlotId();

   String getAdSourceId();

   String getAdDescription();
   String getAdSource();
   String getAdStatus();
   /**
    * getImageUrls returns a single String here, not a list of URLs.
    */
   String getImageUrls();
   String getCreativeType();
}
