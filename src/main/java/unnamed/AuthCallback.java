package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * Answer of an Alipay authorisation.
 */
public interface AuthCallback {

    void onSuccess(AlipayAuthBean data);

    void onCancel();

    void onError(String error);
}
