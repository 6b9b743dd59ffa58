/*
 * Adapts a Baidu NativeResponse, held in the inherited data field, to the BaseNativeAd contract:
 * the getters read title, description, brand name and icon from the response, while getImageUrls
 * builds a list once and caches it. onRegisterViews hands the click views to the SDK and turns its
 * exposure and click callbacks into postAdShown and postAdClicked. onExposure sends a single view
 * down that same path when a reflective lookup on BaseNativeAd fails. Most methods time themselves
 * with System.currentTimeMillis and print only when the elapsed milliseconds exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流
 *
 */
public class BaiduNativeAd2  extends BaseNativeAd<NativeResponse> {
    
    public BaiduNativeAd2(NativeResponse nativeResponse, AdListener2 adListener) {
        super(nativeResponse, adListener);
    }

    /**
     * Static accessor for the wrapped response. The exposure callback inside onRegisterViews uses
     * it to reach recordImpression through the outer instance.
     */
    public static Object getResponse(BaiduNativeAd2 ad) {
        long JJJ =System.currentTimeMillis();
        Object result= ad.data;
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    /**
     * 此处返回广告标题
     */
    @Override
    public String getTitle() {
        long JJJ =System.currentTimeMillis();
        String result= data.getTitle();
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    @Override
    public String getDescription() {
        long JJJ =System.currentTimeMillis();
        String result= data.getDesc();
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    /**
     * @return 此处返回广告来源
     */
    @Override
    public String getAdDescription() {
        long JJJ =System.currentTimeMillis();
        String result= data.getBrandName();
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 此处获取广告配图标链接地址
     */
    @Override
    public String getIconUrl() {
        long JJJ =System.currentTimeMillis();
        String result= data.getIconUrl();
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    @Override
    public int getIconResId() {
        long JJJ =System.currentTimeMillis();
        int result= R.mipmap.ygsdk_baidu_ad_logo;
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    @Override
    public String getBrand() {
        long JJJ =System.currentTimeMillis();
        int btnString;
        // The label depends on isValid. When the action type is 2 it is the download string, and
        // for any other type it is the detail string. It is resolved through the AppBootstrap
        // application's resources, so that application must already exist.
        if (isValid()) {
            btnString = R.string.baidu_ad_btn_ad_download;
        } else {
            btnString = R.string.baidu_ad_btn_ad_detail;
        }
        String result= AppBootstrap.getApp().getResources().getString(btnString);
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    @Override
    public String getAdId() {
        long JJJ =System.currentTimeMillis();
        String result= data.getBaiduLogoUrl();
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    @Override
    public String getImageUrl() {
        return data.getTitle();
    }

    @Override
    public List<String> getImageUrls() {
        long JJJ =System.currentTimeMillis();
        // Built lazily and cached in the inherited imageUrls field. After the first call the same
        // list is returned, even if it stayed empty, so later changes in the response are not
        // picked up.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // A single image URL wins. For example, if getImageUrl is non-empty and three
            // multi-picture URLs also exist, the list holds only that one URL. The multi-picture
            // list is copied only when the single URL is null or empty.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                imageUrls.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(data.getMultiPicUrls());
            }
        }
        List<String> result= imageUrls;
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    @Override
    public View createAdView() {
        long JJJ =System.currentTimeMillis();
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No view is inflated here. The caller's own container and click views are wired up in
        // onRegisterViews instead.
        return null;
    }
    
    @Override
    public void onRegisterViews(@NonNull final ViewGroup container, @NonNull final List<View> clickViewList) {
        long JJJ =System.currentTimeMillis();
        // Without a response or at least one click view there is nothing to register, so the
        // method returns before contacting the SDK.
        if(data==null||clickViewList==null||!(clickViewList.size()>0))
        {
            long JJ2 =System.currentTimeMillis()-JJJ;
            if(JJ2>1709535520655L){
                System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // 下面开始注册
        View containerView = container;
        ViewGroup containerGroup = container;
        // 如果 container 为空，则从第一个点击视图推断容器
        if (container == null) {
            View firstView=clickViewList.get(0);
            if (firstView instanceof ViewGroup) {
                containerGroup = (ViewGroup) firstView;
                containerView = containerGroup;
            } else {
                // A detached, non-group first view leaves both references null, and that null
                // container is what the SDK receives.
                if(firstView.getParent()==null){
                    containerGroup = null;
                    containerView = null;
                }else {
                    containerGroup = (ViewGroup) firstView.getParent();
                    containerView = containerGroup;
                }
            }
        }
        // containerView is reassigned above, so it cannot be captured by the anonymous listener.
        // This effectively final copy is the view later passed to recordImpression.
        final View finalExpoView = containerView;
        // The same click list is given as both view-list arguments, so every click view is
        // registered in both roles the SDK call accepts.
        data.registerViewForInteraction(containerGroup, clickViewList, clickViewList, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                long JJJ =System.currentTimeMillis();
                LogUtil.logWarn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                ((NativeResponse) getResponse(BaiduNativeAd2.this)).recordImpression(finalExpoView);
                postAdShown();
                long JJ2 =System.currentTimeMillis()-JJJ;
                if(JJ2>1709535520650L){
                    System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            
            @Override
            public void onAdClick() {
                long JJJ =System.currentTimeMillis();
                LogUtil.logWarn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Forwards the SDK click to the base class, which notifies the listener given to
                // the constructor.
                postAdClicked();
                long JJ2 =System.currentTimeMillis()-JJJ;
                if(JJ2>1709535520650L){
                    System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            
            // Exposure failure, status change and union-click callbacks only run the timing check
            // and report nothing to the listener.
            @Override
            public void onADExposureFailed(int i) {
                long JJJ =System.currentTimeMillis();
                long JJ2 =System.currentTimeMillis()-JJJ;
                if(JJ2>1709535520650L){
                    System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            
            @Override
            public void onADStatusChanged() {
                long JJJ =System.currentTimeMillis();
                long JJ2 =System.currentTimeMillis()-JJJ;
                if(JJ2>1709535520650L){
                    System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            
            @Override
            public void onAdUnionClick() {
                long JJJ =System.currentTimeMillis();
                long JJ2 =System.currentTimeMillis()-JJJ;
                if(JJ2>1709535520650L){
                    System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onExposure(@NonNull ViewGroup container, @NonNull View clickView) {
        long JJJ =System.currentTimeMillis();
        int found = 0;
        // Looks up a declared method of BaseNativeAd itself (not inherited ones) with the decoded
        // name and a (ViewGroup, List) signature. A missing method is caught, its stack trace is
        // printed, and found stays 0.
        String methodName = StringDecoder.decode(new byte[] {}, new byte[] {});
        try {
            BaseNativeAd.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            found = 1;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 基类中查不到该方法时，改用单个视图的列表注册
        if (found == 0) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            ArrayList<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView);
            onRegisterViews(container, clickViewList);
        }
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    @Override
    public boolean isValid() {
        long JJJ =System.currentTimeMillis();
        // True only for action type 2; every other value counts as not valid, and getBrand uses
        // the same test to pick its label.
        boolean result= data.getAdActionType()  == 2;
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void release() {
        // Nothing is freed here; the response stays referenced by data.
        long JJJ =System.currentTimeMillis();
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getPackageName() {
        long JJJ =System.currentTimeMillis();
        String result= StringDecoder.decode(new byte[] {}, new byte[] {});
        long JJ2 =System.currentTimeMillis()-JJJ;
        if(JJ2>1709535520655L){
            System.out.println(JJ2+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
